/*
 * Lets the user pick a point on an AMap 2D map and returns it to the caller, reverse-geocoded.
 * onCreate passes the saved state to the MapView, sets up the map controls, and animates to the
 * "latitude,longitude" given in the "bundle_all" extra at zoom 12. A camera listener keeps the
 * last settled position, and the location button recenters on LocationService's position at zoom
 * 10. Save sends the center to the regeocode service, fills the address fields from its JSON, and
 * finishes with RESULT_OK. The lifecycle overrides forward each event to the MapView.
 */
package com.draretia.house.main.service.manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.main.house.location.LocationService;
import com.draretia.house.util.RxUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public class MapSelectLocationActivity extends BaseActivity {

    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_right)
    TextView mTxtRight;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.img_location)
    ImageView mImgLocation;
    @BindView(R.id.map)
    MapView mMap;
    @BindView(R.id.container)
    View mContainer;

    /**
     * Zoom used when recentering on the device location; LOCATE_ZOOM is used for the initial
     * position.
     */
    private static final int DEFAULT_ZOOM = 10;
    private static final int LOCATE_ZOOM = 12;

    /**
     * These address fields are filled inside the regeocode flatMap in result() and read by its
     * subscriber to build the returned extra.
     */
    private String province;
    private String city;
    private String district;
    private String address;
    private String adcode;
    private double latitude;
    private double longitude;
    /**
     * Camera position after the last finished move. It stays null until the map has moved once,
     * and result() then reads the current position instead.
     */
    private CameraPosition cameraPosition;

    private AMap aMap;
    private UiSettings uiSettings;

    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView receives the saved state before its map is fetched and configured.
        mMap.onCreate(savedInstanceState);
        aMap = mMap.getMap();
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        initMap();
        // The extra must be "latitude,longitude", for example "30.5,114.3", which gives latitude
        // 30.5 and longitude 114.3. If there is no comma, locates[1] throws
        // ArrayIndexOutOfBoundsException.
        String locate = getIntent().getExtras().getString("bundle_all");
        String [] locates = locate.split(",");
        // These locals are separate from the fields of the same name; those fields are set only in
        // result().
        double latitude = Double.valueOf(locates[0]);
        double longitude = Double.valueOf(locates[1]);
        moveToLatLngWithZoom(latitude, longitude, LOCATE_ZOOM);
        // Only the finished position is stored; intermediate camera changes are ignored.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                MapSelectLocationActivity.this.cameraPosition = cameraPosition;
            }
        });
    }

    public boolean shouldShowTitleBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_find_house;
    }

    @Override
    public void initViews() {
        mTxtTitle.setText(R.string.map_find_house);
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText(R.string.save);
    }

    @Override
    public void initData() {
    }

    /**
     * 设置地图
     */
    private void initMap() {
        // Zoom buttons are hidden and the scale bar is shown.
        uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setScaleControlsEnabled(true);
    }


    @OnClick(R.id.img_location)
    public void goMine() {
        // Recenters at DEFAULT_ZOOM 10, a wider view than the initial zoom of 12.
        moveToLatLng(LocationService.getLatitude(), LocationService.getLongitude());
    }

    /**
     * 移动地图中心到指定经纬度
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    private void moveToLatLng(double latitude, double longitude) {
        moveToLatLngWithZoom(latitude, longitude, DEFAULT_ZOOM);
    }

    /**
     * 动画带动地图中心移动
     *
     * @param latLng 地图中心
     */
    private void animateCamera(LatLng latLng, int defaultZoom) {
        // Tilt and bearing are both 0, so the map is flat and faces north after the move. The
        // animation lasts 500 ms, and its callbacks do nothing.
        CameraUpdate update = CameraUpdateFactory
                .newCameraPosition(new CameraPosition(latLng, defaultZoom, 0, 0));
        aMap.animateCamera(update, 500, new AMap.CancelableCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 移动地图中心到指定经纬度并指定缩放级别
     *
     * @param latitude  纬度
     * @param longitude 经度
     * @param zoom      缩放级别
     */
    private void moveToLatLngWithZoom(double latitude, double longitude, int zoom) {
        animateCamera(new LatLng(latitude, longitude), zoom);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each lifecycle override forwards its event to the MapView after the activity's own
        // handling.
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
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMap.onSaveInstanceState(outState);
    }

    @OnClick(R.id.txt_right)
    public void result() {

        // Covers a save pressed before the map was ever moved, when no camera change has been
        // recorded.
        if (cameraPosition == null) {
            cameraPosition = aMap.getCameraPosition();
        }
        latitude = cameraPosition.target.latitude;
        longitude = cameraPosition.target.longitude;
        // Reverse-geocode the map center into province / city / district / address
        App.getInstance().getApiService().regeocode("YOUR_AMAP_WEB_KEY",cameraPosition.target.longitude+","+cameraPosition.target.latitude)
                .compose(RxUtils.toSchedulerTransformer())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .flatMap(s -> {
                    try {
                        JSONObject object = new JSONObject(s);
                        // Status "0" shows the info toast and emits nothing. A missing
                        // "regeocode" object throws JSONException, which is handled below.
                        if ("0".equals(object.getString("status"))) {
                            App.showToast(object.getString("info"));
                            return Observable.<String>empty();
                        }
                        JSONObject jsonObject = object.getJSONObject("regeocode");
                        JSONObject result = jsonObject.getJSONObject("addressComponent");
                        address = jsonObject.getString("formatted_address");
                        province = result.getString("province");
                        district = result.getString("district");
                        adcode = result.getString("adcode");
                        city = result.getString("city");
                        // When the service returns the literal "[]" for city, the province is used
                        // as the city.
                        if (city.equals("[]")) {
                            city = province;
                        }
                    } catch (JSONException e) {
                        // On any parse failure the error goes to handleError instead of a result.
                        return Observable.<String>error(e);
                    }
                    // Emits one empty string only as a signal; the parsed values are already in
                    // the fields.
                    return Observable.just("");
                }).compose(bindToLifecycle())
                .subscribe(s -> {
                    Intent intent = new Intent();
                    // Comma-joined result, for example "P,C,D,30.5,114.3,A" for province P, city
                    // C, district D, the center coordinates and address A.
                    intent.putExtra("bundle_all", province + "," + city + "," + district + "," + latitude + "," + longitude + "," + address);
                    intent.putExtra("adcode", adcode);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }, this::handleError);
    }
}
