/*
 * Drives the map house finder through three levels: a city's district markers with their house
 * counts, a tapped district's house markers, and a house's periphery map. It then pans south and
 * accepts the offer of the next district. Expected values come from the server store: districts
 * whose gazetteer parent is 450100, and houses whose sh is "1". They are compared with what the
 * visible markers carry. Markers titled "0" carry a MapCityBean and stand for districts; those
 * titled "1" carry a MapHouseBean and stand for houses. The helpers read visible markers only, so
 * hidden markers from an earlier level don't count.
 */
package com.draretia.house.main.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;
import com.draretia.house.Harness;
import com.draretia.house.R;
import com.draretia.house.bean.MapCityBean;
import com.draretia.house.bean.MapHouseBean;
import com.draretia.house.main.house.detail.HouseDetailActivity;
import com.google.gson.JsonObject;

import house.server.Store;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Finding houses on the map: a city's districts, a district's houses, a house's surroundings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h1920dp")   // a screen on which a district's houses all show
public class MapFindHouseActivityTest extends Harness {

    @Test
    public void districtsWithCountsThenHousesAndPanningAsksForTheNextDistrict() {
        MapActivityTest.mapOffline();
        // a city: its districts with their house counts
        MapFindHouseActivity city = open(new Intent(app(), MapFindHouseActivity.class).putExtra("bundle_all", "南宁市"));
        // A TreeMap of strings compares by content alone, whatever order the districts come in,
        // and each count is text to match MapCityBean.totals.
        Map<String, String> counts = new TreeMap<>();
        for (JsonObject d : server.store().where("gazetteer", "parent", "450100")) {
            counts.put(Store.str(d, "name"), String.valueOf(houseIds(Store.str(d, "adcode")).size()));
        }
        // The screen must show exactly these districts, none missing or extra, each with its own
        // count.
        waitFor("the districts", () -> districts(city).equals(counts));
        // If no marker matches, qingxiu stays null and tap fails on it.
        Marker qingxiu = null;
        for (Marker m : city.mMap.getMap().getMapScreenMarkers()) {
            if ("0".equals(m.getTitle()) && "青秀区".equals(((MapCityBean) m.getObject()).area)) qingxiu = m;
        }
        MapActivityTest.tap(city.mMap, qingxiu);
        // After the tap, every district marker must be hidden and the visible houses must be
        // exactly the approved ones of adcode 450103.
        waitFor("its houses", () -> houses(city).equals(houseIds("450103")) && districts(city).isEmpty());

        // a house marker opens its detail, whose periphery map shows the houses around it
        Marker house = visible(city, "1").iterator().next();
        MapActivityTest.tap(city.mMap, house);
        Intent detailIntent = nextStarted(city);
        assertEquals(((MapHouseBean) house.getObject()).id, detailIntent.getStringExtra("bundle_all"));
        HouseDetailActivity detail = open(detailIntent);
        // Waits until the periphery map has a click listener before clicking it.
        waitFor("the periphery map", () -> detail.findViewById(R.id.map_periphery).hasOnClickListeners());
        detail.findViewById(R.id.map_periphery).performClick();
        MapFindHouseActivity around = follow(detail, MapFindHouseActivity.class);
        waitFor("the houses around", () -> houses(around).equals(houseIds("450103")));

        // panning 9 km south: the new district is offered and its houses come
        long t = SystemClock.uptimeMillis();
        // A drag from y=800 up to y=550 in ten steps of 25 px, 20 ms apart; moving the touch
        // upward pulls the view south.
        around.mMap.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 540, 800, 0));
        for (int i = 1; i <= 10; i++) {
            around.mMap.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 540, 800 - i * 25, 0));
        }
        // The up event lands on the last move's point, 540,550, at 240 ms.
        around.mMap.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, 540, 550, 0));
        // Panning into another district brings a question that names it, and accepting it must
        // load the houses of adcode 450108.
        waitFor("the question", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("是否查询 良庆区 的楼盘"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("its houses", () -> houses(around).equals(houseIds("450108")));
    }

    /** Ids of the approved houses of a district. */
    private static Set<String> houseIds(String adcode) {
        // A TreeSet keeps the ids sorted, so the comparison with houses() ignores marker order.
        Set<String> ids = new TreeSet<>();
        for (JsonObject h : server.store().where("houses", "adcode", adcode)) {
            if ("1".equals(Store.str(h, "sh"))) ids.add(Store.str(h, "id"));
        }
        return ids;
    }

    private static Set<Marker> visible(MapFindHouseActivity map, String title) {
        // A LinkedHashSet keeps the SDK's marker order, which the test relies on when it takes the
        // first house.
        Set<Marker> out = new LinkedHashSet<>();
        for (Marker m : map.mMap.getMap().getMapScreenMarkers()) {
            if (title.equals(m.getTitle()) && m.isVisible()) out.add(m);
        }
        return out;
    }

    private static Set<String> houses(MapFindHouseActivity map) {
        Set<String> ids = new TreeSet<>();
        // Every visible marker titled "1" must carry a MapHouseBean, or the cast throws.
        for (Marker m : visible(map, "1")) ids.add(((MapHouseBean) m.getObject()).id);
        return ids;
    }

    /** Shown district markers: name to house count. */
    private static Map<String, String> districts(MapFindHouseActivity map) {
        Map<String, String> out = new TreeMap<>();
        // If two markers share an area name, the later one's count replaces the earlier one's.
        for (Marker m : visible(map, "0")) out.put(((MapCityBean) m.getObject()).area, ((MapCityBean) m.getObject()).totals);
        return out;
    }
}
