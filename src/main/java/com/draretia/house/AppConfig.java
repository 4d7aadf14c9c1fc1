package com.draretia.house;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * URLs of the AMap web service (geocode, district search, static map) and of the shared house
 * page. The AMap host can be changed with the system property "house.amap".
 */
public class AppConfig {

    public static final String AMAP_BASE = System.getProperty("house.amap", "https://restapi.amap.com/");
    public static final String AMAP_KEY = "YOUR_AMAP_WEB_API_KEY";
    public static final String MI_PUSH_APP_ID = "YOUR_MI_PUSH_APP_ID";
    public static final String MI_PUSH_APP_KEY = "YOUR_MI_PUSH_APP_KEY";
    public static final String SHARE_BASE = "http://app.example/";

    /**
     * Address to coordinates: v3/geocode/geo.
     */
    public static String geocodeUrl(String address) {
        return AMAP_BASE + "v3/geocode/geo?key=" + AMAP_KEY + "&address=" + encode(address);
    }

    /**
     * District (city) search by name: v3/config/district, the matches only, no sub-districts.
     */
    public static String districtSearchUrl(String keywords) {
        return AMAP_BASE + "v3/config/district?key=" + AMAP_KEY + "&keywords=" + encode(keywords) + "&subdistrict=0";
    }

    /**
     * Static map picture centred on "lng,lat" at the given zoom, with a marker there.
     */
    public static String mapImageUrl(String location, String zoom) {
        return AMAP_BASE + "v3/staticmap?key=" + AMAP_KEY + "&location=" + location + "&zoom=" + zoom
                + "&size=750*300&markers=mid,,A:" + location;
    }

    /**
     * The shared page of a house; userId is the sharing user ("" when logged out).
     */
    public static String detailsUrl(String userId, String houseId) {
        return SHARE_BASE + "h5/house.php?id=" + houseId + "&uid=" + userId;
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }
}
