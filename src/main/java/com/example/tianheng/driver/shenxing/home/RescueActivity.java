/*
 * Shows a map of help requests around the user's location. A one-shot high-accuracy fix centers
 * the map. Whenever the camera settles after a flagged change, the visible region's
 * corner-to-corner distance and a center point go to RangeHelpPresenter, and its
 * onHelpDetailLoaded callback replaces all markers. Each marker's title is an index into helpList,
 * so a marker click can find its entry and open a detail dialog. The activity is the map's
 * LocationSource: activate stores the map's listener, onLocationChanged feeds it, and
 * onPause/onResume park and restore that listener, restarting the fix if a pause interrupted it.
 */
package com.example.tianheng.driver.shenxing.home;

import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.VisibleRegion;
import com.example.tianheng.driver.R;
import com.example.tianheng.driver.model.HelpBean;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.shenxing.home.route.contract.HelpDetailCallbacks;
import com.example.tianheng.driver.shenxing.home.route.RangeHelpPresenter;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.GeoCalculator;
import com.example.tianheng.driver.util.HelpDetailDialog;
import com.example.tianheng.driver.util.LocationHelper;
import com.example.tianheng.driver.util.StatusBarUtils2;
import com.example.tianheng.driver.util.StringUtil;
import com.example.tianheng.driver.util.Tuple;

import java.util.List;

public class RescueActivity extends BaseActivity<Object> implements AMapLocationListener, LocationSource, HelpDetailCallbacks.HelpDetailListener {

    @BindView(R.id.toolbar_left)
    ImageView toolbarLeft;
    @BindView(R.id.tv_mine_help)
    TextView tvMineHelp;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.lin_search_title)
    LinearLayout linSearchTitle;
    //地图
    private MapView mapView;
    private AMap aMap;
    /**
     * Set by any touch or camera change and cleared once onCameraChangeFinish has reloaded, so a
     * finish event without a flagged change sends no request.
     */
    private boolean cameraMoved = false;
    /**
     * Supplied by the map through activate. While it is null, onLocationChanged ignores every fix.
     */
    private LocationSource.OnLocationChangedListener locationChangedListener;
    // Listener held across a pause so onResume can hand it back to activate.
    private LocationSource.OnLocationChangedListener pausedListener;
    // True when a pause interrupted a fix that had not yet arrived.
    private boolean resumeLocation;
    /**
     * Becomes true after the first successful fix and is never reset, so later pauses no longer
     * schedule a restart of the location request.
     */
    private boolean locationFixed;
    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption;

    /**
     * Latest result list from the presenter. Marker titles are indices into it, so it must be
     * replaced together with the markers, as onHelpDetailLoaded does.
     */
    private List<HelpBean.DataBean> helpList;
    /**
     * City from the last successful fix, passed to DetailAddressActivity from the search bar; null
     * until a fix arrives.
     */
    private String city;
    /**
     * Center used for nearby queries. It is set by a successful fix or by the camera target when a
     * flagged move finishes, and is 0 until then.
     */
    private double latitude;
    private double longitude;
    private ActivityHelper navigator;

    private RangeHelpPresenter helpPresenter;

    @Override
    protected void initView() {
        StatusBarUtils2.setStatusBar(this);
        setContentView(R.layout.layout_rescue);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Type 1151 reloads around the stored center. Type 1115 carries latitude in the second slot
     * and longitude in the third, unboxed from Double, and loads at that point before moving the
     * camera there. Those values are not written to the latitude/longitude fields here.
     */
    @Override
    public void onMessageEvent(Tuple tuple) {
        super.onMessageEvent(tuple);
        int type = tuple.getType();
        if (type == 1151) {
            loadHelpsNearby(latitude, longitude);
        }
        if (type == 1115) {
            double lat = (Double) tuple.getSecond();
            double lon = (Double) tuple.getThird();

            loadHelpsNearby(lat, lon);
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(lat, lon)));
        }

    }

    /**
     * Views are bound before initMap looks up the map view. The presenter and map exist before the
     * permission callback can start a fix.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initMap(savedInstanceState);
        setTranslucentWindow();
        setMapListeners();

    }

    /**
     * Creates the presenter and navigator, then takes the AMap from the view. mapView.onCreate
     * receives the saved state before the map is used. Registering this activity as location
     * source with my-location enabled lets the map hand its listener to activate, and
     * onLocationChanged then feeds positions to that listener.
     */
    private void initMap(Bundle savedInstanceState) {
        helpPresenter = new RangeHelpPresenter(this);
        navigator = new ActivityHelper(this);
        mapView = (MapView) findViewById(R.id.mapView);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap = mapView.getMap();
        mapView.onCreate(savedInstanceState);
        //显示蓝点  设置定位源
        aMap.setLocationSource(this);
        //是否显示我的位置
        aMap.setMyLocationEnabled(true);
        //是否可以触发定位并显示当前位置
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
    }

    /**
     * Back closes the screen, the two help labels open the user's releases and the release-type
     * chooser, and the search bar opens DetailAddressActivity with the last fixed city, which is
     * null before any fix.
     */
    @OnClick({R.id.toolbar_left, R.id.tv_mine_help, R.id.tv_help, R.id.lin_search_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.tv_mine_help:
                navigator.startActivity(MineReleaseActivity.class);
                break;
            case R.id.tv_help:
                navigator.startActivity(ReleaseTypeActivity.class);

                break;
            case R.id.lin_search_title:
                DetailAddressActivity.start(this, city);

                break;
        }
    }

    /**
     * Only stores the listener. Location requests are started separately by setTranslucentWindow
     * and onResume.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        locationChangedListener = listener;
    }

    /**
     * Clears the listener, then stops and destroys the client. Setting the client to null lets
     * startLocation build a fresh one later.
     */
    @Override
    public void deactivate() {
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    //获取定位权限后开始定位
    public void setTranslucentWindow() {
        LocationHelper.runWithPermission(this, new Runnable() {
            @Override
            public void run() {
                startLocation();
            }
        });
    }

    /**
     * Does nothing while a client exists, so repeated calls cannot start a second request. The new
     * client asks for a single high-accuracy fix, delivered to onLocationChanged.
     */
    private void startLocation() {
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            //设置定位回调监听
            locationClient.setLocationListener(this);

            //初始化AMapLocationClientOption对象
            locationOption = new AMapLocationClientOption();
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //只定位一次
            locationOption.setOnceLocation(true);
            //给定位客户端对象设置定位参数
            locationClient.setLocationOption(locationOption);
            //启动定位
            locationClient.startLocation();
        }
    }

    private void setMapListeners() {
        //监听对放大缩小或移动事件
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {

            @Override
            public void onTouch(MotionEvent event) {
                cameraMoved = true;
            }
        });

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                cameraMoved = true;
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Only a flagged change counts: the camera target becomes the new center, helps
                // are requested there, and the flag is cleared.
                if (cameraMoved) {
                    LatLng target = cameraPosition.target;
                    latitude = target.latitude;
                    longitude = target.longitude;
                    loadHelpsNearby(latitude, longitude);
                    cameraMoved = false;
                }
            }
        });

        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // First load once the map is ready. Before any fix arrives, this uses the 0,0
                // defaults together with the current viewport.
                loadHelpsNearby(latitude, longitude);
            }
        });
        /**
         * 求助点击事件：弹出详情窗口(1.图片 2.求助内容 3.地址)
         */
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The title is the list index set in onHelpDetailLoaded, and markers with an empty
                // title are ignored. The dialog's click opens ReleaseHelpDetailActivity for that
                // entry, and the camera centers on it first. Returning true consumes the click.
                String index = marker.getTitle();
                if (!StringUtil.isEmpty((CharSequence) index)) {
                    HelpBean.DataBean dataBean = helpList.get(Integer.valueOf(index));
                    String picUrl = dataBean.getPicUrl();
                    String address = dataBean.getAddress();
                    String remark = dataBean.getRemark();
                    double latitude = dataBean.getTLatitude();
                    double longitude = dataBean.getTLongtitude();

                    HelpDetailDialog dialog = new HelpDetailDialog(RescueActivity.this);
                    dialog.setIconList(picUrl);
                    dialog.setContent(remark);
                    dialog.setAddress(address);
                    dialog.setOnDialogClickListener(new HelpDetailDialog.OnDialogClickListener() {
                        @Override
                        public void onClick() {
                            ReleaseHelpDetailActivity.start(RescueActivity.this, dataBean, "RescueActivity");
                        }
                    });
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(latitude, longitude)));
                    dialog.show();
                }
                return true;
            }
        });


    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Fixes are dropped while no listener is active, for example between onPause and onResume.
        if (locationChangedListener != null && aMapLocation != null) {
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                // On success the map zooms to level 14, and the code stores position and city and
                // marks the fix obtained. It then centers the map, passes the fix to the map's
                // listener for the position dot, and loads helps. A non-zero error code is logged
                // with its info and shown as a toast.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
                latitude = aMapLocation.getLatitude();
                longitude = aMapLocation.getLongitude();
                city = aMapLocation.getCity();
                locationFixed = true;
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(latitude, longitude)));

                locationChangedListener.onLocationChanged(aMapLocation);
                loadHelpsNearby(latitude, longitude);
            } else {
                String errText = "定位失败";
                Log.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                Toast.makeText(getApplicationContext(), errText, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The distance sent is measured between the south-west and north-east corners of the visible
     * bounds, so it is the viewport diagonal. The center is passed in separately, so it need not
     * be the viewport's own center, as with the 1115 event.
     */
    private void loadHelpsNearby(double latitude, double longitude) {
        VisibleRegion visibleRegion = aMap.getProjection().getVisibleRegion();
        LatLng farLeft = visibleRegion.farLeft;
        LatLng farRight = visibleRegion.farRight;
        LatLng nearLeft = visibleRegion.nearLeft;
        LatLng nearRight = visibleRegion.nearRight;
        LatLngBounds latLngBounds = visibleRegion.latLngBounds;
        LatLng southwest = latLngBounds.southwest;
        LatLng northeast = latLngBounds.northeast;

        double latitudeL = southwest.latitude;
        double longitudeL = southwest.longitude;
        double latitudeR = northeast.latitude;
        double longitudeR = northeast.longitude;

        //距离
        double distance = GeoCalculator.getInstance().calculateDistance(longitudeL, latitudeL, longitudeR, latitudeR);

        helpPresenter.loadRangeHelp(distance, latitude, longitude);
    }

    
    @Override
    public void onDestroy() {
        // Destroys the map view and any client still held. After onPause the client is already
        // null.
        super.onDestroy();
        //销毁地图
        mapView.onDestroy();
        if (null != locationClient) {
            locationClient.onDestroy();
        }
    }


    /**
     * 方法必须重写
     */
    @Override
    public void onResume() {
        // Restores the listener parked by onPause. If the pause interrupted a request that had not
        // yet fixed, the request is started again. Without a parked listener, no location work
        // happens here.
        super.onResume();
        mapView.onResume();
        if (pausedListener != null) {
            activate(pausedListener);
            pausedListener = null;
            if (resumeLocation) {
                resumeLocation = false;
                startLocation();
            }
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        // Parks the listener and records whether a started request was still waiting for its first
        // fix, then deactivates, which destroys the client. Example: pausing after permission was
        // granted but before any fix leaves locationClient non-null and locationFixed false.
        // resumeLocation becomes true, so onResume calls startLocation again.
        super.onPause();
        pausedListener = locationChangedListener;
        resumeLocation = locationClient != null && !locationFixed;
        deactivate();
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Map view state goes into the same bundle that onCreate later passes to mapView.onCreate.
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }


    @Override
    public void onHelpDetailLoaded(HelpBean helpBean) {
        // All markers are cleared first, so a null or non-200 response leaves the map empty while
        // helpList keeps its old contents.
        aMap.clear();
        if (helpBean != null && 200 == helpBean.getCode()) {
            helpList = helpBean.getData();

            // Each entry gets a marker at its coordinates whose title is its list index, which
            // onMarkerClick turns back into the entry. Types 1, 2 and 3 select an icon; any other
            // type leaves the resource id at 0.
            for (int i = 0; i < helpList.size(); i++) {
                int type = helpList.get(i).getType();
                double latitude = helpList.get(i).getTLatitude();
                double longitude = helpList.get(i).getTLongtitude();
                //按求助类型选择标记图标
                int image = 0;
                switch (type) {
                    case 1:
                        image = R.mipmap.accident;
                        break;
                    case 2:
                        image = R.mipmap.help_green;
                        break;
                    case 3:
                        image = R.mipmap.congestion;
                        break;
                    default:
                        break;
                }

                aMap.addMarker(new MarkerOptions()
                        .title(i + "")
                        .position(new LatLng(latitude, longitude))
                        .icon(BitmapDescriptorFactory
                                .fromResource(image)));
            }
        }
    }
}
