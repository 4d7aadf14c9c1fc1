package com.draretia.house.main.house.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.draretia.house.Harness;
import com.draretia.house.R;
import com.draretia.house.main.MainActivity;
import com.draretia.house.main.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The location service that MainActivity starts once location may be used. AMap's location client
 * finds no fix under Robolectric (its GPS part calls LocationManager.addGpsStatusListener, which
 * Robolectric refuses from SDK 31 on; its network part needs AMap's server), so the fixes it would
 * hand its listener are handed to the service here.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest extends Harness {

    @Test
    public void keepsTheLastFixAndPostsItsCity() {
        MainActivity main = MainActivityTest.openMain();
        Intent started;
        do {
            started = shadowOf(app()).getNextStartedService();
        } while (!LocationService.class.getName().equals(started.getComponent().getClassName()));
        LocationService service = Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1).get();
        LocationActivity picker = open(new Intent(main, LocationActivity.class));
        RecyclerView cities = picker.findViewById(R.id.rcv);
        waitFor("the picker", () -> cities.getAdapter() != null);
        try {
            AMapLocation fix = new AMapLocation("lbs");
            fix.setLatitude(22.8170);
            fix.setLongitude(108.3665);
            fix.setCity("南宁市");
            fix.setDistrict("青秀区");
            fix.setStreet("民族大道");
            service.onLocationChanged(fix);
            AMapLocation failed = new AMapLocation("lbs");
            failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_CONNECTION);
            service.onLocationChanged(failed);   // a failure keeps the last fix

            assertEquals(22.8170, LocationService.getLatitude(), 0);
            assertEquals(108.3665, LocationService.getLongitude(), 0);
            assertEquals("南宁市", LocationService.getCity());
            assertEquals("南宁市青秀区民族大道", LocationService.getAddress());
            waitFor("the current city", () -> "南宁市".equals(((TextView) row(cities, 0).itemView
                    .findViewById(R.id.txt_city)).getText().toString()));
        } finally {   // other tests start without a fix
            LocationService.latitude = 0;
            LocationService.longitude = 0;
            LocationService.city = null;
            LocationService.address = null;
        }
    }
}
