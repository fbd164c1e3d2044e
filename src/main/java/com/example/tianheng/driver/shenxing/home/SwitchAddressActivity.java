/*
 * Lets the user choose a city from a nationwide list or take the city from a one-shot location
 * fix. The list comes from area.json in assets, parsed into a province-to-city map. It is
 * flattened into SortModel rows with a first-letter group, sorted by pinyin and shown with a
 * letter side bar for jumping. filterAddresses rebuilds and narrows that list as the search text
 * changes. Picking a row posts a 1128 tuple, saves the name and finishes; the refresh button fixes
 * the location and posts a 1129 tuple with the city name.
 */
package com.example.tianheng.driver.shenxing.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.example.tianheng.driver.R;
import com.example.tianheng.driver.adapter.SortAdapter;
import com.example.tianheng.driver.model.AreaBean;
import com.example.tianheng.driver.model.DateBean;
import com.example.tianheng.driver.model.SortModel;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.AssetReader;
import com.example.tianheng.driver.util.EventBusUtils;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.LocationHelper;
import com.example.tianheng.driver.util.PinyinUtils;
import com.example.tianheng.driver.util.SpUtils;
import com.example.tianheng.driver.util.StatusBarUtils2;
import com.example.tianheng.driver.util.StringUtil;
import com.example.tianheng.driver.util.Tuple;
import com.example.tianheng.driver.view.PinyinComparator;
import com.example.tianheng.driver.view.TitleItemDecoration;
import com.example.tianheng.driver.view.WaveSideBar;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SwitchAddressActivity extends BaseActivity implements AMapLocationListener, LocationSource {
    @BindView(R.id.toolbar_left)
    ImageView toolbarLeft;
    @BindView(R.id.et_search_title)
    EditText etSearchTitle;
    @BindView(R.id.lin_search_title)
    LinearLayout linSearchTitle;
    @BindView(R.id.rel_refresh_loc)
    RelativeLayout relRefreshLoc;
    @BindView(R.id.title)
    TextImageView title;
    @BindView(R.id.tv_loc_name)
    TextView tvLocName;
    @BindView(R.id.recl_switch_address)
    RecyclerView reclSwitchAddress;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.sideBar)
    WaveSideBar mSideBar;

    private SortAdapter adapter;

    private LinearLayoutManager layoutManager;
    private PinyinComparator pinyinComparator;
    /**
     * The list instance shared with SortAdapter and TitleItemDecoration. filterAddresses refills
     * it in place rather than replacing it, so both keep seeing the rows on screen.
     */
    private List<SortModel> sortModels;

    private MapView mapView;
    /**
     * Flattened cities from every province. buildSortModels clears and refills it on each call.
     */
    private List<DateBean> allAreas = new ArrayList<>();
    /**
     * Starts empty for each activity instance and gains one entry per pick. The whole list is
     * posted with type 1128.
     */
    private List<DateBean> selectedAreas = new ArrayList();
    /**
     * Parsed area.json, kept so every filter pass can rebuild the full city list from it.
     */
    private Map<String, AreaBean> areaMap;
    /**
     * Read from the start intent. addressName is shown in tvLocName.
     */
    private String addressName;
    private String addressId;
    //声明定位回调监听器
    private LocationSource.OnLocationChangedListener locationChangedListener;
    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption;
    //地图
    private AMap aMap;


    @Override
    protected void initView() {
        setContentView(R.layout.layout_switch_address);
    }

    /**
     * Both values travel as extras in one bundle; onCreate reads them back through getExtras.
     */
    public static void start(Context context, String cityName, String cityId) {
        Intent intent = new Intent();
        intent.setClass(context, SwitchAddressActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("addressName", cityName);
        bundle.putString("addressId", cityId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * mapView.onCreate gets the saved state before the map is used. As location source with
     * my-location enabled, this activity receives the map's listener in activate. No fix is
     * requested until the refresh button is tapped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mapView = (MapView) findViewById(R.id.mapView);
        mapView.onCreate(savedInstanceState);
        StatusBarUtils2.setStatusBar(this);
        linSearchTitle.setVisibility(View.VISIBLE);
        title.setVisibility(View.GONE);
        tvLocName.setSelected(true);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap = mapView.getMap();

        //设置定位源
        aMap.setLocationSource(this);
        //是否显示我的位置
        aMap.setMyLocationEnabled(true);

        Bundle bundle = getIntent().getExtras();
        addressName = bundle.getString("addressName");
        addressId = bundle.getString("addressId");

        tvLocName.setText(addressName);
        initAddressList();

        initData();
    }

    /**
     * 初始化城市列表
     */

    private void initAddressList() {
        // The side bar listener reads adapter and layoutManager only when a letter is touched, so
        // it can be set before they are built below.
        pinyinComparator = new PinyinComparator();
        mSideBar.setOnTouchLetterChangeListener(new WaveSideBar.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                //该字母首次出现的位置
                int position = adapter.getPositionForLetter(letter.charAt(0));
                // getPositionForLetter returns -1 when no row has that letter. Otherwise the list
                // scrolls so the group's first row sits at the top.
                if (position != -1) {
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });

        // Top-level keys map to province AreaBeans whose getChilds holds their cities; only that
        // city level is listed.
        String areaStr = AssetReader.readAsset("area.json", this);
        areaMap = (Map<String, AreaBean>) JsonUtils.fromJsonType(areaStr, new TypeToken<Map<String, AreaBean>>() {
        }.getType());       //获取全国省、市数据

        //城市列表
        sortModels = buildSortModels(areaMap);

        // 根据拼音排序
        Collections.sort(sortModels, pinyinComparator);

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new SortAdapter(this, sortModels);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new SortAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes sortModels, which after filtering holds only the rows shown, so
                // the tapped row is found in a filtered list too.
                SortModel sortModel = sortModels.get(position);
                String cityName = sortModel.getName();
                String cityId = sortModel.getId();
                //跳回主界面，更新城市
                tvLocName.setText(cityName);

                DateBean dateBean = new DateBean();
                dateBean.setCarname(cityName);
                dateBean.setCarcode(cityId);

                // Adds the choice to selectedAreas, posts the whole list with type 1128, saves the
                // name under "city_name", then closes.
                selectedAreas.add(dateBean);
                EventBusUtils.post(new Tuple(1128, selectedAreas));
                SpUtils.putString(SwitchAddressActivity.this, "city_name", cityName);
                finish();
            }
        });

        TitleItemDecoration mDecoration = new TitleItemDecoration(this, sortModels);
        mRecyclerView.addItemDecoration(mDecoration);
        etSearchTitle.addTextChangedListener(searchWatcher);
    }


    /**
     * Works in two passes. The first flattens every province's child cities into allAreas, and the
     * second turns each into a SortModel. Names whose pinyin is empty are dropped. Rows come out
     * in map iteration order, so callers sort them afterwards.
     */
    private List<SortModel> buildSortModels(Map<String, AreaBean> areaMap) {

        allAreas.clear();
        List<SortModel> mSortAreas = new ArrayList<>();

        /** 获取各省下的所有市*/
        for (Map.Entry<String, AreaBean> perousmap : areaMap.entrySet()) {

            Map<String, AreaBean> cityMap = perousmap.getValue().getChilds();
            /** 遍历每个城市省下的市*/
            for (Map.Entry<String, AreaBean> cousmap : cityMap.entrySet()) {

                AreaBean area_Child = cousmap.getValue();
                String area_name = area_Child.getAddrName();
                String area_id = area_Child.getId();
                DateBean areaBean = new DateBean();

                areaBean.setCarname(area_name);
                areaBean.setCarcode(area_id);
                allAreas.add(areaBean);
            }
        }
        for (int i = 0; i < allAreas.size(); i++) {

            SortModel mAddressModel = new SortModel();
            mAddressModel.setName(allAreas.get(i).getCarname());
            mAddressModel.setId(allAreas.get(i).getCarcode());

//                汉字转换成拼音
            String pinyin = PinyinUtils.toPinyin(allAreas.get(i).getCarname());
            if (StringUtil.isEmpty((CharSequence) pinyin)) {
                continue;
            }
            // The group letter is the upper-cased first pinyin character when it falls in A-Z,
            // otherwise "#". Example: pinyin starting with "s" gives group "S", and one starting
            // with a digit gives "#".
            String sortString = pinyin.substring(0, 1).toUpperCase();

            if (sortString.matches("[A-Z]")) {

                mAddressModel.setLetters(sortString.toUpperCase());
            } else {
                mAddressModel.setLetters("#");
            }
            mSortAreas.add(mAddressModel);
        }

        return mSortAreas;
    }

    /**
     * Only afterTextChanged acts: it filters with the whole current text after every edit.
     */
    private TextWatcher searchWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


        }

        @Override
        public void afterTextChanged(Editable s) {

            filterAddresses(s.toString());
        }
    };

    /**
     * 根据输入框中的值来过滤数据并更新RecyclerView
     *
     * @param filterStr
     */
    private void filterAddresses(String filterStr) {
        // Empty text rebuilds the full list from areaMap, because earlier filters have overwritten
        // sortModels. Non-empty text is matched against the full list, also rebuilt from areaMap.
        // A city matches if its name contains the text, or if its pinyin
        // abbreviation as returned, lower-cased or upper-cased starts with it. The typed text
        // itself is never case-folded.
        List<SortModel> filterDateList = new ArrayList<>();

        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = buildSortModels(areaMap);
        } else {
            filterDateList.clear();
            for (SortModel sortModel : buildSortModels(areaMap)) {
                String name = sortModel.getName();
                // Three prefix checks cover an abbreviation as returned, lower-cased and
                // upper-cased. Example: if toPinyinAbbr returns "BJ", typing "bj" matches via the
                // lower-cased form and "BJ" matches via the unchanged one, but "Bj" matches none
                // of the three.
                if (name.indexOf(filterStr.toString()) != -1 ||
                        PinyinUtils.toPinyinAbbr(name).startsWith(filterStr.toString())

                        ||
                        PinyinUtils.toPinyinAbbr(name).toLowerCase().startsWith(filterStr.toString())
                        ||
                        PinyinUtils.toPinyinAbbr(name).toUpperCase().startsWith(filterStr.toString())

                ) {
                    filterDateList.add(sortModel);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        // The shared list is refilled in place, so the adapter and decoration keep pointing at it,
        // and then the view is redrawn.
        sortModels.clear();
        sortModels.addAll(filterDateList);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.toolbar_left, R.id.rel_refresh_loc, R.id.tv_loc_name})
    public void onViewClicked(View view) {
        // Only back and refresh have cases. Back finishes, and refresh starts a fix once location
        // permission is granted.
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();

                break;
            case R.id.rel_refresh_loc:
                LocationHelper.runWithPermission(this, new Runnable() {
                    @Override
                    public void run() {
                        startLocation();
                    }
                });
                break;

        }
    }

    /**
     * Does nothing while a client exists. Otherwise it requests a single high-accuracy fix with
     * address information, which supplies the city name, with mock locations disabled.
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
            //设置为true，表示返回地址信息。默认为false；
            locationOption.setNeedAddress(true);
            //只定位一次，获取location后停止定位；
            locationOption.setOnceLocation(true);
            //设置是否强制刷新WIFI，默认为true，强制刷新；
            locationOption.setWifiActiveScan(true);
            //禁止模拟定位，默认false,是允许模拟定位
            locationOption.setMockEnable(false);
            //设置定位间隔,单位毫秒,默认为2000ms，最低1000ms。
            locationOption.setInterval(2000);
            //给定位客户端对象设置定位参数
            locationClient.setLocationOption(locationOption);
            //启动定位
            locationClient.startLocation();
        }
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        // Only stores the listener, which onLocationChanged requires before it handles any fix.
        locationChangedListener = listener;
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Work happens only with an active listener and error code 0. The fix itself is not passed
        // to the listener.
        if (locationChangedListener != null && aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {

                //定位误差
                final float accuracy = aMapLocation.getAccuracy();
                double latitude = aMapLocation.getLatitude();
                double longitude = aMapLocation.getLongitude();

                String city = aMapLocation.getCity();
                // An empty city ends handling, so neither the label nor the event changes.
                if (TextUtils.isEmpty(city)) {
                    return;
                }
                // Drops the last character of the city name. Example: a four-character name
                // becomes its first three characters. The result is shown and posted with type
                // 1129.
                final String city_name = city.substring(0, city.length() - 1);
                tvLocName.setText(city_name);

                EventBusUtils.post(new Tuple(1129, city_name));


            }
        }
    }

    @Override
    public void deactivate() {
        // Also runs from onPause, so a pending fix is abandoned when the screen pauses and refresh
        // must be tapped again.
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }


    @Override
    public void onDestroy() {
        // Destroys the map view and any client still held. After onPause the client is already
        // null.
        super.onDestroy();
        mapView.onDestroy();
        if (locationClient != null) {
            locationClient.onDestroy();
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        // Unlike RescueActivity, nothing is parked here, and onResume does not restart location.
        super.onPause();
        mapView.onPause();
        deactivate();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Map view state goes into the bundle that onCreate later passes to mapView.onCreate.
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);

    }

    private void initData() {
    }

}
