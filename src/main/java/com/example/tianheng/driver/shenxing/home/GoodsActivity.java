/*
 * Shows a goods screen with three tabs over a map, takes one location fix, and tells the goods
 * lists what to query by broadcast. A successful fix stores the coordinates and a city name, looks
 * up that city's area code in the area.json asset, and sends a package-local broadcast with area
 * code, query type, coordinates and city. Clicks on the city or surroundings header switch the
 * query type and broadcast again, and choosing a tab switches which header is shown. Event-bus
 * messages change the header text, and type 1123 closes the screen. onPause stops the location
 * client, and onResume restarts it if no fix had arrived.
 */
package com.example.tianheng.driver.shenxing.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.example.tianheng.driver.adapter.TabPagerAdapter;
import com.example.tianheng.driver.model.AreaBean;
import com.example.tianheng.driver.model.DateBean;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.shenxing.home.GoodsFragment.ConfigureGoodsFragment;
import com.example.tianheng.driver.shenxing.home.GoodsFragment.MineGoodsFragment;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.AssetReader;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.LocationHelper;
import com.example.tianheng.driver.util.SpUtils;
import com.example.tianheng.driver.util.StatusBarUtils2;
import com.example.tianheng.driver.util.StringUtil;
import com.example.tianheng.driver.util.TabLayoutUtil;
import com.example.tianheng.driver.util.Tuple;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the map's location source: the map hands a listener to activate and takes it back
 * through deactivate, while the location client delivers fixes to onLocationChanged.
 */
public class GoodsActivity extends BaseActivity implements AMapLocationListener, LocationSource {
    @BindView(R.id.title)
    TextImageView title;

    @BindView(R.id.tab_goods)
    TabLayout tabLayout;

    @BindView(R.id.viewpager_goods)
    ViewPager viewPager;

    //存放Fragment的集合
    private List<Fragment> fragments = new ArrayList<>();

    //存放Tab的集合
    private List<String> tabTitles = new ArrayList<>();
    private MapView mapView;
    /**
     * Ends up referring to the fragment at tab position 2, because initTabs reassigns it for
     * positions 1 and 2 in turn; the tab listener relies on this when it reloads that tab.
     */
    private ConfigureGoodsFragment configureFragment;

    /**
     * Comma-joined names from the last type 1132 message, e.g. entries named A, B and C give
     * "A,B,C".
     */
    private String carNames;
    //记录遍历区域数据集
    private List<DateBean> areaList = new ArrayList<>();

    //区域Id
    private String areaCode;

    //默认查询状态 1城市查询  2 周边查询
    private int queryType = 1;

    @BindView(R.id.toolbar_left)
    ImageView toolbarLeft;

    @BindView(R.id.lin_loc_title)
    LinearLayout linLocTitle;

    //tv_city_title
    @BindView(R.id.tv_city_title)
    TextView tvCityTitle;

    //tv_periphery_title
    @BindView(R.id.tv_periphery_title)
    TextView tvPeripheryTitle;

    //图层控制器
    private AMap aMap;

    //定位变化监听
    private LocationSource.OnLocationChangedListener locationChangedListener;
    //定位客户端
    private AMapLocationClient locationClient;
    //定位客户端参数设置
    private AMapLocationClientOption locationOption;

    @BindView(R.id.lin_point_title)
    LinearLayout linPointTitle;

    @BindView(R.id.tv_city_title_arrows)
    TextView tvCityTitleArrows;

    @BindView(R.id.tv_periphery_title_arrows)
    TextView tvPeripheryTitleArrows;
    /**
     * Copied from the city title text just before the area lookup, so it is "北京" when no fix has
     * replaced the default title.
     */
    private String cityName;
    private ActivityHelper contextHelper;
    /**
     * Phone number read once in onCreate and passed to reloadGoods each time tab position 2 is
     * chosen.
     */
    private String phone;

    @Override
    protected void initView() {
        setContentView(R.layout.layout_goods_home);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onMessageEvent(Tuple message) {
        super.onMessageEvent(message);
        int type = message.getType();
        // Type 1131 picks a header by the first entry of the shown list: "1" or "3" shows the
        // point header with the city and "中国", "2" shows the location header with the city and
        // "周边", and any other value changes nothing; the list must not be empty.
        if (type == 1131) {
            String cityName = (String) message.getFirst();
            List<String> showList = (List) message.getSecond();
            //显示名集合
            List<DateBean> dateBeans = (List<DateBean>) message.getThird();

            String ftpeName = showList.get(0);
            if (ftpeName.equals("1") || ftpeName.equals("3")) {
                linPointTitle.setVisibility(View.VISIBLE);
                linLocTitle.setVisibility(View.GONE);

                title.setVisibility(View.GONE);

                //赋值
                tvCityTitleArrows.setText(cityName);
                tvPeripheryTitleArrows.setText("中国");
            }
            if (ftpeName.equals("2")) { //周边查询
                linPointTitle.setVisibility(View.GONE);
                linLocTitle.setVisibility(View.VISIBLE);

                title.setVisibility(View.GONE);

                //切换到周边显示
                tvCityTitle.setText(cityName);
                tvPeripheryTitle.setText("周边");
            }
        }

        // Type 1132 joins the car names of the selected entries with commas and writes the result
        // to both header labels; an empty list leaves carNames as it was.
        if (type == 1132) {
            //显示名集合
            List<DateBean> selectedList = (List<DateBean>) message.getThird();
            //显示名
            for (int i = 0; i < selectedList.size(); i++) {
                if (i == 0) {
                    carNames = selectedList.get(i).getCarname();
                } else {
                    carNames = carNames + "," + selectedList.get(i).getCarname();
                }
            }
            tvPeripheryTitleArrows.setText(carNames);
            tvPeripheryTitle.setText(carNames);
        }

        if (type == 1123) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the bound fields are used below, since they are null until
        // then.
        ButterKnife.bind(this);
        mapView = findViewById(R.id.mapView);
        title.setText("精品货源");
        title.setIconVisible(false);
        tvCityTitle.setSelected(true);
        // This default city is what readCityName returns until a location fix supplies another
        // city name.
        tvCityTitle.setText("北京");
        tvCityTitleArrows.setText("北京");
        contextHelper = new ActivityHelper(this);
        StatusBarUtils2.setStatusBarDarkMode(this);
        phone = SpUtils.getString(this, "phone");

        // Sets up the map and its location source, then starts location through
        // LocationHelper.runWithPermission; the fix itself is handled later in onLocationChanged.
        setTranslucentWindow();
        // The tabs send their first query broadcasts here, carrying whatever coordinates and area
        // code are stored at that moment: 0.0 and null if no fix has been handled.
        initTabs();
    }

    private void setTranslucentWindow() {
        if (aMap == null) {
            //初始化地图控制器对象
            aMap = mapView.getMap();
        }
        aMap = mapView.getMap();
        // Registering this activity as location source makes the map call activate with the
        // listener that onLocationChanged checks before it accepts a fix.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        LocationHelper.runWithPermission(this, new Runnable() {
            @Override
            public void run() {
                startLocation();
            }
        });
    }

    /**
     * 计算当前城市的区域编码 并发送广播查询货源
     */
    private void loadAreasAndQuery() {
        // cityName comes from the title text, which onLocationChanged has just set when the fix
        // had a city.
        readCityName();
        //解析名称和编码
        Map<String, AreaBean> areaBeans = (Map<String, AreaBean>) JsonUtils.fromJsonType(AssetReader.readAsset("area.json", this), new TypeToken<Map<String, AreaBean>>() {
        }.getType());
        // Flattens the second level of the area tree, the children of each top-level entry, into
        // DateBean entries whose carname is the area name and carcode its id.
        for (Map.Entry<String, AreaBean> entry2 : areaBeans.entrySet()) {
            AreaBean area = entry2.getValue();
            for (Map.Entry<String, AreaBean> entry3 : area.getChilds().entrySet()) {
                //获取地址名称和编码
                AreaBean mAreaBeans = entry3.getValue();
                String addrName = mAreaBeans.getAddrName();
                String addrCode = mAreaBeans.getId();
                DateBean selectBean = new DateBean();
                selectBean.setCarname(addrName);
                selectBean.setCarcode(addrCode);
                areaList.add(selectBean);
            }
        }

        // Takes the first entry whose name equals cityName exactly; with no match, areaCode keeps
        // its earlier value, which is null on the first fix.
        for (int i = 0; i < areaList.size(); i++) {
            DateBean areaBean = areaList.get(i);
            if (areaBean.getCarname().equals(cityName)) {
                areaCode = areaBean.getCarcode();
                break;
            }
        }

        //查询货源--待装区域
        sendQueryBroadcast(queryType, longitude, latitude);

    }

    /**
     * 读取标题栏显示的城市名字
     */
    private void readCityName() {
        cityName = tvCityTitle.getText().toString();
    }

    /**
     * 初始化Tab
     */
    private void initTabs() {
        tabTitles.add("我的货源");
        tabTitles.add("配货大厅");
        tabTitles.add("高频货主");
        // Position 0 gets a MineGoodsFragment; positions 1 and 2 each get a ConfigureGoodsFragment
        // told its position through the "position" argument, and a query broadcast is sent for
        // each, so two go out here.
        for (int i = 0; i < tabTitles.size(); i++) {
            if (i == 0) {
                fragments.add(new MineGoodsFragment());
            } else {
                //传递Tab位置
                Bundle bundle = new Bundle();
                bundle.putInt("position", i);
                configureFragment = new ConfigureGoodsFragment();
                configureFragment.setArguments(bundle);
                fragments.add(configureFragment);

                //查询货源--待装
                sendQueryBroadcast(queryType, longitude, latitude);
            }
        }

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(tabPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Tab 0 is selected before the listener below is added, so the listener does not run for
        // this first selection.
        tabLayout.getTabAt(0).select();

        //解决Tab线宽度跟标题一致
        tabLayout.post(() -> TabLayoutUtil.setIndicatorMargin(tabLayout, 15, 15));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Tabs 1 and 2 hide the title and show the location header, replacing the city
                // text with cityAddress only once a fix has set it; tab 0 shows the title again.
                if (position == 1 || position == 2) { //配货大厅 高频货主
                    //只有配货大厅是显示配货城市布局
                    title.setVisibility(View.GONE);
                    linPointTitle.setVisibility(View.GONE);
                    linLocTitle.setVisibility(View.VISIBLE);

                    if (!StringUtil.isEmpty(cityAddress)) {
                        //切换数据到配货大厅
                        tvCityTitle.setText(cityAddress);
                    }
                    tvPeripheryTitle.setText("周边");
                } else {
                    //只有配货大厅是显示配货城市布局
                    title.setVisibility(View.VISIBLE);
                    linLocTitle.setVisibility(View.GONE);
                }

                // Reloads through configureFragment, the position-2 fragment, passing the stored
                // coordinates as strings, "0.0" before any fix.
                if (position == 2) { //高频货主
                    configureFragment.reloadGoods(phone, cityAddress, 1, areaCode, String.valueOf(longitude), String.valueOf(latitude));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 开启定位
     */
    private void startLocation() {
        // A client is created only when none exists, so repeated calls do nothing until deactivate
        // drops it. It asks for a single high-accuracy fix with address, which is why onPause
        // restarts it only when no fix has come yet.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationClient.setLocationListener(this);
            locationOption = new AMapLocationClientOption();
            //定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置获得地址信息
            locationOption.setNeedAddress(true);
            //设置是单条还是多条
            locationOption.setOnceLocation(true);
            //设置是否主动扫描WIFI
            locationOption.setWifiActiveScan(true);
            //设置是否允许模拟位置
            locationOption.setMockEnable(false);
            locationOption.setInterval(2000);//设置定位间隔,单位毫秒
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        // The map passes its listener here; onLocationChanged ignores fixes while this field is
        // null.
        locationChangedListener = listener;
    }

    @Override
    public void deactivate() {
        // Destroys and drops the client, so startLocation can create a new one. onPause calls
        // this, and onResume restarts location if it was running before the first fix.
        locationChangedListener = null;
        if (locationClient != null) {
            //停止定位后，本地定位服务并不会被销毁
            locationClient.stopLocation();
            //销毁定位客户端，同时销毁本地定位服务。
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location client is normally already gone because onPause calls deactivate; this
        // destroys one still held.
        mapView.onDestroy();
        if (null != locationClient) {
            //销毁定位客户端，同时销毁本地定位服务。
            locationClient.onDestroy();
        }
    }

    /**
     * Coordinates of the last successful fix; they stay 0.0 until then and are sent as strings in
     * every query.
     */
    private double latitude;
    private double longitude;
    /**
     * City name from the last fix with its last character dropped; null until a fix with a city
     * arrives, and sent as addressName.
     */
    private String cityAddress;
    /**
     * Listener saved in onPause before deactivate clears it, and put back in onResume.
     */
    private LocationSource.OnLocationChangedListener pausedListener;
    private boolean restartLocation;
    /**
     * Set by the first successful fix and not reset anywhere in this class; onPause uses it to
     * decide whether a restart is needed.
     */
    private boolean locationFixed;

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes are ignored while no map listener is attached or when the error code is not 0, so
        // a failed fix leaves coordinates and city unchanged.
        if (locationChangedListener != null && amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                locationFixed = true;
                latitude = amapLocation.getLatitude();
                longitude = amapLocation.getLongitude();
                float accuracy = amapLocation.getAccuracy();
                String city = amapLocation.getCity();
                // Drops the last character of the city name, e.g. "北京市" becomes "北京". An empty
                // or missing city leaves the title as it is.
                if (!StringUtil.isEmpty(city)) {
                    cityAddress = city.substring(0, city.length() - 1);
                    tvCityTitle.setText(cityAddress);
                }
                //加载城市区域编码并发送广播进行查询
                loadAreasAndQuery();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the listener deactivate cleared, unless the map has already supplied a new one
        // through activate.
        if (locationChangedListener == null) {
            locationChangedListener = pausedListener;
        }
        if (restartLocation) {
            restartLocation = false;
            startLocation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Restart only a client that existed and had not yet produced a fix, since a single-fix
        // client has nothing left to do once it has one.
        restartLocation = locationClient != null && !locationFixed;
        pausedListener = locationChangedListener;
        deactivate();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * 点击事件处理
     */
    @OnClick({R.id.toolbar_left, R.id.tv_city_title, R.id.tv_periphery_title})
    public void onViewClicked(View view) {
        // The header labels store the chosen query type, 1 for city and 2 for surroundings, so
        // later broadcasts from location fixes reuse it; only the clicked label is marked
        // selected.
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.tv_city_title:
                tvCityTitle.setSelected(true);
                tvPeripheryTitle.setSelected(false);

                queryType = 1;
                //查询货源
                sendQueryBroadcast(queryType, longitude, latitude);
                break;
            case R.id.tv_periphery_title:  //周边区域
                tvCityTitle.setSelected(false);
                tvPeripheryTitle.setSelected(true);

                queryType = 2;
                //查询货源
                sendQueryBroadcast(queryType, longitude, latitude);
                break;
            default:
                break;
        }
    }

    /**
     * 发送查询货源广播
     */
    private void sendQueryBroadcast(int queryType, double longitude, double latitude) {
        // The parameters shadow the fields of the same names, and every call site passes those
        // fields.
        Intent intent = new Intent();
        intent.setAction("ConfigureGoodsFragment");
        // Setting the package limits delivery to receivers inside this app.
        intent.setPackage(getPackageName());
        Bundle bundle = new Bundle();
        // Every value is sent as a string; id and addressName may be null before the first fix.
        bundle.putString("id", areaCode);
        bundle.putString("queryType", String.valueOf(queryType));//1城市 2周边
        bundle.putString("longitude", String.valueOf(longitude));
        bundle.putString("latitude", String.valueOf(latitude));
        bundle.putString("addressName", cityAddress);
        intent.putExtras(bundle);
        sendBroadcast(intent); //发送广播
    }
}
