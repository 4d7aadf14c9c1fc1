/*
 * Requests high-accuracy AMap location updates every ten minutes. Each successful fix is published
 * two ways: as static fields read through the getters, and as a LocationBean posted on EventBus,
 * which LocationActivity receives. onBind returns null, so the service is only started, not bound.
 * Each start command replaces the client, and onDestroy stops it; the static values keep the last
 * fix.
 */
package com.draretia.house.main.house.location;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.draretia.house.App;
import com.draretia.house.bean.LocationBean;
import com.draretia.house.util.LogUtils;

import io.rong.eventbus.EventBus;

public class LocationService extends Service implements AMapLocationListener {

    public AMapLocationClientOption locationOption = null;
    private AMapLocationClient locationClient;

    /**
     * Shared static state, written only by a successful onLocationChanged. LocationActivity reads
     * the city through getCity().
     */
    public static double latitude;
    public static double longitude;
    public static String city;
    public static String address;

    @Override
    public void onDestroy() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A repeated start stops and destroys the previous client before creating a new one, so
        // the service holds one client at a time.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = new AMapLocationClient(App.getInstance());
        locationOption = new AMapLocationClientOption();
        locationClient.setLocationListener(this);
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Interval in milliseconds: 10 * 60 * 1000 = 600000, which is ten minutes.
        locationOption.setInterval(10 * 60 * 1000);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location != null) {
            // An error code of 0 marks a successful fix. Any other fix is only logged, and the
            // stored values stay as they were.
            if (location.getErrorCode() == 0) {
                latitude = location.getLatitude();//获取纬度
                longitude = location.getLongitude();//获取经度
                city = location.getCity();
                // City, district and street are joined with no separator.
                address = location.getCity() + location.getDistrict() + location.getStreet();
                EventBus.getDefault().post(new LocationBean(city));
            } else {
                //定位失败
                LogUtils.error("AmapError", "location Error, ErrCode:"
                        + location.getErrorCode() + ", errInfo:"
                        + location.getErrorInfo());
            }
        }
    }

    public static double getLatitude() {
        return latitude;
    }

    public static double getLongitude() {
        return longitude;
    }

    public static String getCity() {
        return city;
    }

    public static String getAddress() {
        return address;
    }
}
