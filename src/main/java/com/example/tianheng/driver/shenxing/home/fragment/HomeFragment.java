/*
 * Home screen for drivers: a map with a location layer, a banner carousel, and an auto-scrolling
 * list of goods for one city. The city comes either from a saved name or from a one-shot AMap
 * location fix. Both paths go through loadAreas, which turns the name into a code using area.json,
 * and then loadGoods, which asks HomePresenter for goods and banners. The presenter answers
 * through showExcellentGoods, showBanners and showError. Event-bus tuples, pull-to-refresh and the
 * fragment becoming visible all reload the list, and cityCode keeps its last value whenever a name
 * lookup finds no match.
 */
package com.example.tianheng.driver.shenxing.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.example.tianheng.driver.R;
import com.example.tianheng.driver.adapter.GoodsHomeAdapter;
import com.example.tianheng.driver.base.BaseFragment;
import com.example.tianheng.driver.model.AreaBean;
import com.example.tianheng.driver.model.BannerBean;
import com.example.tianheng.driver.model.DateBean;
import com.example.tianheng.driver.model.ReleaseBean;
import com.example.tianheng.driver.shenxing.home.BannerAddressActivity;
import com.example.tianheng.driver.shenxing.home.GoodsActivity;
import com.example.tianheng.driver.shenxing.home.GoodsDetailActivity;
import com.example.tianheng.driver.shenxing.home.RescueActivity;
import com.example.tianheng.driver.shenxing.home.Shoppping.WelfarespikeActivity;
import com.example.tianheng.driver.shenxing.home.SwitchAddressActivity;
import com.example.tianheng.driver.shenxing.home.SystemMessageActivity;
import com.example.tianheng.driver.shenxing.home.fragment.presenter.HomePresenter;
import com.example.tianheng.driver.shenxing.home.fragment.contract.HomeContract;
import com.example.tianheng.driver.shenxing.mine.WebViewActivity;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.AssetReader;
import com.example.tianheng.driver.util.ImageLoader;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.LocationHelper;
import com.example.tianheng.driver.util.SpUtils;
import com.example.tianheng.driver.util.StatusBarUtils;
import com.example.tianheng.driver.util.StatusBarUtils2;
import com.example.tianheng.driver.util.StringUtils;
import com.example.tianheng.driver.util.TabLayoutUtil;
import com.example.tianheng.driver.util.Tuple;
import com.example.tianheng.driver.view.AutoPollListView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment<Object> implements BGARefreshLayout.BGARefreshLayoutDelegate,
        AMapLocationListener, LocationSource, HomeContract.HomeView {
    @BindView(R.id.tv_tile_next)
    TextImageView tvTileNext;
    @BindView(R.id.title)
    TextImageView title;
    @BindView(R.id.toolbar_left)
    ImageView toolbarLeft;
    @BindView(R.id.tv_message)
    TextImageView tvMessage;
    @BindView(R.id.tv_volume)
    TextImageView tvVolume;
    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    @BindView(R.id.recl_goods)
    AutoPollListView reclGoods;
    @BindView(R.id.rel_more_goods)
    RelativeLayout relMoreGoods;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.banner)
    BGABanner banner;
    Unbinder unbinder;

    @BindView(R.id.bgaRefreshLayout)
    BGARefreshLayout refreshLayout;

    private HomePresenter presenter;
    private List<BannerBean.DataBean> banners;
    private ActivityHelper navigator;
    private String phone;
    @BindView(R.id.homeLinear)
    LinearLayout homeLinear;

    private List<ReleaseBean.DataBean> goodsList;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    private OnLocationChangedListener locationChangedListener;
    private AMap aMap;
    private MapView mapView;
    private GoodsHomeAdapter goodsAdapter;
    /**
     * Only grows: loadAreas appends every child area on each call and never clears it, and lookups
     * stop at the first matching name.
     */
    private List<DateBean> areaList = new ArrayList<>();
    private String currentTitle;
    private String cityName;
    /**
     * Used for loading until a name lookup matches or a type 1128 event replaces it;
     * onHiddenChanged restores this value when the title is empty.
     */
    private String cityCode = "110100";
    @BindView(R.id.image_loc_address)
    ImageView imageLocAddress;
    @BindView(R.id.lin_location_title)
    LinearLayout linLocationTitle;
    @BindView(R.id.lin_search_title)
    LinearLayout linSearchTitle;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // The map view is found by hand rather than bound. It must get onCreate with the saved
        // state before initViews calls getMap, and its lifecycle is forwarded in onResume, onPause
        // and onDestroy.
        mapView = view.findViewById(R.id.mapView);
        mapView.onCreate(savedInstanceState);
        // Order matters: initViews creates goodsAdapter and presenter, which configureWindow and
        // loadGoods use, and initViews may already start loading through loadAreas.
        initViews();
        initRefresh();
        configureWindow();
        return view;
    }

    private void initViews() {

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            // Pads the content down by the status bar height on versions above KitKat; older
            // versions only get a black status bar.
            homeLinear.setPadding(0, StatusBarUtils2.getStatusBarHeight((Context) getBaseActivity()), 0, 0);
            StatusBarUtils.setStatusBarColor(getActivity(), getResources().getColor(R.color.back_314));
        } else {
            StatusBarUtils.setStatusBarColor(getActivity(), Color.BLACK);
        }
        navigator = new ActivityHelper(this);
        goodsList = new ArrayList<>();
        presenter = new HomePresenter(this);
        banners = new ArrayList<>();
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap = mapView.getMap();
        // Registering this fragment as the location source makes the map call activate with a
        // listener, and onLocationChanged does nothing until that listener is set.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);// 显示定位层并可触发定位

        // The volume flag defaults to true when nothing is saved; the selected state and the label
        // both follow it, and onViewClicked toggles and saves it.
        boolean b = SpUtils.getBoolean(getBaseActivity(), "isvolume", true);
        tvVolume.setSelected(b);
        tvVolume.setVisibility(View.VISIBLE);
        tvVolume.setText(b ? "已开启" : "静音");
        toolbarLeft.setVisibility(View.GONE);

        tvTileNext.setVisibility(View.GONE);
        tvMessage.setVisibility(View.VISIBLE);
        relTitle.setBackgroundColor(getResources().getColor(R.color.back_314));
        title.setText("北京");
        title.setTextColor(Color.parseColor("#FFFFFF"));
        imageLocAddress.setVisibility(View.VISIBLE);

        phone = SpUtils.getString(getBaseActivity(), "phone");
        goodsAdapter = new GoodsHomeAdapter(getBaseActivity());
        reclGoods.setAdapter(goodsAdapter);

        String city_name = SpUtils.getString(getBaseActivity(), "city_name");
        // Without a saved city the screen waits for a location fix; with one, the code lookup and
        // loading start at once.
        if (city_name == null || StringUtils.isEmpty(city_name)) {

            requestLocation();
        } else {
            // SwitchAddressActivity saves the name as area.json spells it, so it is looked up as is.
            cityName = city_name;
            title.setText(cityName);
            loadAreas();
        }

    }

    private void initRefresh() {
        refreshLayout.setDelegate(this);
        cn.bingoogolapple.refreshlayout.a_2 landingAnimator = new cn.bingoogolapple.refreshlayout.a_2(getActivity(), true);
        refreshLayout.setRefreshViewHolder(landingAnimator);
        refreshLayout.setIsShowLoadingMoreView(true);

    }

    public void configureWindow() {

        banner.setAdapter(new BGABanner.Adapter<ImageView, BannerBean.DataBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, final BannerBean.DataBean item, int position) {
                // When the activity is gone or finishing, the image is not loaded and no click
                // listener is attached to the item.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                } else {
                    ImageLoader.loadImage(getBaseActivity(), item.getBannerImg(), itemView);
                }

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type 1 opens the address in the token-aware web view, type 2 opens
                        // BannerAddressActivity with the address and title, and any other type
                        // does nothing on click.
                        switch (item.getBannerType()) {
                            case 1:
                                WebViewActivity.launchWithToken(getBaseActivity(), item.getBannerAddress(), true);
                                break;
                            case 2:

                                Intent intent = new Intent(getBaseActivity(), BannerAddressActivity.class);
                                intent.putExtra("url", item.getBannerAddress());
                                intent.putExtra("title", item.getBannerTitle());
                                startActivity(intent);

                                break;
                            case 3:

                                break;
                        }
                    }
                });

            }
        });

        goodsAdapter.setOnItemClickListener(new GoodsHomeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The polling list can report positions past the data size, so they wrap: position
                // 7 with 5 goods gives index 2. If goodsList is empty, the tap is ignored.
                if (goodsList.isEmpty()) {
                    return;
                }
                ReleaseBean.DataBean dataBean = goodsList.get(position % goodsList.size());
                String orderId = dataBean.getOrderId();

                GoodsDetailActivity.start(getBaseActivity(), orderId);
            }
        });
    }

    public void requestLocation() {

        // The location client is started only through LocationHelper.runWithPermission.
        LocationHelper.runWithPermission(getActivity(), new Runnable() {
            @Override
            public void run() {
                startLocationClient();
            }
        });
    }

    private void loadAreas() {
        // Records the title as it stands before the lookup.
        currentTitle = title.getText().toString();

        String arealist = AssetReader.readAsset("area.json", getBaseActivity());
        Map<String, AreaBean> parents = JsonUtils.fromJsonType(arealist, new TypeToken<Map<String, AreaBean>>() {
        }.getType());
        // area.json is a two-level map; only the child entries are flattened into name/code pairs,
        // and the parent entries themselves are never matched.
        for (Map.Entry<String, AreaBean> entry : parents.entrySet()) {
            AreaBean value = entry.getValue();
            Map<String, AreaBean> childs = value.getChilds();
            for (Map.Entry<String, AreaBean> entrye : childs.entrySet()) {
                AreaBean value1 = entrye.getValue();
                String addrName = value1.getAddrName();
                String id = value1.getId();
                DateBean dateBean = new DateBean();
                dateBean.setCarname(addrName);
                dateBean.setCarcode(id);
                areaList.add(dateBean);
            }


        }

        for (int i = 0; i < areaList.size(); i++) {
            DateBean dateBean = areaList.get(i);
            String str = dateBean.getCarname();

            // From a location fix cityName has already lost its last character, so only entries
            // stored in that shorter form match; a saved name is looked up as saved. A null
            // cityName matches nothing.
            if (str.equals(cityName)) {
                cityCode = dateBean.getCarcode();
                break;
            }
        }
        // Runs whether or not a match was found, so an unmatched name loads goods for the previous
        // cityCode.
        loadGoods();
    }

    /**
     * Skips everything when cityCode is empty. Otherwise it resets the list scroll and clears
     * goodsList before the request, so taps are ignored until new data arrives, then asks for both
     * goods and banners.
     */
    private void loadGoods() {
        if (!StringUtils.isEmpty(cityCode)) {
            showLoading();
            reclGoods.setScrollToPosition();
            goodsList.clear();
            presenter.loadExcellentGoods(phone, cityCode);
            presenter.loadBanners();
        }
    }

    @Override
    public void showBanners(BannerBean bean) {
        // Only a response with code 200 replaces the banner list and restarts the carousel.
        if (bean != null && 200 == bean.getCode()) {
            banners = bean.getData();
            startBanner();
        }
    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        hideLoading();
    }

    @Override
    public void showExcellentGoods(ReleaseBean goodSBean) {
        hideLoading();

        // The refresh indicator is stopped for every response, including a null one.
        TabLayoutUtil.stopRefreshing(refreshLayout);

        if (goodSBean != null) {
            if (String.valueOf(goodSBean.getCode()).equals("200")) {
                // A missing or empty data list returns early, so the adapter keeps showing what it
                // had.
                if (goodSBean.getData() == null || goodSBean.getData().size() <= 0) {
                    return;
                }
                goodsList.clear();
                // Scrolling is stopped while the list and adapter data are swapped, then
                // restarted.
                reclGoods.stop();
                goodsList.addAll(goodSBean.getData());
                goodsAdapter.setData(goodsList);
                reclGoods.start();
            } else {
                // A response code other than 200 shows the server's message as a toast.
                navigator.showToast(goodSBean.getMsg());
            }
        }
    }

    @Override
    public void onMessageEvent(Tuple tuple) {
        super.onMessageEvent(tuple);
        int type = tuple.getType();
        // 切换城市（带区域编码）
        if (type == 1128) {
            // The first element of the list is a DateBean carrying both name and code, so the code
            // is used directly without the area lookup.
            List list = (List) tuple.getFirst();
            DateBean dateBean = (DateBean) list.get(0);
            String carname = dateBean.getCarname();
            String carcode = dateBean.getCarcode();
            cityCode = carcode;
            title.setText(carname);

            loadGoods();

        }
        // 按城市名称切换
        if (type == 1129) {
            // Only a name arrives here, so it goes through loadAreas; if no area matches, the
            // previous cityCode stays in effect.
            cityName = (String) tuple.getFirst();
            title.setText(cityName);
            loadAreas();

        }
        // 刷新货源列表
        if (type == 1136) {

            loadGoods();
        }

    }

    private void startBanner() {
        // The empty list is passed as the tips argument; the carousel is set up only when there is
        // at least one banner.
        List<String> list = new ArrayList<>();

        if (banners != null && banners.size() > 0) {
            banner.setData(banners, list);
            banner.setAutoPlayAble(true);//自动轮播
            //允许用户滑动
            banner.setAllowUserScrollable(true);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (reclGoods != null) {
            reclGoods.stop();
        }
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @OnClick({R.id.lin_location_title, R.id.sign, R.id.help, R.id.shop, R.id.rel_more_goods, R.id.friend, R.id.tv_message, R.id.tv_volume})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_location_title:
                // The title is re-read so the city switcher opens with what is shown, together
                // with the current code, and only when the title is not empty.
                currentTitle = title.getText().toString();
                if (!StringUtils.isEmpty(currentTitle)) {
                    SwitchAddressActivity.start(getBaseActivity(), currentTitle, cityCode);
                }
                break;
            case R.id.sign:
                WebViewActivity.launchWithToken(getBaseActivity(), "https://sign.example/#/home", true);
                break;
            case R.id.help:
                navigator.startActivity(RescueActivity.class);
                break;

            case R.id.shop:

                navigator.startActivity(WelfarespikeActivity.class);
                break;
            case R.id.friend:
                navigator.showToast("开发中,敬请期待!");
                break;
            case R.id.rel_more_goods:
                navigator.startActivity(GoodsActivity.class);

                break;
            case R.id.tv_volume:
                // The selection is flipped first, and the saved flag and the label are both
                // derived from the new state.
                tvVolume.setSelected(!tvVolume.isSelected());
                SpUtils.putBoolean(getBaseActivity(), "isvolume", tvVolume.isSelected());
                tvVolume.setText(tvVolume.isSelected() ? "已开启" : "静音");

                break;
            case R.id.tv_message:
                navigator.startActivity(SystemMessageActivity.class);
                break;
        }
    }


    /**
     * 开始定位
     */
    private void startLocationClient() {
        // A client is built only when none exists. Because deactivate nulls it on every pause, the
        // next requestLocation builds a fresh one. With once-location set, it delivers a single
        // fix to onLocationChanged.
        if (null == locationClient) {
            locationClient = new AMapLocationClient(getBaseActivity());
            locationClient.setLocationListener(this);

            locationOption = new AMapLocationClientOption();
            // 设置定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            // 返回地址信息
            locationOption.setNeedAddress(true);
            // 只定位一次
            locationOption.setOnceLocation(true);
            // 强制刷新WIFI
            locationOption.setWifiActiveScan(true);
            // 不允许模拟位置
            locationOption.setMockEnable(false);
            // 定位间隔周期（毫秒）
            locationOption.setInterval(2000);

            locationClient.setLocationOption(locationOption);

            locationClient.startLocation();
        }

    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        locationChangedListener = listener;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {

        // Acts only after the map has called activate and a location was delivered.
        if (null != locationChangedListener && location != null) {
            if (location.getErrorCode() == 0) {
                String city;
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                float accuracy = location.getAccuracy();
                city = location.getCity();
                if (city != null && city.length() > 0) {
                    // The last character of the reported city is dropped before the lookup, so a
                    // three-character name becomes two characters.
                    cityName = city.substring(0, city.length() - 1);
                    title.setText(cityName);
                }
            } else {
                // On a failed fix only the title changes; cityName keeps its previous value, and
                // loadAreas still runs below.
                String s = "北京";
                title.setText(s);

            }
            loadAreas();

        }


    }

    @Override
    public void deactivate() {
        locationChangedListener = null;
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
        if (null != locationClient) {
            locationClient.onDestroy();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // Resumes list scrolling that onPause or hiding stopped.
        reclGoods.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        deactivate();
        mapView.onPause();
        if (reclGoods != null) {
            reclGoods.stop();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            // loadGoods runs before the empty-title check, so this load uses the cityCode from
            // before the reset.
            loadGoods();

            String s = title.getText().toString();


            boolean b = StringUtils.isEmpty(s);

            if (b) {

                title.setText("北京");
                cityCode = "110100";
            }

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {

                StatusBarUtils.setStatusBarColor(getActivity(), getResources().getColor(R.color.back_314));
            } else {
                StatusBarUtils.setStatusBarColor(getActivity(), Color.BLACK);
            }

        } else {
            if (reclGoods != null) {
                reclGoods.stop();
            }
        }
    }

    /**
     * Pull-to-refresh reloads the goods and banners for the current cityCode.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        loadGoods();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more.
        return false;
    }


}
