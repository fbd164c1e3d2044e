/*
 * Lets the user type a place name, shows matching POI suggestions in a list over a map, and on a
 * tap posts the chosen name and coordinates on the event bus before closing. Each edit in the
 * search field clears the shared tipsList and calls searchPoi. Results arrive in onPoiLoaded, are
 * appended to tipsList, and are drawn by showTips through a fresh adapter. Separately, initData
 * asks for location permission and starts a one-shot AMap location client. The map hands over its
 * listener through activate, and onLocationChanged centres the camera and forwards each fix to
 * that listener. onPause calls deactivate, which stops and discards the client.
 */
package com.example.tianheng.driver.shenxing.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.amap.api.maps.model.LatLng;
import com.example.tianheng.driver.R;
import com.example.tianheng.driver.adapter.PoiSearchAdapter;
import com.example.tianheng.driver.model.PoiBean;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.shenxing.home.route.PoiSearcher;
import com.example.tianheng.driver.shenxing.home.route.contract.PoiCallbacks;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.EventBusUtils;
import com.example.tianheng.driver.util.LocationHelper;
import com.example.tianheng.driver.util.StatusBarUtils2;
import com.example.tianheng.driver.util.StringUtil;
import com.example.tianheng.driver.util.Tuple;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the map's LocationSource, the location client's listener and the POI search's
 * listener, so all three kinds of callback land in this activity.
 */
public class DetailAddressActivity extends BaseActivity<Object> implements  AMapLocationListener, LocationSource,PoiCallbacks.PoiListener {

    @BindView(R.id.toolbar_left)
    ImageView toolbarLeft;
    @BindView(R.id.et_search_title)
    EditText etSearchTitle;
    @BindView(R.id.lv_detail_address)
    ListView lvDetailAddress;
    @BindView(R.id.delete)
    ImageView delete;

    private AMap aMap;
    private MapView mapView;
    // 定位声明类
    private AMapLocationClient locationClient;
    //定义了一个配置AMapLocationClientOption对象
    private AMapLocationClientOption locationOption;
    /**
     * Set by activate and cleared by deactivate; onLocationChanged forwards fixes only while it is
     * non-null.
     */
    private OnLocationChangedListener locationListener;

    /**
     * Written by each successful location fix and by a picked suggestion, whose coordinates are
     * then posted.
     */
    private double latitude, longitude;
    private ActivityHelper loadingDialog;
    /**
     * Read from the "city" extra by setTranslucentWindow; searchPoi turns null into an empty
     * string.
     */
    private String cityName;

    private PoiSearchAdapter tipsAdapter;
    private PoiSearcher poiPresenter;
    /**
     * Cleared on every text change and appended to by onPoiLoaded; the same list backs the adapter
     * built in showTips.
     */
    private List<PoiBean.TipsBean> tipsList = new ArrayList<>();
    private String currentKeyword;
    /**
     * Snapshot of the field's text taken when the watcher is attached.
     */
    private String initialKeyword;

    @Override
    protected void initView() {
        setContentView(R.layout.layout_detail_address);
    }

    /**
     * Puts the city under the extra key "city", which setTranslucentWindow reads back from the
     * intent's extras.
     */
    public static void start(Context context, String city) {
        Intent intent = new Intent();
        intent.setClass(context, DetailAddressActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("city", city);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView = (MapView) findViewById(R.id.mMapView);
        // Binding must run before the delete icon is used two lines below, since the @BindView
        // fields are null until then.
        ButterKnife.bind(this);
        StatusBarUtils2.setStatusBar(this);
        delete.setVisibility(View.GONE);
        //输入提示搜索
        poiPresenter = new PoiSearcher(this);

        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap = mapView.getMap();
        // The MapView gets onCreate with the saved state here, and resume, pause, destroy and
        // save-state are forwarded in the lifecycle methods below.
        mapView.onCreate(savedInstanceState);

        //设置定位监听
        aMap.setLocationSource(this);
        //启用定位图层
        aMap.setMyLocationEnabled(true);
        // 设置默认定位按钮是否显示，非必需设置。
        aMap.getUiSettings().setMyLocationButtonEnabled(true);

        setTranslucentWindow();
        // Runs last, after poiPresenter and aMap exist, because the watcher and location callbacks
        // both use them.
        initData();
    }

    private void setTranslucentWindow() {
        cityName = getIntent().getExtras().getString("city");
    }

    @Override
    public void onPoiLoaded(PoiBean inputtipsResponse) {
        // Only an infocode of "10000" is handled; any other code leaves the list as it was.
        if (inputtipsResponse.getInfocode().equals("10000")) {
            List<PoiBean.TipsBean> tips = inputtipsResponse.getTips();
            // Non-empty tips are appended to tipsList, which the last text change cleared, and the
            // list is redrawn; null or empty tips hide it.
            if (tips != null && tips.size() > 0) {
                lvDetailAddress.setVisibility(View.VISIBLE);
                tipsList.addAll(tips);
                showTips(tipsList);
            } else {
                lvDetailAddress.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showError(Throwable error) {
        super.showError(error);
        // After the base class reports the error, the suggestion list is hidden.
        lvDetailAddress.setVisibility(View.GONE);
    }


    private void initData() {
        loadingDialog = new ActivityHelper(DetailAddressActivity.this);
        initSearchWatcher();
        //获取权限以及定位
        LocationHelper.runWithPermission(DetailAddressActivity.this, new Runnable() {
            @Override
            public void run() {
                startLocation();
            }
        });

    }

    /**
     * Builds a new adapter for each batch of results, sizes the ListView to its rows, and sets
     * what a tap does.
     */
    private void showTips(final List<PoiBean.TipsBean> tips) {

        tipsAdapter = new PoiSearchAdapter(DetailAddressActivity.this, tips);
        lvDetailAddress.setAdapter(tipsAdapter);
        tipsAdapter.notifyDataSetChanged();

        // Measures the first row with unspecified specs (0, 0) to get one row's height; tips is
        // never empty here because onPoiLoaded calls this only after adding at least one tip.
        View itemView = tipsAdapter.getView(0, null, lvDetailAddress);
        itemView.measure(0, 0);
        int itemHeight = itemView.getMeasuredHeight();
        // At most four rows are visible. With 60px rows, 7 tips give a 240px list, and 4 or fewer
        // give 60px per tip.
        if (tips.size() > 4) {
            ViewGroup.LayoutParams params = lvDetailAddress.getLayoutParams();
            params.height = itemHeight * 4;
            lvDetailAddress.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = lvDetailAddress.getLayoutParams();
            params.height = itemHeight * tips.size();
            lvDetailAddress.setLayoutParams(params);
        }
        //设置点击listview的条目
        lvDetailAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes the same list the adapter displays.
                final PoiBean.TipsBean bean = tips.get(position);
                Object name = bean.getName();
                Object adcode = bean.getAddress();
                Object location = bean.getLocation();
                if (name instanceof String) {
                    // Address then name, e.g. "A Road" and "B Park" give "A RoadB Park"; setting
                    // the text also fires afterTextChanged, which clears tipsList and starts a new
                    // search.
                    etSearchTitle.setText(""+ adcode + name);
                    //将光标定位到文字最后
                    int selectionEnd = etSearchTitle.length();
                    etSearchTitle.setSelection(selectionEnd);
                }
                if (location instanceof String) {
                    if (!StringUtil.isEmpty(""+ location)) {
                        // location holds "longitude,latitude": "116.4,39.9" gives longitude 116.4
                        // and latitude 39.9.
                        String[] split = (String.valueOf(location)).split(",", 2);
                        if (split != null && split.length > 0) {
                            longitude = Double.parseDouble(split[0]);
                            latitude = Double.parseDouble(split[1]);
                            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(latitude, longitude)));
                            aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
                            //发送选中的地址
                            EventBusUtils.post(new Tuple(1115, name,latitude, longitude));
                            finish();
                        }
                    }
                }
            }
        });
    }

    //开始定位
    private void startLocation() {
        // Builds and starts the client only when none exists; deactivate sets it back to null.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getApplicationContext());
            locationClient.setLocationListener(this);
            //初始化定位参数
            locationOption = new AMapLocationClientOption();
            //设置定位高精度模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置是否返回地址信息（默认返回地址信息）
            locationOption.setNeedAddress(true);
            //设置是否只定位一次,默认为false
            locationOption.setOnceLocation(true);
            //设置是否强制刷新WIFI，默认为强制刷新
            locationOption.setWifiActiveScan(true);
            //设置是否允许模拟位置,默认为false，不允许模拟位置
            locationOption.setMockEnable(false);
            //设置定位间隔,单位毫秒,默认为2000ms
            locationOption.setInterval(2000);

            //设置定位参数
            locationClient.setLocationOption(locationOption);
            //开始定位
            locationClient.startLocation();
        }
    }



    private void initSearchWatcher() {
        // Taken before the listener is added, so it holds whatever text the layout provides.
        initialKeyword = etSearchTitle.getText().toString();
        etSearchTitle.addTextChangedListener(searchTextWatcher);
    }

    /**
     * Assigned at construction, so it already exists when initSearchWatcher attaches it in
     * onCreate.
     */
    private TextWatcher searchTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The delete icon is shown only while the field holds text.
            if (s.toString().length() > 0){
                delete.setVisibility(View.VISIBLE);
            }else {
                delete.setVisibility(View.GONE);
            }
            // Cleared first so results for the new keyword are not appended to those of the
            // previous one.
            tipsList.clear();
            currentKeyword = s.toString();

            // Empty text hides the list without sending a request.
            if (StringUtil.isEmpty(currentKeyword)) {
                lvDetailAddress.setVisibility(View.GONE);
            } else {
                lvDetailAddress.setVisibility(View.VISIBLE);
                searchPoi(currentKeyword);
            }

        }
    };


    private void searchPoi(String keywords) {
        cityName = (cityName == null ? "" : cityName);
        // The reply comes back through onPoiLoaded on success or showError on failure.
        poiPresenter.searchPoi(
                keywords,  "",  "",  "" ,  true ,  "all-" ,  "YOUR_AMAP_WEB_API_KEY");
    }

    @OnClick({R.id.toolbar_left, R.id.delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.delete:
                // Clearing the text fires afterTextChanged, which hides the delete icon and the
                // list.
                etSearchTitle.getText().clear();
                break;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {

        // Fixes are ignored until the map has called activate, and again after deactivate.
        if (null != locationListener && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                // Zooms to 14 first, then centres on the new fix.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
                latitude = amapLocation.getLatitude();
                longitude = amapLocation.getLongitude();
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(latitude, longitude)));

                // Passing the fix to the map's listener is what draws the location dot.
                locationListener.onLocationChanged(amapLocation);// 显示系统小蓝点

            } else {
                // A non-zero error code is logged with its info and a failure toast is shown.
                Log.e("AmapError","location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                Toast.makeText(getApplicationContext(),"定位失败",Toast.LENGTH_LONG).show();
            }
        }
    }



    //定位回调监听
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        locationListener = listener;

    }

    //停止定位
    @Override
    public void deactivate() {
        // Stops and destroys the client and drops it, so a later startLocation would build a new
        // one.
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // The client is already null if deactivate ran from onPause, hence the check.
        if (null != locationClient) {
            locationClient.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Location stops whenever the screen leaves the foreground; onResume does not start it
        // again.
        deactivate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        mapView.onSaveInstanceState(outState);
    }
}
