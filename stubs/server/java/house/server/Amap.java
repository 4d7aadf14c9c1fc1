// Stand-in of the house API server: the AMap web-service calls (geocode, regeo, district) answered
// from the small gazetteer in the seed data, in AMap's JSON shape.
package house.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static house.server.Store.str;

/**
 * Gazetteer rows ("gazetteer" table): name, adcode, citycode, center "lng,lat", level
 * (province/city/district), parent (adcode of the level above).
 */
final class Amap {

    private final Store store;

    Amap(Store store) {
        this.store = store;
    }

    JsonObject answer(String path, HouseServer.Request r) {
        // Only an empty key is refused here, and any other key passes, whereas AMap also refuses a
        // key it has not issued, with this same INVALID_USER_KEY answer.
        if (r.p("key").isEmpty()) {
            JsonObject o = new JsonObject();
            o.addProperty("status", "0");
            o.addProperty("info", "INVALID_USER_KEY");
            o.addProperty("infocode", "10001");
            return o;
        }
        switch (path) {
            case "/v3/config/district":
                return district(r.p("keywords"));
            case "/v3/geocode/geo":
                return geocode(r.p("address"));
            case "/v3/geocode/regeo":
                return regeo(r.p("location"));
            default:
                JsonObject o = new JsonObject();
                o.addProperty("status", "0");
                o.addProperty("info", "UNKNOWN_METHOD");
                o.addProperty("infocode", "20000");
                return o;
        }
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("status", "1");
        o.addProperty("info", "OK");
        o.addProperty("infocode", "10000");
        return o;
    }

    /** District search: rows whose name is the keyword or starts with it ("南宁" finds 南宁市). */
    JsonObject district(String keywords) {
        JsonObject o = ok();
        JsonArray districts = new JsonArray();
        if (!keywords.isEmpty()) {
            for (JsonObject row : store.rows("gazetteer")) {
                String name = str(row, "name");
                if (name.equals(keywords) || name.startsWith(keywords)) {
                    JsonObject d = new JsonObject();
                    d.addProperty("citycode", str(row, "citycode"));
                    d.addProperty("adcode", str(row, "adcode"));
                    d.addProperty("name", name);
                    d.addProperty("center", str(row, "center"));
                    d.addProperty("level", str(row, "level"));
                    // Children are always an empty array here, whatever the subdistrict parameter
                    // asks for, whereas AMap by default lists one level of sub-districts under
                    // each match.
                    d.add("districts", new JsonArray());
                    districts.add(d);
                }
            }
        }
        o.addProperty("count", String.valueOf(districts.size()));
        JsonObject suggestion = new JsonObject();
        suggestion.add("keywords", new JsonArray());
        suggestion.add("cities", new JsonArray());
        o.add("suggestion", suggestion);
        o.add("districts", districts);
        return o;
    }

    /**
     * Geocode: a house whose address or name is the address gives its own point; otherwise the
     * most precise gazetteer place named in the address (district before city) gives its centre.
     */
    JsonObject geocode(String address) {
        JsonObject o = ok();
        JsonArray geocodes = new JsonArray();
        if (!address.isEmpty()) {
            String location = null;
            JsonObject place = null;
            for (JsonObject house : store.rows("houses")) {
                if (address.equals(str(house, "address")) || address.equals(str(house, "title"))) {
                    String[] map = str(house, "map").split(",");
                    if (map.length >= 2) {
                        location = map[0] + "," + map[1];
                        place = byAdcode(str(house, "adcode"));
                        break;
                    }
                }
            }
            if (location == null) {
                for (String level : new String[]{"district", "city", "province"}) {
                    for (JsonObject row : store.rows("gazetteer")) {
                        if (level.equals(str(row, "level")) && matches(address, str(row, "name"))) {
                            place = row;
                            location = str(row, "center");
                            break;
                        }
                    }
                    if (place != null) break;
                }
            }
            if (location != null) {
                JsonObject g = component(place);
                g.addProperty("formatted_address", address);
                g.addProperty("location", location);
                g.addProperty("level", place == null ? "兴趣点" : levelName(str(place, "level")));
                geocodes.add(g);
            }
        }
        o.addProperty("count", String.valueOf(geocodes.size()));
        o.add("geocodes", geocodes);
        return o;
    }

    /** Reverse geocode: the district of the known point nearest to it (a district's centre or a house). */
    JsonObject regeo(String location) {
        String[] p = location.split(",");
        double lng;
        double lat;
        try {
            lng = Double.parseDouble(p[0].trim());
            lat = Double.parseDouble(p[1].trim());
        } catch (RuntimeException e) {
            JsonObject o = new JsonObject();
            o.addProperty("status", "0");
            o.addProperty("info", "INVALID_PARAMS");
            o.addProperty("infocode", "20000");
            return o;
        }
        JsonObject best = null;
        double bestD = Double.MAX_VALUE;
        List<JsonObject> places = new ArrayList<>(store.rows("gazetteer"));
        places.addAll(store.rows("houses"));
        for (JsonObject place : places) {
            boolean house = !place.has("center");
            JsonObject district = house ? byAdcode(str(place, "adcode")) : place;
            double d = distance(str(place, house ? "map" : "center"), lng, lat);
            if (district != null && "district".equals(str(district, "level")) && d < bestD) {
                bestD = d;
                best = district;
            }
        }
        JsonObject o = ok();
        JsonObject regeocode = new JsonObject();
        JsonObject component = component(best);
        component.addProperty("country", "中国");
        // Township is always empty, and formatted_address below joins only province, city and
        // district, whereas AMap also fills in the township and street-level detail.
        component.addProperty("township", "");
        regeocode.addProperty("formatted_address", str(component, "province") + str(component, "city") + str(component, "district"));
        regeocode.add("addressComponent", component);
        o.add("regeocode", regeocode);
        return o;
    }

    /** province/city/citycode/district/adcode of a gazetteer row and the rows above it. */
    private JsonObject component(JsonObject place) {
        JsonObject c = new JsonObject();
        String province = "";
        String city = "";
        String district = "";
        String citycode = "";
        String adcode = "";
        if (place != null) {
            adcode = str(place, "adcode");
            citycode = str(place, "citycode");
            List<JsonObject> chain = new ArrayList<>();
            for (JsonObject row = place; row != null && chain.size() < 4; row = byAdcode(str(row, "parent"))) {
                chain.add(row);
            }
            for (JsonObject row : chain) {
                String level = str(row, "level");
                if ("province".equals(level)) province = str(row, "name");
                else if ("city".equals(level)) city = str(row, "name");
                else if ("district".equals(level)) district = str(row, "name");
            }
        }
        c.addProperty("province", province);
        c.addProperty("city", city);
        c.addProperty("citycode", citycode);
        c.addProperty("district", district);
        c.addProperty("adcode", adcode);
        return c;
    }

    private JsonObject byAdcode(String adcode) {
        return adcode.isEmpty() ? null : store.find("gazetteer", "adcode", adcode);
    }

    /** The address names the place (with or without its 市/区/县 ending). */
    private static boolean matches(String address, String name) {
        if (address.contains(name)) return true;
        String shortName = name.replaceAll("(市|区|县|自治区|壮族自治区)$", "");
        return shortName.length() >= 2 && address.contains(shortName);
    }

    private static String levelName(String level) {
        switch (level) {
            case "province":
                return "省";
            case "city":
                return "市";
            default:
                return "区县";
        }
    }

    /** Squared distance in degrees from "lng,lat" to the point; the largest double for no point. */
    private static double distance(String lngLat, double lng, double lat) {
        String[] c = lngLat.split(",");
        try {
            return sq(Double.parseDouble(c[0]) - lng) + sq(Double.parseDouble(c[1]) - lat);
        } catch (RuntimeException e) {
            return Double.MAX_VALUE;
        }
    }

    private static double sq(double d) {
        return d * d;
    }
}
