/*
 * Shows a map that opens either on a given coordinate or, by default, on area markers for a region
 * looked up by name, and moves down to house markers as the user zooms in, taps an area or pans.
 * Area markers live in `markers` and are only hidden or shown, while house markers are made for
 * each load and removed by clearHouseMarkers. The camera-change listener moves between the two
 * layers using the shared `showingCities` flag, `lastZoom` and `lastCenter`. Network calls run on
 * the io scheduler and stop at DESTROY, and all marker and camera work happens on the main thread.
 */
package com.draretia.house.main.map;

import android.content.DialogInterface;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptor;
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
import com.draretia.house.bean.MapCityBean;
import com.draretia.house.bean.MapHouseBean;
import com.draretia.house.main.house.detail.HouseDetailActivity;
import com.draretia.house.main.house.location.LocationService;
import com.draretia.house.util.ActivityUtils;
import com.draretia.house.util.DialogUtils;
import com.draretia.house.util.RxUtils;
import com.draretia.house.util.exception.HttpException;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MapFindHouseActivity extends BaseActivity {
    /**
     * When the intent extra "bundle_index" equals this value, "bundle_all" is read as a coordinate
     * pair; otherwise it is read as a region name for loadAreas.
     */
    public static final int REQUEST_INDEX = 1001;
    private static final int ZOOM_CITY = 10;
    /**
     * Zoom 12 is the boundary between the layers: at or above it houses are shown, below it area
     * markers are shown.
     */
    private static final int ZOOM_DISTRICT = 12;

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

    private AMap aMap;
    private UiSettings uiSettings;
    private MyLocationStyle myLocationStyle;
    /**
     * True while area markers are the current layer; it starts true so the first camera stop at
     * zoom 12 or more loads houses.
     */
    private boolean showingCities = true;
    /**
     * Holds only area markers, so clearHouseMarkers can tell them apart from house markers and
     * keep them.
     */
    private List<Marker> markers;
    /**
     * Previous camera target and zoom, compared with each new camera stop to detect a pan at the
     * same zoom.
     */
    private LatLng lastCenter;
    /**
     * Name of the district whose houses are loaded; set by focusCity and parseAdcode, compared
     * with reverse-geocode results and shown in the query dialog.
     */
    private String currentDistrict;
    private float lastZoom = 0;

    // Area markers carry the title "0", house markers the title "1"
    private AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            if ("0".equals(marker.getTitle())) {
                MapCityBean bean = (MapCityBean) marker.getObject();
                // The flag goes false before focusCity moves the camera to zoom 12, so the camera
                // listener's first branch does not start a second house load for the same spot.
                hideCityMarkers();
                showingCities = false;
                focusCity(bean);
            } else {
                MapHouseBean bean = (MapHouseBean) marker.getObject();
                ActivityUtils.startActivityWithBundle(MapFindHouseActivity.this, HouseDetailActivity.class, bean.id);
            }
            // Returning true consumes the tap, so the map's own marker handling does not run.
            return true;
        }
    };

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_find_house;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        markers = new ArrayList<>();
        // MapView needs its lifecycle calls forwarded; onCreate must run before getMap and the map
        // settings are used.
        mMap.onCreate(savedInstanceState);
        aMap = mMap.getMap();
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        aMap.setOnMarkerClickListener(markerClickListener);
        initUiSettings();

        // Example: "bundle_all" = "116.40,39.90" gives centPos[0] = longitude and centPos[1] =
        // latitude, which is why the arguments are swapped. The camera then stops at zoom 12 while
        // showingCities is still true, so the listener's first branch loads houses there.
        if (getIntent().getIntExtra("bundle_index", 0) == REQUEST_INDEX) {
            // "longitude,latitude"
            String all = getIntent().getExtras().getString("bundle_all");
            String[] centPos = all.split(",");
            lastZoom = ZOOM_DISTRICT;
            moveToLocationZoom(Double.valueOf(centPos[1]), Double.valueOf(centPos[0]), ZOOM_DISTRICT);
        } else {
            loadAreas();
        }

        // The listener is added after the first camera move is started; each branch below is
        // chosen on the zoom where the camera came to rest.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Crossing zoom 12 upward loads houses around the new center, and crossing it
                // downward brings back the area markers. For example, zoom 12.3 to 12.5 with the
                // center moved 3 km matches the third branch, because the zoom changed by less
                // than 1 and the distance is over 2000 m.
                if (showingCities && cameraPosition.zoom >= ZOOM_DISTRICT) {
                    showingCities = false;
                    loadHousesAt(cameraPosition);
                } else if (!showingCities && cameraPosition.zoom < ZOOM_DISTRICT) {
                    showingCities = true;
                    showCityMarkers();
                } else if (lastCenter != null && !showingCities && Math.abs(lastZoom - cameraPosition.zoom) < 1 && AMapUtils.calculateLineDistance(lastCenter, cameraPosition.target) > 2000) {
                    // Map was panned far at the same zoom: offer to load the new district
                    App.getInstance()
                            .getApi()
                            .getRegeocode("YOUR_AMAP_WEB_API_KEY", cameraPosition.target.longitude + "," + cameraPosition.target.latitude)
                            .subscribeOn(Schedulers.io())
                            .compose(bindUntilEvent(ActivityEvent.DESTROY))
                            .flatMap(json -> {
                                // adcode stays empty when the district has not changed, and the
                                // subscriber then shows no dialog. currentDistrict is updated
                                // first so the dialog names the new district.
                                String adcode = "";
                                try {
                                    JSONObject regeocode = new JSONObject(json);
                                    String status = regeocode.getString("status");
                                    if ("0".equals(status)) {
                                        App.showToast(regeocode.getString("info"));
                                    }
                                    JSONObject addressComponent = regeocode.getJSONObject("regeocode").getJSONObject("addressComponent");
                                    if (!currentDistrict.equals(addressComponent.getString("district"))) {
                                        currentDistrict = addressComponent.getString("district");
                                        adcode = addressComponent.getString("adcode");
                                    }
                                } catch (JSONException e) {
                                    Observable.error(new HttpException().setMessage("请求城市code失败"));
                                }
                                return Observable.just(adcode);
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(adcode -> {
                                if (!TextUtils.isEmpty(adcode))
                                    showQueryDialog(adcode);
                            }, MapFindHouseActivity.this::handleError);
                }
                // Recorded after every branch, so the next camera stop is compared with this one.
                lastZoom = cameraPosition.zoom;
                lastCenter = cameraPosition.target;
            }
        });
    }

    /**
     * Searches the region name from the intent, centers on the first match and emits its adcode,
     * then fetches that region's areas. Each area name is searched for its center, and one area
     * marker is placed per area. An error shows a toast and dismisses the loading view, and
     * completion dismisses it.
     */
    private void loadAreas() {
        showLoading();
        App.getInstance()
                .getApi()
                .searchDistrict(AppConfig.districtSearchUrl(getIntent().getStringExtra("bundle_all")))
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(json -> {
                    Observable<String> result;
                    try {
                        JSONObject regeocode = new JSONObject(json);
                        String status = regeocode.getString("status");
                        JSONArray districts = regeocode.getJSONArray("districts");
                        // A status of "0", or a count of "0", or an empty districts array makes
                        // the chain fail with an HttpException, whose message is shown by the
                        // error handler.
                        if ("0".equals(status)) {
                            result = Observable.error(new HttpException().setMessage(regeocode.getString("info")));
                        } else if ("0".equals(regeocode.getString("count")) || districts.length() == 0) {
                            result = Observable.error(new HttpException().setMessage("没有找到相关城市"));
                        } else {
                            // Only the first match is used; its "center" is "longitude,latitude",
                            // so the fields are swapped when passed to moveToLocation.
                            JSONObject district = districts.getJSONObject(0);
                            String[] centPos = district.getString("center").split(",");
                            moveToLocation(Double.valueOf(centPos[1]), Double.valueOf(centPos[0]));
                            result = Observable.just(district.getString("adcode"));
                        }
                    } catch (JSONException e) {
                        result = Observable.error(new HttpException().setMessage("请求城市code失败"));
                    }
                    return result;
                })
                .observeOn(Schedulers.io())
                .flatMap(App.getInstance().getApi()::getAreas)
                .flatMap(RxUtils::toObservable)
                .flatMap(Observable::from)
                // look up each area's center before placing its marker
                .flatMap(cityBean -> Observable.zip(Observable.just(cityBean),
                        App.getInstance()
                                .getApi()
                                .searchDistrict(AppConfig.districtSearchUrl(cityBean.area))
                        , (district, s) -> {
                            try {
                                JSONObject regeocode = new JSONObject(s);
                                String status = regeocode.getString("status");
                                JSONArray districts = regeocode.getJSONArray("districts");
                                if ("0".equals(status)) {
                                    App.showToast(regeocode.getString("info"));
                                }
                                if ("0".equals(regeocode.getString("count")) || districts.length() == 0) {
                                    App.showToast("没有找到相关城市");
                                }
                                // The first match's center is stored on the bean in
                                // "longitude,latitude" form for the marker step below.
                                district.center = districts.getJSONObject(0).getString("center");
                            } catch (JSONException e) {
                                Observable.error(new HttpException().setMessage("请求城市code失败"));
                            }
                            return district;
                        }))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mapCityBean -> {
                    // The area name and total are put into an inflated view that
                    // BitmapDescriptorFactory.fromView turns into the marker icon. Title "0" and
                    // the attached bean route a tap to focusCity, and adding the marker to
                    // `markers` keeps it through clearHouseMarkers.
                    String[] sCenter = mapCityBean.center.split(",");
                    LatLng loc = new LatLng(Double.valueOf(sCenter[1]), Double.valueOf(sCenter[0]));
                    View view = LayoutInflater.from(this).inflate(R.layout.widget_area_house, null);
                    TextView chargeTextView = (TextView) view.findViewById(R.id.txt_name);
                    chargeTextView.setText(mapCityBean.area);
                    TextView txtCount = (TextView) view.findViewById(R.id.txt_count);
                    txtCount.setText(mapCityBean.totals);
                    Marker marker = aMap.addMarker(new MarkerOptions().position(loc));
                    marker.setTitle("0");
                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
                    marker.setIcon(bitmapDescriptor);
                    marker.setObject(mapCityBean);
                    markers.add(marker);
                }, (Throwable throwable) -> {
                    dismissLoading();
                    // An HttpException gives its own tip message; any other error gets a fixed
                    // text.
                    App.showToast(throwable instanceof HttpException ? ((HttpException) throwable).getTipMessaage() : "请求城市code失败");
                }, this::dismissLoading);
    }

    /**
     * Asks whether to load houses for currentDistrict. Confirming clears house markers, hides area
     * markers, shows the loading view and loads houses by adcode. Touches outside the dialog do
     * not close it, so only its buttons do.
     */
    private void showQueryDialog(final String adcode) {
        AlertDialog alertDialog = DialogUtils.showConfirmDialog(this, "是否查询 " + currentDistrict + " 的楼盘", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                clearHouseMarkers();
                showLoading();
                loadAreaHouses(adcode);
            }
        });
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Unlike the pan branch, this always overwrites currentDistrict. It returns an empty adcode
     * when the JSON cannot be parsed, and that empty value is still passed on to getMapHouses.
     */
    private String parseAdcode(String json) {
        String adcode = "";
        try {
            JSONObject regeocode = new JSONObject(json);
            String status = regeocode.getString("status");
            if ("0".equals(status)) {
                App.showToast(regeocode.getString("info"));
            }
            JSONObject addressComponent = regeocode.getJSONObject("regeocode").getJSONObject("addressComponent");
            currentDistrict = addressComponent.getString("district");
            adcode = addressComponent.getString("adcode");
        } catch (JSONException e) {
            Observable.error(new HttpException().setMessage("请求城市code失败"));
        }
        return adcode;
    }

    /**
     * Clears house markers, reverse-geocodes the camera center to an adcode, fetches that
     * district's houses and places one house marker per bean.
     */
    private void loadHousesAt(CameraPosition cameraPosition) {
        showLoading();
        clearHouseMarkers();
        App.getInstance()
                .getApi()
                .getRegeocode("YOUR_AMAP_WEB_API_KEY", cameraPosition.target.longitude + "," + cameraPosition.target.latitude)
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .map(this::parseAdcode)
                .flatMap(adcode -> App.getInstance()
                        .getApi()
                        .getMapHouses(adcode))
                .flatMap(RxUtils::toObservable)
                .flatMap(Observable::from)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Each bean first re-centers the camera on the stopped position and then
                    // animates it to the house at zoom 12. The camera therefore keeps moving as
                    // beans arrive, while the zoom stays at the house-layer level.
                    moveToLocationZoom(cameraPosition.target.latitude, cameraPosition.target.longitude, ZOOM_DISTRICT);
                    String[] allPos = bean.map.split(",");
                    LatLng cent = new LatLng(Double.valueOf(allPos[1]), Double.valueOf(allPos[0]));
                    animateCameraTo(cent, ZOOM_DISTRICT);
                    View view = LayoutInflater.from(this).inflate(R.layout.widget_hosue_marker, null);
                    // The inflated layout's root is itself a TextView, so it can be cast directly.
                    TextView textView = (TextView) view;
                    textView.setText(bean.lp);
                    Marker marker = aMap.addMarker(new MarkerOptions().position(cent));
                    // Title "1" sends taps to HouseDetailActivity with bean.id. These markers are
                    // not added to `markers`, so clearHouseMarkers removes them.
                    marker.setTitle("1");
                    marker.setObject(bean);
                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
                    marker.setIcon(bitmapDescriptor);
                }, MapFindHouseActivity.this::handleError, this::dismissLoading);
    }

    @Override
    public void initViews() {
        mTxtTitle.setText(R.string.map_find_house);
    }

    @Override
    public void initData() {
    }

    private void initUiSettings() {
        uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setScaleControlsEnabled(true);
    }

    private void initLocation() {
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(0);
        myLocationStyle.interval(60000);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
            }
        });
    }

    /**
     * Centers on the position held by LocationService at zoom 10. If houses were showing, that
     * stop is below 12, so the camera listener brings back the area markers.
     */
    @OnClick(R.id.img_location)
    public void goMine() {
        double lat = LocationService.getLatitude();
        double lng = LocationService.getLongitude();
        moveToLocation(lat, lng);
    }

    private void moveToLocation(double lat, double lng) {
        moveToLocationZoom(lat, lng, ZOOM_CITY);
    }

    private void animateCameraTo(LatLng latLng, int zoom) {
        // Tilt and bearing are reset to 0, and the move is animated over 500 ms with callbacks
        // that do nothing.
        CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, zoom, 0f, 0f));
        aMap.animateCamera(update, 500, new AMap.CancelableCallback() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void moveToLocationZoom(double lat, double lng, int zoom) {
        LatLng latLong = new LatLng(lat, lng);
        animateCameraTo(latLong, zoom);
    }

    /**
     * These overrides forward each activity lifecycle step to the MapView, which needs them to run
     * and to save its own state.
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

    /**
     * The bean's center is "longitude,latitude". The houses are fetched by areaid, and the loading
     * view is dismissed when that load completes.
     */
    private void focusCity(MapCityBean bean) {
        currentDistrict = bean.area;
        showLoading();
        String[] sCenter = bean.center.split(",");
        moveToLocationZoom(Double.valueOf(sCenter[1]), Double.valueOf(sCenter[0]), ZOOM_DISTRICT);
        loadAreaHouses(bean.areaid);
    }

    /**
     * Like loadHousesAt, but with a district code already known, so no reverse geocode is done. It
     * clears nothing itself; its callers hide or clear markers first.
     */
    private void loadAreaHouses(String district) {
        App.getInstance()
                .getApi()
                .getMapHouses(district)
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .flatMap(RxUtils::toObservable)
                .flatMap(Observable::from)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    String[] allPos = bean.map.split(",");
                    LatLng cent = new LatLng(Double.valueOf(allPos[1]), Double.valueOf(allPos[0]));

                    View view = LayoutInflater.from(this).inflate(R.layout.widget_hosue_marker, null);
                    TextView textView = (TextView) view;
                    textView.setText(bean.lp);

                    animateCameraTo(cent, ZOOM_DISTRICT);

                    Marker marker = aMap.addMarker(new MarkerOptions().position(cent));
                    marker.setTitle("1");
                    marker.setObject(bean);
                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
                    marker.setIcon(bitmapDescriptor);
                }, MapFindHouseActivity.this::handleError, this::dismissLoading);
    }

    private void showCityMarkers() {
        // clearHouseMarkers also hides the area markers, so the loop that shows them must run
        // after it.
        clearHouseMarkers();
        for (Marker marker : markers) {
            marker.setVisible(true);
        }
    }

    // Destroys every on-screen marker except the area markers, which are only hidden
    private void clearHouseMarkers() {
        // Only markers currently on screen are taken; removing the area markers from this list
        // leaves just the house markers to destroy.
        List<Marker> allMarkers = aMap.getMapScreenMarkers();
        allMarkers.removeAll(markers);
        for (Marker marker : allMarkers) {
            marker.setVisible(false);
            // map2d's destroy() only frees the icon; remove() takes the marker off the map
            marker.remove();
            marker.destroy();
        }
        hideCityMarkers();
    }

    private void hideCityMarkers() {
        for (Marker marker : markers) {
            marker.setVisible(false);
        }
    }
}
