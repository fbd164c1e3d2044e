/*
 * Lets a driver publish a roadside report (accident, help request or abnormal road condition) with
 * a description, up to four photos and a map location. On start it asks for location permission,
 * takes one high-accuracy fix, fills in the address and looks up province, city and district codes
 * from the bundled area.json. A map tap or drag moves the chosen point and reverse-geocodes a new
 * address. Picked photos come back through onActivityResult and are compressed into imageFiles. On
 * release the inputs are checked, the files are uploaded through ReleasePublisher, and the
 * returned URIs plus all stored fields go into the final publish call, whose result closes the
 * screen.
 */
package com.example.tianheng.driver.shenxing.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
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
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.example.tianheng.driver.R;
import com.example.tianheng.driver.model.AreaBean;
import com.example.tianheng.driver.model.DateBean;
import com.example.tianheng.driver.model.IconPathBean;
import com.example.tianheng.driver.model.ReleaseBean;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.shenxing.home.route.ReleasePublisher;
import com.example.tianheng.driver.shenxing.home.route.contract.ReleaseCallbacks;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.AssetReader;
import com.example.tianheng.driver.util.EventBusUtils;
import com.example.tianheng.driver.util.FileCallback;
import com.example.tianheng.driver.util.ImageCompressUtils;
import com.example.tianheng.driver.util.ImageSelectorUtils;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.LocationHelper;
import com.example.tianheng.driver.util.LogUtils;
import com.example.tianheng.driver.util.StatusBarUtils2;
import com.example.tianheng.driver.util.StringUtil;
import com.example.tianheng.driver.util.Tuple;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the map's location source and as the callback target for the one-shot location client,
 * map taps, reverse geocoding and ReleasePublisher results.
 */
public class ReleaseActivity extends BaseActivity<Object> implements AMapLocationListener,
        AMap.OnMapClickListener, LocationSource, GeocodeSearch.OnGeocodeSearchListener,
        ReleaseCallbacks.ReleaseListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.icon_title)
    ImageView iconTitle;
    @BindView(R.id.address)
    TextView address;//地址
    @BindView(R.id.et_accident)
    EditText etAccident;//事故描述
    @BindView(R.id.tv_release)
    TextView tvRelease;
    private MapView mapView;
    private AMap aMap;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    private OnLocationChangedListener locationListener;
    // True when a pause stopped the client before its one fix arrived.
    private boolean resumeLocation;
    /**
     * Set on the first successful fix, so that a later pause does not ask for location again.
     */
    private boolean locationFixed;

    private String provinceName;//地点-省
    private String cityName;//地点-市
    private String districtName;//地点-区
    private String provinceCode;//地点-省
    private String cityCode;//地点-市
    private String districtCode;//地点-区
    private Marker clickMarker;//单击添加的标记
    //地图是否被手势触摸过
    private boolean isMapTouched = false;
    /**
     * Both start at 0, which the release check reads as "no point chosen yet"; a fix, a map tap or
     * a drag sets them.
     */
    private double latitude;//纬度
    private double longitude;//经度

    private ArrayList<String> imagePaths;
    /**
     * Compressed copies of the current photo selection; this list, not the path list, is what gets
     * uploaded.
     */
    private List<File> imageFiles;
    private ReleasePublisher imageGridPresenter;
    private ActivityHelper toastHelper;

    private GeocodeSearch geocodeSearch;//地图逆解析

    @BindView(R.id.Linear)
    LinearLayout Linear;
    @BindView(R.id.name)
    TextView name;

    private int actionType;//1-交通事故 2-寻求帮助 3-路况异常
    /**
     * Replaced wholesale by event 1141; appended to here only when a camera shot is added to an
     * existing selection.
     */
    private ArrayList<String> selectedImagePaths;

    /**
     * Captured when release is pressed and read again after the image upload returns, so the
     * publish call uses the text as it was at that moment.
     */
    private String accidentText;
    private String addressText;

    /**
     * Flattened copies of the area.json tree, filled by resolveAreaCodes and searched by name.
     */
    private List<DateBean> provinceList = new ArrayList<>();//省
    private List<DateBean> cityList = new ArrayList<>();//市
    private List<DateBean> districtList = new ArrayList<>();//县

    //传入不同类型
    public static void start(Context context, int type) {
        // The "type" extra chooses the report kind (1–3) that initData reads back.
        Intent intent = new Intent(context, ReleaseActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        StatusBarUtils2.setStatusBarDarkMode(this);
        setContentView(R.layout.layout_release);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initData, because it writes to name and Linear.
        ButterKnife.bind(this);

        // The map is set up before location starts, so the location source is registered before
        // any fix can arrive.
        initMap(savedInstanceState);
        // Despite its name, this call only starts location once permission is held.
        setTranslucentWindow();
        initData();
    }

    /**
     * 高德地图初始化
     *
     * @param savedInstanceState 重载地图
     */
    private void initMap(Bundle savedInstanceState) {
        mapView = (MapView) findViewById(R.id.mapView);
        mapView.onCreate(savedInstanceState);//必须要写
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap = mapView.getMap();
        aMap.setLocationSource(this);//设置定位监听
        // Enabling the location layer makes the map call activate with its listener; until then
        // onLocationChanged drops fixes.
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setOnMapClickListener(this);//设置单击监听
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);

        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(true);

        // Gesture and camera listeners are added after the map exists, since both are set on aMap.
        initMapListeners();
    }

    private void initMapListeners() {
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                // 手势滑动地图时的操作
                isMapTouched = true;
            }
        });
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // 手势滑动地图后，地图将回调此方法，并返回地图最新的位置信息
                if (isMapTouched) {
                    isMapTouched = false;
                    LatLng target = cameraPosition.target;
                    latitude = target.latitude;
                    longitude = target.longitude;
                    if (clickMarker != null) {
                        // The marker exists only after a map tap; without one, a drag still moves
                        // the point and the address.
                        clickMarker.setPosition(target);
                    }
                    regeocodeLocation(target);
                }
            }
        });
    }

    private void initData() {
        selectedImagePaths = new ArrayList<>();
        imagePaths = new ArrayList<>();
        imageFiles = new ArrayList<>();
        toastHelper = new ActivityHelper(this);
        imageGridPresenter = new ReleasePublisher(this);
        // Shows the image grid with an empty list at first; later selections redraw it.
        imageGridPresenter.showImages(this, selectedImagePaths, Linear);

        // Defaults to 1 when the extra is absent; a value other than 1–3 leaves the title as the
        // layout sets it.
        actionType = getIntent().getIntExtra("type", 1);
        switch (actionType) {
            case 1:
                name.setText("交通事故");
                break;
            case 2:
                name.setText("寻求帮助");
                break;
            case 3:
                name.setText("路况异常");
                break;
        }
    }

    @OnClick({R.id.back, R.id.tv_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_release:
                // Checks run in order (description, photos, coordinates), and the first failure
                // shows a toast and stops.
                accidentText = etAccident.getText().toString();
                addressText = address.getText().toString();
                if (TextUtils.isEmpty(accidentText)) {
                    toastHelper.showToast("请输入交通事故描述");
                    return;
                }
                // Empty until compression has produced at least one file.
                if (imageFiles.size() <= 0) {
                    toastHelper.showToast("请上传事故图片");
                    return;
                }
                if (latitude <= 0 || longitude <= 0) {
                    toastHelper.showToast("请选择事故坐标");
                    return;
                }
                showLoading();
                // The loading shown here is hidden in onIconPathLoaded when the upload answers.
                imageGridPresenter.uploadAdPics(imageFiles);
                break;
        }
    }

    /**
     * 获取定位权限后开始定位
     */
    public void setTranslucentWindow() {
        LocationHelper.runWithPermission(this, new Runnable() {
            @Override
            public void run() {
                startLocation();
            }
        });
    }

    private void startLocation() {
        // Builds the client only when none exists, so repeated calls cannot stack clients;
        // deactivate nulls it so a later call builds a fresh one.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationClient.setLocationListener(this);
            locationOption = new AMapLocationClientOption();
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // One-shot mode: the client reports once and stops, which is why locationFixed and
            // resumeLocation track whether that single report came.
            locationOption.setOnceLocation(true);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    @Override
    public void onMessageEvent(Tuple event) {
        super.onMessageEvent(event);
        int messageCode = event.getType();
        // Event 1141 carries the current list of selected paths and replaces the whole field.
        if (messageCode == 1141) {
            selectedImagePaths = (ArrayList<String>) event.getFirst();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2101 matches the request code used in onIconPathsLoaded; a cancelled pick with no Intent
        // is ignored.
        if (requestCode == 2101 && data != null) {
            ArrayList<String> resultList = data.getStringArrayListExtra("select_result");
            boolean isCameraImage = data.getBooleanExtra("is_camera_image", false);
            if (isCameraImage) {
                //相机拍照时追加到已选图片之后
                if (selectedImagePaths.size() <= 0) {
                    showSelectedImages(resultList);
                } else {
                    selectedImagePaths.addAll(resultList);
                    showSelectedImages(selectedImagePaths);
                }
            } else {
                showSelectedImages(resultList);
            }
        }
    }

    /**
     * 显示选择的图片
     */
    private void showSelectedImages(ArrayList<String> resultList) {
        if (Linear != null) {
            // Clearing first makes imageFiles reflect only the list passed here, not the files
            // from earlier selections.
            imageFiles.clear();
            compressImages(resultList);
            imageGridPresenter.showImages(this, resultList, Linear);
        }
    }

    private void compressImages(ArrayList<String> resultList) {
        if (resultList != null && resultList.size() > 0) {
            ImageCompressUtils.compressImages(this, resultList, new FileCallback() {
                @Override
                public File convert(File s) {
                    // Each compressed file is added as its callback arrives, in whatever order the
                    // compressor delivers them.
                    imageFiles.add(s);
                    return s;
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Kept so that onLocationChanged can pass fixes on to the map's blue dot; null means the
        // map is not listening.
        locationListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {
        // Releases the client fully rather than just pausing it, so onResume must build a new one
        // through startLocation.
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        if (locationClient != null) {
            // Usually already null here, because onPause runs deactivate before destruction.
            locationClient.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        if (resumeLocation) {
            resumeLocation = false;
            startLocation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each pause stops and releases the location client and drops the map's listener; a fix
        // still awaited is asked for again on resume.
        resumeLocation = locationClient != null && !locationFixed;
        deactivate();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes that arrive while the map is not listening, or are null, are dropped without a
        // toast.
        if (locationListener != null && amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                // Zoom is set first and the centre afterwards, so the fix ends up centred at zoom
                // level 14.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
                latitude = amapLocation.getLatitude();
                longitude = amapLocation.getLongitude();//获取当前位置经度和纬度
                locationFixed = true;
                String addr = amapLocation.getAddress();
                address.setText(addr);

                String province = amapLocation.getProvince();//获取省
                String city = amapLocation.getCity();//获取市
                String district = amapLocation.getDistrict();//获取区

                // Each name loses its last character before lookup in area.json, e.g. a
                // five-character name becomes four. An empty name is kept as it is.
                cityName = TextUtils.isEmpty(city) ? city : city.substring(0, city.length() - 1);
                districtName = TextUtils.isEmpty(district) ? district : district.substring(0, district.length() - 1);
                provinceName = TextUtils.isEmpty(province) ? province : province.substring(0, province.length() - 1);

                // Codes are looked up right after the fix; if a name finds no match, that code
                // keeps its earlier value, which is null before any match.
                resolveAreaCodes(provinceName, cityName, districtName);

                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(latitude, longitude)));
                locationListener.onLocationChanged(amapLocation);// 显示系统小蓝点
            } else {
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                // On failure latitude and longitude keep their values, so release stays blocked
                // unless a map tap sets a point.
                Toast.makeText(getApplicationContext(), "定位失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void resolveAreaCodes(String provinceName, String cityName, String districtName) {
        // Reads and parses the whole asset on every call into a three-level map: province, then
        // city, then district.
        Map<String, AreaBean> areas = (Map<String, AreaBean>) JsonUtils.fromJsonType(AssetReader.readAsset("area.json", this),
                new TypeToken<Map<String, AreaBean>>() {
                }.getType());

        // Every province, city and district is copied into its own list as a name and code pair,
        // and the tree shape is dropped.
        for (Map.Entry<String, AreaBean> entry : areas.entrySet()) {
            AreaBean areaBean = entry.getValue();
            String addrName = areaBean.getAddrName();
            String id = areaBean.getId();
            DateBean dateBean = new DateBean();
            dateBean.setCarname(addrName);
            dateBean.setCarcode(id);
            provinceList.add(dateBean);
            Map<String, AreaBean> childs = areaBean.getChilds();//获取市
            for (Map.Entry<String, AreaBean> entry1 : childs.entrySet()) {
                AreaBean areaBean1 = entry1.getValue();
                String addrName1 = areaBean1.getAddrName();
                String id1 = areaBean1.getId();
                Map<String, AreaBean> childs1 = areaBean1.getChilds();//获取县
                DateBean bean = new DateBean();
                bean.setCarname(addrName1);
                bean.setCarcode(id1);
                cityList.add(bean);
                for (Map.Entry<String, AreaBean> entry2 : childs1.entrySet()) {
                    AreaBean areaBean2 = entry2.getValue();
                    String addrName2 = areaBean2.getAddrName();
                    String id2 = areaBean2.getId();
                    DateBean bean2 = new DateBean();
                    bean2.setCarname(addrName2);
                    bean2.setCarcode(id2);
                    districtList.add(bean2);
                }
            }
        }

        // Each level matches on exact name and takes the first hit, so where a name appears twice
        // the entry met first in iteration order wins.
        for (int i = 0; i < provinceList.size(); i++) {
            DateBean dateBean = provinceList.get(i);
            if (dateBean.getCarname().equals(provinceName)) {
                provinceCode = dateBean.getCarcode();
                break;
            }
        }

        for (int i = 0; i < cityList.size(); i++) {
            DateBean dateBean = cityList.get(i);
            if (dateBean.getCarname().equals(cityName)) {
                cityCode = dateBean.getCarcode();
                break;
            }
        }

        for (int i = 0; i < districtList.size(); i++) {
            DateBean dateBean = districtList.get(i);
            if (dateBean.getCarname().equals(districtName)) {
                districtCode = dateBean.getCarcode();
                break;
            }
        }
    }

    @Override
    public void onIconPathsLoaded(List<String> uploadedImages) {
        // Opens the selector with request code 2101 and a limit of four images, pre-selecting the
        // given paths; the choice returns through onActivityResult.
        ImageSelectorUtils.openImageSelectorWithOptions(this, 2101,
                false, true, (ArrayList<String>) uploadedImages, 4);
    }

    @Override
    public void onIconPathLoaded(IconPathBean iconPathBean) {
        hideLoading();
        // Only the string code "200" counts as a successful upload; the returned URIs are joined
        // with commas, for example "a,b", for the publish call.
        if (iconPathBean != null && "200".equals(iconPathBean.getCode())) {
            String uris = StringUtil.join(iconPathBean.getUris(), ',');
            // The publish call uses the address and description captured at release, the area
            // names and codes from the last fix, and the current coordinates.
            imageGridPresenter.pushRiverHelp(addressText,
                    cityCode, cityName, districtCode, districtName, uris,
                    provinceCode, provinceName, accidentText, latitude, longitude, actionType);
        } else if (iconPathBean != null) {
            toastHelper.showToast(iconPathBean.getMsg());
        }
    }

    @Override
    public void onReleaseLoaded(ReleaseBean releaseBean) {
        // Here success is the integer 200, unlike the string code checked for the upload.
        if (releaseBean != null && 200 == releaseBean.getCode()) {
            toastHelper.showToast("发布成功");
            // Event 1151 tells other listeners a report was published before this screen closes.
            EventBusUtils.post(new Tuple(1151));
            finish();
        } else {
            toastHelper.showToast(releaseBean.getMsg());
        }
    }

    /**
     * 单击地图获取的结果
     *
     * @param latLng 经纬度
     */
    @Override
    public void onMapClick(LatLng latLng) {
        // Removes every overlay, including the previous tap marker, so only one marker shows at a
        // time.
        aMap.clear();
        latitude = latLng.latitude;
        longitude = latLng.longitude;
        //逆编码
        regeocodeLocation(latLng);
        // The new marker becomes clickMarker, which later drags move along with the chosen point.
        clickMarker = aMap.addMarker(new MarkerOptions().
                position(new LatLng(latLng.latitude, latLng.longitude)).
                icon(BitmapDescriptorFactory.fromResource(R.mipmap.loc_small)));
    }

    private void regeocodeLocation(LatLng target) {
        LatLonPoint latLonPoint = new LatLonPoint(target.latitude, target.longitude);
        // Searches within 500 metres of the point, using AMap coordinates; the answer arrives
        // asynchronously in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }


    //逆编码
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // On any error or empty result the address text stays as it was, while the coordinates
        // have already moved.
        if (i != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null
                || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
        String format = regeocodeAddress.getFormatAddress();
        address.setText(format);
        LogUtils.error("mlog" + format);
    }

    //地址解析
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public boolean isEventBusEnabled() {
        // Returning true opts this screen into event-bus delivery, which onMessageEvent needs for
        // event 1141.
        return true;
    }
}
