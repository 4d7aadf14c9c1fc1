/*
 * Checks that a house's address on its detail page opens a map with two markers: one at the
 * house's stored coordinates and one at the user's fix. Tapping the house marker must offer
 * navigation in the AMap app, and the locate button must centre the map on the user. The fix is
 * set through LocationService's static fields, and the finally block restores them even when an
 * assertion fails. tap is shared with the map-finding test.
 */
package com.draretia.house.main.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.MapsInitializer;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.draretia.house.Harness;
import com.draretia.house.R;
import com.draretia.house.main.house.detail.HouseDetailActivity;
import com.draretia.house.main.house.location.LocationService;

import house.server.Store;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The house on the map, from the address of its detail. */
@RunWith(RobolectricTestRunner.class)
public class MapActivityTest extends Harness {

    /** The AMap SDK's own tile and auth requests go to AMap's hosts: turned off, as house.amap points the app here. */
    @BeforeClass
    public static void mapOffline() {
        // MapFindHouseActivityTest calls this directly as its own first step, since it does not
        // inherit this class's @BeforeClass.
        MapsInitializer.setNetworkEnable(false);
    }

    @Test
    public void addressIsGeocodedAndTheHouseMarkerOffersNavigation() {
        // The stored map field reads "longitude,latitude", so index 0 is the longitude and index 1
        // the latitude; for "108.3,22.8", lngLat[1] is "22.8", the marker's latitude.
        String[] lngLat = Store.str(server.store().find("houses", "id", "4"), "map").split(",");
        double[] saved = {LocationService.latitude, LocationService.longitude};
        LocationService.latitude = 22.80;   // a fix of mine nearby
        LocationService.longitude = 108.42;
        try {
            HouseDetailActivity detail = open(new Intent(app(), HouseDetailActivity.class).putExtra("bundle_all", "4"));
            TextView address = detail.findViewById(R.id.txt_location);
            waitFor("the detail", () -> address.getText().length() > 0);
            address.performClick();
            MapActivity map = follow(detail, MapActivity.class);

            AMap amap = map.mMap.getMap();
            // The map should hold exactly two markers: the house and the user's position.
            waitFor("the house and me", () -> amap.getMapScreenMarkers().size() == 2);
            // The house marker is told apart by its title "0"; if the first marker lacks that
            // title, the second one is taken.
            Marker house = "0".equals(amap.getMapScreenMarkers().get(0).getTitle()) ? amap.getMapScreenMarkers().get(0) : amap.getMapScreenMarkers().get(1);
            assertEquals(new LatLng(Double.parseDouble(lngLat[1]), Double.parseDouble(lngLat[0])), house.getPosition());
            assertTrue(amap.getMapScreenMarkers().stream().anyMatch(m -> m.getPosition().equals(new LatLng(22.80, 108.42))));

            // Installs a package under the AMap app's name, so the map screen finds that app when
            // the house marker is tapped.
            shadowOf(app().getPackageManager()).installPackage(amapApp());
            tap(map.mMap, house);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(texts(dialog.getWindow().getDecorView()).contains("是否使用高德地图导航"));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The lat and lon parameters must equal the stored strings exactly, not reformatted
            // doubles.
            Uri navigation = nextStarted(map).getData();
            assertEquals("androidamap", navigation.getScheme());
            assertEquals(lngLat[1], navigation.getQueryParameter("lat"));
            assertEquals(lngLat[0], navigation.getQueryParameter("lon"));

            // The camera target must move to the fix set at the start of the test.
            map.findViewById(R.id.img_location).performClick();
            waitFor("the map on me", () -> amap.getCameraPosition().target.equals(new LatLng(22.80, 108.42)));
        } finally {
            LocationService.latitude = saved[0];
            LocationService.longitude = saved[1];
        }
    }

    private static PackageInfo amapApp() {
        PackageInfo app = new PackageInfo();
        app.packageName = "com.autonavi.minimap";
        return app;
    }

    /** Taps a marker as a person would: a touch just above its point, where its icon stands. */
    static void tap(MapView mapView, Marker marker) {
        Point p = mapView.getMap().getProjection().toScreenLocation(marker.getPosition());
        // Both events share the start time t and the same point, and the up event follows the down
        // by 50 ms.
        long t = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y - 5, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y - 5, 0));
        // Runs the main looper 500 ms ahead, so the map's click handling and any dialog it shows
        // are done before the caller looks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
