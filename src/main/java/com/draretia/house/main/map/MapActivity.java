/*
 * Shows one house on an AMap 2D map. onCreate configures the MapView and reads the house
 * description from the "bundle_all" JSON extra. geocodeAddress then resolves the house's address
 * over HTTP, centres the camera on the result, and adds a device-location marker plus a marker
 * labelled with the house title. Tapping the house marker offers navigation, and the location
 * button recentres on the device. The MapView's lifecycle calls are forwarded from the matching
 * activity callbacks.
 */
package com.draretia.house.main.map;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.draretia.house.App;
import com.draretia.house.AppConfig;
import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.bean.HouseDescBean;
import com.draretia.house.main.house.location.LocationService;
import com.draretia.house.util.DialogUtils;
import com.draretia.house.util.MapNavigator;
import com.draretia.house.util.exception.HttpException;
import com.trello.rxlifecycle.android.ActivityEvent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MapActivity extends BaseActivity {
    /**
     * This zoom is used when recentring on the device, while GEOCODE_ZOOM is used for the geocoded
     * house.
     */
    private static final int DEFAULT_ZOOM = 10;
    private static final int GEOCODE_ZOOM = 12;
    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.img_location)
    ImageView mImgLocation;
    @BindView(R.id.map)
    MapView mMap;
    private AMap  map;
    private UiSettings uiSettings;
    private MyLocationStyle locationStyle;
    /**
     * Its address drives the geocoding request, and its title labels the house marker.
     */
    private HouseDescBean houseDesc;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mMap must already be bound when super.onCreate returns, and the MapView needs this call
        // before getMap.
        mMap.onCreate(savedInstanceState);
        map = mMap.getMap();
        map.setMapType(AMap.MAP_TYPE_NORMAL);
        setupLocation();
        setupUiSettings();
        map.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Only the house marker stores a LatLng as its object. Returning true consumes the
                // click, so the map skips its default marker behaviour.
                showNavigationDialog((LatLng) marker.getObject());
                return true;
            }
        });

        // The extra must be present: Gson yields null for a null string, and houseDesc.address is
        // read next.
        houseDesc = App.getInstance().getGson().fromJson(getIntent().getStringExtra("bundle_all"), HouseDescBean.class);
        geocodeAddress();
    }

    private void geocodeAddress() {
        showLoading();
        // The request runs on an io thread and is dropped when the activity is destroyed.
        // Switching to the main thread before flatMap lets the mapping step move the camera
        // directly.
        App.getInstance().getApiService()
                .requestUrl(AppConfig.geocodeUrl(houseDesc.address))
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(response -> {
                    Observable<LatLng> result;
                    try {
                        JSONObject object = new JSONObject(response);
                        String status = object.getString("status");
                        // geocodes is only read when status is not "0", so a failure reply
                        // without that array still reports its info text.
                        JSONArray geocodes = "0".equals(status) ? null : object.getJSONArray("geocodes");
                        if ("0".equals(status)) {
                            result =  Observable.error(new HttpException().setMessage(object.getString("info")));
                        }else if ("0".equals(object.getString("count")) || geocodes.length() == 0) {
                            result =  Observable.error(new HttpException().setMessage("没有找到相关城市"));
                        } else {
                            // The location string is "longitude,latitude", so split[1] is the
                            // latitude. For example, "116.48,39.99" centres on latitude 39.99,
                            // longitude 116.48 at zoom 12. A non-numeric part throws
                            // NumberFormatException, which reaches the error handler and shows the
                            // generic message.
                            String[] split = geocodes.getJSONObject(0).getString("location").split(",");
                            moveToLocation(Double.valueOf(split[1]), Double.valueOf(split[0]), GEOCODE_ZOOM);
                            result = Observable.just(new LatLng(Double.valueOf(split[1]),Double.valueOf(split[0])));
                        }
                    } catch (JSONException e) {
                        // Missing keys and malformed JSON both end in the same generic failure
                        // message.
                        result = Observable.error(new HttpException().setMessage("请求城市code失败"));
                    }
                    return result;
                })
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(latLng -> {
                    dismissLoading();
                    //addMyMarker
                    map.addMarker(new MarkerOptions()
                            .position(new LatLng(LocationService.getLatitude(), LocationService.getLongitude())))
                            .setIcon(BitmapDescriptorFactory.fromResource(R.drawable.mine_address));
                    View address = LayoutInflater.from(this).inflate(R.layout.widget_address, null);
                    TextView txtName = (TextView) address.findViewById(R.id.txt_name);
                    txtName.setText(houseDesc.title);
                    Marker localMarker = map.addMarker(new MarkerOptions().position(latLng));
                    localMarker.setTitle("0");
                    localMarker.setIcon(BitmapDescriptorFactory.fromView(address));
                    // The marker click listener reads this LatLng back to start navigation.
                    localMarker.setObject(latLng);
                },e-> {
                    dismissLoading();
                    // Errors built in the mapping step above are HttpExceptions; other errors
                    // show the generic failure message.
                    App.showToast(e instanceof HttpException ? ((HttpException)e).getTipMessaage() : "请求城市code失败");
                }, ()-> {
                    // Loading is dismissed in the success, error and completion callbacks alike.
                    dismissLoading();
                });
    }

    private void showNavigationDialog(LatLng latLng) {
        DialogUtils.showConfirmDialog(this, "是否使用高德地图导航", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // This runs only from the confirm button, passing latitude and then longitude.
                MapNavigator.navigateTo(MapActivity.this, latLng.latitude, latLng.longitude);
            }
        }).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_find_house;
    }

    @Override
    public void initViews() {
        mTxtTitle.setText(R.string.map_find_house);
    }

    @Override
    public void initData() {

    }

    private void setupUiSettings() {
        uiSettings = map.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setScaleControlsEnabled(true);
    }

    /**
     * Locating is switched on while the built-in location indicator is hidden. The device position
     * is drawn as a separate marker after geocoding.
     */
    private void setupLocation() {
        locationStyle = new MyLocationStyle();
        locationStyle.myLocationType(0);
        locationStyle.showMyLocation(false);
        map.setMyLocationStyle(locationStyle);
        map.setMyLocationEnabled(true);
    }

    @OnClick(R.id.img_location)
    public void goMine() {
        // Recentres on the device at zoom 10 and leaves the markers unchanged.
        moveToLocation(LocationService.getLatitude(), LocationService.getLongitude());
    }

    private void moveToLocation(double latitude, double longitude) {
        moveToLocation(latitude,longitude, DEFAULT_ZOOM);
    }

    private void moveToLocation(double latitude, double longitude, int zoom) {
        // Tilt and bearing are both 0, so the camera looks straight down with north up.
        CameraPosition cameraPosition = new CameraPosition(new LatLng(latitude, longitude),
                zoom, 0, 0);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        // The 1 millisecond duration makes the move effectively immediate, and both callbacks do
        // nothing.
        map.animateCamera(cameraUpdate, 1, new AMap.CancelableCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * MapView needs each of these lifecycle events forwarded so it can manage its rendering and
     * release its resources.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMap.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMap.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMap.onSaveInstanceState(outState);

    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }


}
