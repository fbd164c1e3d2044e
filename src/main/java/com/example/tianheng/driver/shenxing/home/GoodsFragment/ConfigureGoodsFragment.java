/*
 * Shows a paged list of goods orders that the user narrows by area, vehicle, filter screen and
 * sort order, and opens an order's detail page on tap. Requests reach the presenter from loadData,
 * reloadGoods and the two pull-to-refresh callbacks, and each one sends the whole current query:
 * region, location, positionType, sortType, filterFlag, loadMode, nearLoading and six filter
 * lists. Query state changes through three inputs: a broadcast with action
 * "ConfigureGoodsFragment", event-bus Tuples told apart by type code, and the header buttons with
 * their dialogs. Each page comes back through onLoaded, which appends it to goodsList and rebinds
 * the adapter. No request is sent until regionId is non-empty and not the text "null".
 */
package com.example.tianheng.driver.shenxing.home.GoodsFragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.base.BaseFragment;
import com.example.tianheng.driver.model.DateBean;
import com.example.tianheng.driver.model.ReleaseBean;
import com.example.tianheng.driver.shenxing.home.GoodsDetailActivity;
import com.example.tianheng.driver.shenxing.home.GoodsFragment.presenters.ExcellentGoodsPresenter;
import com.example.tianheng.driver.shenxing.home.GoodsFragment.callbacks.ExcellentGoodsCallbacks;
import com.example.tianheng.driver.shenxing.register.CarLengthAndModelActivity;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.Dialogs;
import com.example.tianheng.driver.util.EventBusUtils;
import com.example.tianheng.driver.util.FormatUtil;
import com.example.tianheng.driver.util.ListFormatter;
import com.example.tianheng.driver.util.SpUtils;
import com.example.tianheng.driver.util.StringUtil;
import com.example.tianheng.driver.util.Tuple;
import com.example.tianheng.driver.util.ViewUtils;
import com.example.tianheng.driver.view.AreaDialog;
import com.example.tianheng.driver.view.PullToRefreshBase;
import com.example.tianheng.driver.view.PullToRefreshRecyclerView;
import com.example.tianheng.driver.view.StatefulLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.freelib.multiitem.adapter.BaseItemAdapter;
import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.freelib.multiitem.adapter.holder.a_2;
import com.freelib.multiitem.b.b_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the presenter's listener so that each page of results arrives in onLoaded; the fields
 * below together make up the query that every load sends.
 */
public class ConfigureGoodsFragment extends BaseFragment<Object> implements ExcellentGoodsCallbacks.ExcellentGoodsListener {
    @BindView(R.id.rel_up_select_configure)
    RelativeLayout relUpSelectConfigure;
    @BindView(R.id.rel_down_select_configure)
    RelativeLayout relDownSelectConfigure;
    @BindView(R.id.rel_select_configure)
    RelativeLayout relSelectConfigure;
    @BindView(R.id.rel_default_sort_configure)
    RelativeLayout relDefaultSortConfigure;
    @BindView(R.id.tiv_up_address)
    TextImageView tivUpAddress;
    @BindView(R.id.tiv_down_address)
    TextImageView tivDownAddress;
    @BindView(R.id.tiv_select_address)
    TextImageView tivSelectAddress;
    @BindView(R.id.tiv_default_sort_address)
    TextImageView tivDefaultSortAddress;
    @BindView(R.id.recl_configure)
    PullToRefreshRecyclerView reclConfigure;
    @BindView(R.id.lin_condition)
    LinearLayout linCondition;
    @BindView(R.id.state_full_layout)
    StatefulLayout stateFullLayout;

    private Unbinder unbinder;
    /**
     * "1" means default order and "2" distance order; only the sort dialog changes it.
     */
    private String sortType = "1";
    private String loadMode = "";//全部为空,1为零担，2为整车
    private String phone;
    private String addressName;//地址名称
    /**
     * One-based page counter: loadData, reloadGoods and pull-down reset it to 1, and pull-up
     * increments it.
     */
    private int pageNumber = 1;
    private ExcellentGoodsPresenter presenter;
    private String carNames;//车型
    private String regionId;//区域id
    private String longitude;//经度
    private String latitude;//纬度
    private String selectedAddress;
    private boolean downSelected;//用于判断底部选中默认值
    private ActivityHelper activityHelper;
    /**
     * Starts as "1"; loadData sets "3" and the broadcast can overwrite it, while reloadGoods and
     * both pull callbacks send whatever value is current.
     */
    private String queryType = "1";
    private List<String> regionList;//区域列表
    private List<String> areaList;//区域Code
    private List<String> typeList;//车型
    private List<String> lengthList;//车长
    private List<String> filterTags;//筛选字段
    private List<String> filterValues;//筛选字段值
    private String filterFlag = "0";//是否带筛选（”0“为不带，”1“为带）
    /**
     * Stays null until an event sets it; event 1140 sets it, events 1131, 1132, 1135 and the
     * broadcast-free loads that follow them reset it to "", and showAreaDialog passes it to the
     * dialog.
     */
    private String nearLoading;
    /**
     * Set from the "position" argument in registerGoodsReceiver (1 gives 2, 2 gives 1, anything
     * else gives 2) and overwritten by each reloadGoods call.
     */
    private int positionType;
    /**
     * Holds every page loaded since the last first-page request; the item click handler indexes
     * into it by adapter position.
     */
    private List<ReleaseBean.DataBean> goodsList = new ArrayList<>();
    private BaseItemAdapter adapter;
    private final Handler handler = new Handler();
    /**
     * These three selections are handed back to CarLengthAndModelActivity so it reopens with the
     * previous choices, and event 1116 replaces them.
     */
    private List<DateBean> selectedTypes = new ArrayList<>();
    private List<DateBean> selectedLengths = new ArrayList<>();
    private List<DateBean> selectedModels = new ArrayList<>();
    /**
     * Created in showAreaDialog; events 1131, 1132, 1140 and 1135 call dismiss on it, so they rely
     * on the dialog having been opened at least once.
     */
    private AreaDialog areaDialog;
    private String secondArea, thirdArea;
    /**
     * Takes the region and location from the broadcast extras and reloads the first page with the
     * current filters.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs before the action check so that reloadGoods never sends null filter lists.
            initLists();
            if (intent.getAction().equals("ConfigureGoodsFragment")) {
                Bundle bundle = intent.getExtras();
                regionId = bundle.getString("id");
                queryType = bundle.getString("queryType");
                longitude = bundle.getString("longitude");
                latitude = bundle.getString("latitude");
                addressName = bundle.getString("addressName");
                tivUpAddress.setText(addressName);
                // Sends the stored phone and keeps the current positionType.
                reloadGoods(phone, addressName, positionType, regionId, longitude, latitude);
            }
        }
    };


    @Override
    public void onLoaded(ReleaseBean response) {
        // The refresh indicator and loading view are closed first, whatever the response code.
        reclConfigure.onRefreshComplete();
        // Restores the area label if something left it blank.
        if (tivUpAddress.getText().toString().equals("")) {
            tivUpAddress.setText(addressName);
        }
        hideLoading();
        String msg = response.getMsg();
        int code = response.getCode();
        if (code == 200) {
            List<ReleaseBean.DataBean> data = response.getData();
            // An empty page after earlier pages means the end was reached and the list is rebound
            // unchanged; an empty first page shows the empty state instead.
            if (data.isEmpty()) {
                if (goodsList.size() > 0) {
                    adapter.a((ArrayList<?>) goodsList);
                } else {
                    stateFullLayout.showEmpty();
                    adapter.a((ArrayList<?>) goodsList);
                    stateFullLayout.showOrHideContent(useStateView());
                }
            } else {
                String upText = tivUpAddress.getText().toString();
                // A label that still shows the default address or nothing is replaced by
                // selectedAddress when one was chosen; any other label, such as "附近" from event
                // 1140, is left as it is.
                if (upText.equals(addressName) || upText.equals("")) {
                    if (selectedAddress != null) {
                        tivUpAddress.setText(selectedAddress);
                    } else {
                        tivUpAddress.setText(addressName);
                    }
                } else {
                    tivUpAddress.setText(upText);
                }
                // Appending lets pull-up pages accumulate; first-page loads have already cleared
                // goodsList before their request.
                goodsList.addAll(data);
                adapter.a((ArrayList<?>) goodsList);
                stateFullLayout.showContent();
            }
        } else {
            // A non-200 code only resets the area label; the list and the layout state stay as
            // they were.
            tivUpAddress.setText(addressName);
        }
    }

    @Override
    public void onMessageEvent(Tuple message) {
        super.onMessageEvent(message);
        int type = message.getType();
        if (type == 1131) {//区域类型
            // Clearing the nearby value lets an explicit area choice replace a previous nearby
            // search.
            nearLoading = "";
            initLists();
            selectedAddress = (String) message.getFirst();
            regionList = (List<String>) message.getSecond();
            areaList = (List<String>) message.getThird();
            tivUpAddress.setText(selectedAddress);
            loadData();
            areaDialog.dismiss();
        }
        if (type == 1132) {//车型类型
            nearLoading = "";
            initLists();
            List<DateBean> selectedCar = (List<DateBean>) message.getThird();
            lengthList = (List<String>) message.getSecond();//车长
            typeList = (List<String>) message.getFirst();//车型
            // Joins the names with commas, e.g. names A and B give "A,B"; an empty selection
            // leaves carNames at its previous value.
            for (int i = 0; i < selectedCar.size(); i++) {
                if (i == 0) {
                    carNames = selectedCar.get(i).getCarname();
                } else {
                    carNames = carNames + "," + selectedCar.get(i).getCarname();
                }
            }
            tivDownAddress.setText(carNames);
            loadData();
            areaDialog.dismiss();
        }
        if (type == 1140) {//附近类型
            areaDialog.dismiss();
            // Area filters are emptied only when both lists exist, so the nearby request is not
            // narrowed by an earlier area choice.
            if (areaList != null && regionList != null) {
                areaList.clear();
                regionList.clear();
            }
            nearLoading = (String) message.getFirst();
            tivUpAddress.setText("附近");
            tivUpAddress.setSelected(true);
            loadData();
        }
        if (type == 1135) {
            nearLoading = "";
            initLists();
            // The flag picks which label goes back to "全国": true resets the vehicle label, false
            // the area label; in both cases all six filter lists are cleared.
            boolean clear = (Boolean) message.getFirst();
            if (clear) {
                tivDownAddress.setText("全国");
            } else {
                tivUpAddress.setText("全国");
            }
            // Safe from null lists because initLists ran just above.
            clearLists();
            loadData();
            areaDialog.dismiss();
        }
        if (type == 1116) {
            ViewUtils.hideSoftInput(getBaseActivity());
            initLists();
            selectedTypes.clear();
            selectedLengths.clear();
            selectedModels.clear();
            selectedTypes = (List<DateBean>) message.getFirst();
            selectedLengths = (List<DateBean>) message.getSecond();
            selectedModels = (List<DateBean>) message.getThird();
            String firstArea = ListFormatter.getInstance().format(selectedTypes);
            secondArea = ListFormatter.getInstance().format(selectedLengths);
            thirdArea = ListFormatter.getInstance().format(selectedModels);
            // The label joins the three formatted selections with "/" and marks the filter button
            // as selected.
            tivSelectAddress.setText(firstArea + "/" + secondArea + "/" + thirdArea);
            tivSelectAddress.setSelected(true);
            // Marks the request as filtered; nothing in this class sets it back to "0".
            filterFlag = "1";
            // The chosen lengths and models go out as the vehicle length and type filters.
            filterTags.clear();
            filterValues.clear();
            for (DateBean length : selectedLengths) {
                filterTags.add(length.getCarname());
            }
            for (DateBean model : selectedModels) {
                filterValues.add(model.getCarname());
            }
            // loadMode changes only when the formatted type text is exactly one of these two
            // values; any other text keeps the previous loadMode.
            if (firstArea.equals("零担")) {
                loadMode = "1";
            }
            if (firstArea.equals("整车")) {
                loadMode = "2";
            }
            loadData();
        }
        if (type == 1136) {
            // Repeats the last query with the stored location and region, starting again at page
            // 1.
            reloadGoods(phone, addressName, positionType, regionId, longitude, latitude);
        }
    }

    //初始化集合
    private void initLists() {
        // Creates only the lists that are still null and keeps existing contents, so calling it
        // repeatedly is harmless.
        if (areaList == null) {
            areaList = new ArrayList<>();
        }
        if (regionList == null) {
            regionList = new ArrayList<>();
        }
        if (typeList == null) {
            typeList = new ArrayList<>();
        }
        if (lengthList == null) {
            lengthList = new ArrayList<>();
        }
        if (filterTags == null) {
            filterTags = new ArrayList<>();
        }
        if (filterValues == null) {
            filterValues = new ArrayList<>();
        }
    }

    private void clearLists() {
        // Requires initLists to have run first, since any list here may still be null.
        areaList.clear();
        regionList.clear();
        typeList.clear();
        lengthList.clear();
        filterTags.clear();
        filterValues.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before the receiver is registered because onReceive writes to
        // tivUpAddress, and the presenter exists before initRecycler because the refresh and phone
        // listeners use it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        phone = SpUtils.getString(getBaseActivity(), "phone");
        activityHelper = new ActivityHelper(this);
        presenter = new ExcellentGoodsPresenter(this);
        registerGoodsReceiver();
        initRecycler();
        return view;
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }

    private void loadData() {
        // goodsList is cleared and queryType set before the region check, so both take effect even
        // when no request is sent.
        pageNumber = 1;
        goodsList.clear();
        queryType = "3";
        // A region is usable only when it is non-null, non-empty and not the text "null".
        if (regionId == null || StringUtil.isEmpty(regionId)) {
            return;
        }
        if (regionId.equals("null")) {
            return;
        }
        showLoading();
        // Paging restarts at page 1.
        presenter.loadExcellentGoods(phone, String.valueOf(queryType), String.valueOf(positionType), regionId, areaList, regionList, typeList, lengthList, sortType, filterFlag, String.valueOf(pageNumber), longitude, latitude, loadMode, filterTags, filterValues, nearLoading);
    }

    public void reloadGoods(String phone, String addressName, int type, String regionId, String longitude, String latitude) {
        // Stores the location and region before the region check, so an unusable region is still
        // remembered; unlike loadData it shows no loading view.
        pageNumber = 1;
        goodsList.clear();
        this.positionType = type;
        this.regionId = regionId;
        this.longitude = longitude;
        this.latitude = latitude;
        this.addressName = addressName;
        if (this.regionId == null || StringUtil.isEmpty(this.regionId)) {
            return;
        }
        if (this.regionId.equals("null")) {
            return;
        }
        // A new presenter is created for each reload and replaces the one used by the refresh and
        // phone listeners.
        presenter = new ExcellentGoodsPresenter(this);
        // Sends the phone parameter rather than the stored field.
        presenter.loadExcellentGoods(phone, String.valueOf(queryType), String.valueOf(positionType), regionId, areaList, regionList, typeList, lengthList, sortType, filterFlag, String.valueOf(pageNumber), longitude, latitude, loadMode, filterTags, filterValues, nearLoading);
    }

    private void registerGoodsReceiver() {
        // A missing "position" argument defaults to 1, which maps to positionType 2; getArguments
        // must not be null here.
        int position = getArguments().getInt("position", 1);
        switch (position) {
            case 1:
                positionType = 2;
                break;
            case 2:
                positionType = 1;
                break;
            default:
                positionType = 2;
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ConfigureGoodsFragment");
        // Registered on the activity and unregistered in onDestroyView, so each view creation
        // pairs with one destruction.
        getBaseActivity().registerReceiver(receiver, intentFilter);
    }

    private void initRecycler() {
        adapter = new BaseItemAdapter();
        GoodsAdapter goodsAdapter = new GoodsAdapter(getBaseActivity());
        adapter.a(ReleaseBean.DataBean.class, goodsAdapter);
        // BOTH enables pull-down to restart at page 1 and pull-up to fetch the next page.
        reclConfigure.setMode(PullToRefreshBase.Mode.BOTH);
        reclConfigure.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                pageNumber = 1;
                goodsList.clear();
                if (regionId == null || StringUtil.isEmpty(regionId)) {
                    return;
                }
                if (regionId.equals("null")) {
                    return;
                }
                showLoading();
                presenter.loadExcellentGoods(phone, String.valueOf(queryType), String.valueOf(positionType),
                        regionId, areaList, regionList, typeList, lengthList, sortType, filterFlag,
                        String.valueOf(pageNumber), longitude, latitude, loadMode, filterTags, filterValues, nearLoading);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // The counter advances before the region check, so a pull-up with an unusable
                // region still moves to the next page number.
                pageNumber++;
                if (regionId == null || StringUtil.isEmpty(regionId)) {
                    return;
                }
                if (regionId.equals("null")) {
                    return;
                }
                showLoading();
                presenter.loadExcellentGoods(phone, String.valueOf(queryType), String.valueOf(positionType),
                        regionId, areaList, regionList, typeList, lengthList, sortType, filterFlag,
                        String.valueOf(pageNumber), longitude, latitude, loadMode, filterTags, filterValues, nearLoading);
            }
        });

        RecyclerView internal = reclConfigure.getRefreshableView();
        internal.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        // Nested scrolling is turned off for the inner list.
        internal.setNestedScrollingEnabled(false);
        internal.setAdapter(adapter);
        adapter.setOnItemClickListener(new b_2() {
            @Override
            public void a(BaseViewHolder holder) {
                int position1 = holder.a();
                // Positions outside goodsList are ignored, so a click during a reload cannot index
                // past the list.
                if (position1 < 0 || position1 >= goodsList.size()) {
                    return;
                }
                String orderId = goodsList.get(position1).getOrderId();
                GoodsDetailActivity.start(getBaseActivity(), orderId);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_configure_goods;
    }

    //货源列表适配器
    class GoodsAdapter extends a_2<ReleaseBean.DataBean> {
        private Context context;

        public GoodsAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void a(@NonNull BaseViewHolder holder, @NonNull ReleaseBean.DataBean item) {
            final TextView orderNumber = (TextView) a(holder, R.id.orderNumber);
            final TextView fromAddress = (TextView) a(holder, R.id.fromAddress);
            final TextView toAddress = (TextView) a(holder, R.id.toAddress);
            final ImageView phone = (ImageView) a(holder, R.id.phone);
            final SimpleDraweeView headImage = (SimpleDraweeView) a(holder, R.id.headImage);
            final TextView details1 = (TextView) a(holder, R.id.details1);
            final TextView details2 = (TextView) a(holder, R.id.details2);
            final TextView details3 = (TextView) a(holder, R.id.details3);

            //显示数据
            orderNumber.setText("运单编号:  " + item.getOrderId());
            FormatUtil fmt = FormatUtil.getInstance();
            String loadAddress = fmt.pickDisplayValue(item.getLoadingAddressProvince(), item.getLoadingAddressCity(), item.getLoadingAddressDistrict(), item.getLoadingAddress());
            String unloadAddress = fmt.pickDisplayValue(item.getUnloadingAddressProvince(), item.getUnloadingAddressCity(), item.getUnloadingAddressDistrict(), item.getUnloadingAddress());
            fromAddress.setText(loadAddress);
            toAddress.setText(unloadAddress);
            fmt.loadImage(headImage, item.getImageUrl());
            String vehicleLength = fmt.formatLength(item.getVehicleLengthId());
            String vehicleType = fmt.formatType(item.getVehicleTypeId());
            String weight = fmt.formatTonnage(item.getWeight(), item.getWeight1());
            String loadingType = fmt.formatLoadMode(item.getLoadingType());
            String driverName = fmt.formatDriverName(item.getConsignorName(), item.getNickName());
            String goodComment = fmt.formatPercent(item.getGoodComment());
            String goodsName = item.getGoodsName();
            String payType;
            // A null pay type shows as an empty part instead of the text "null".
            if (item.getPayType() == null) {
                payType = "";
            } else {
                payType = item.getPayType();
            }
            double myBean = item.getPrice();
            final String conMobile = item.getConsignorMobile();
            item.getOrderId();
            StringBuilder builder = new StringBuilder();
            // details1 gets three lines: "length   type   weight", then "goods,   loading,   pay",
            // then the driver name followed by the price.
            builder.append(vehicleLength).append("   ").append(vehicleType).append("   ").append(weight).append("\n").append(goodsName).append(",   ").append(loadingType).append(",   ").append(payType).append("\n").append(driverName).append("     ");
            final String html = "<\uffe5strong><font color=\"#FF0000\">" + myBean + "</font><strong>元";
            // Android N and later use the flags overload; toString returns only the plain text, so
            // the font color in the markup is not carried into details1.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.append(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString());
            } else {
                builder.append(Html.fromHtml(html).toString());
            }
            details1.setText(builder.toString());
            details2.setText("交易数：" + item.getTransactionCount() + "次\n好评率: " + goodComment);
            // A null arrival time shows as empty text.
            String arriveTime = item.getArriveTime() == null ? "" : item.getArriveTime() + "";
            details3.setText(arriveTime);
            phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dials the consignor mobile captured when the row was bound.
                    presenter.dialPhone(context, conMobile);
                }
            });
        }

        @Override
        protected int a() {
            return R.layout.item_state_configure;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in onCreateView, then releases the bound views.
        getBaseActivity().unregisterReceiver(receiver);
        unbinder.unbind();
    }

    @OnClick({R.id.rel_up_select_configure, R.id.rel_down_select_configure, R.id.rel_select_configure, R.id.rel_default_sort_configure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_up_select_configure: {
                tivUpAddress.setSelected(true);
                // downSelected records which header opened the dialog; the timer in showAreaDialog
                // later posts this value.
                downSelected = false;
                showAreaDialog(0);
                break;
            }
            case R.id.rel_down_select_configure: {
                tivDownAddress.setSelected(true);
                downSelected = true;
                showAreaDialog(1);
                break;
            }
            case R.id.rel_select_configure: //筛选
                // Opens the filter screen with the current selections; its result comes back as
                // event 1116.
                CarLengthAndModelActivity.start(getBaseActivity(), selectedTypes, selectedLengths, selectedModels);
                break;
            case R.id.rel_default_sort_configure: {//排序
                tivDefaultSortAddress.setSelected(true);
                showSortDialog();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Shows the sort dialog full-width just under linCondition; any exception is printed and the
     * dialog is then not shown.
     */
    private void showSortDialog() {
        try {
            final Dialogs.SortDialog sortDialog = new Dialogs.SortDialog(getBaseActivity());
            sortDialog.setCanceledOnTouchOutside(true);
            sortDialog.updateSortState(sortType);
            Window window = sortDialog.getWindow();
            android.view.WindowManager.LayoutParams lp = window.getAttributes();
            // Looks up the system "status_bar_height" dimension to turn screen coordinates into
            // window coordinates.
            int statusBarHeight = Resources.getSystem().getDimensionPixelSize(Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android"));
            int[] location = new int[2];
            linCondition.getLocationInWindow(location);
            linCondition.getLocationOnScreen(location);
            lp.x = 0;//设置x坐标
            // y is the bar's top on screen plus its height minus the status bar, e.g. top 300,
            // height 120, status bar 60 gives y = 360.
            lp.y = location[1] + linCondition.getHeight() - statusBarHeight;//设置y坐标
            lp.gravity = Gravity.TOP;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽度
            window.setAttributes(lp);
            sortDialog.setOnDialogClickListener(new Dialogs.SortDialog.SortListener() {
                @Override
                public void onDefaultSort() {
                    // Both choices close the dialog, store the new sortType and reload from page
                    // 1.
                    sortDialog.dismiss();
                    initLists();
                    tivDefaultSortAddress.setText("默认排序");
                    sortType = "1";
                    loadData();
                }

                @Override
                public void onDistanceSort() {
                    sortDialog.dismiss();
                    initLists();
                    tivDefaultSortAddress.setText("距离排序");
                    sortType = "2";
                    loadData();
                }
            });
            sortDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开区域dialog，i为0时顶部选中，为1时底部选中
     */
    private void showAreaDialog(int i) {
        areaDialog = new AreaDialog();
        Bundle args = new Bundle();
        // The index is passed as "0" or "1" and also serves as the fragment tag.
        args.putString("index", String.valueOf(i));
        args.putString("near_loading", nearLoading);
        areaDialog.setArguments(args);
        areaDialog.show(getFragmentManager(), String.valueOf(i));
        areaDialog.setCancelable(true);
        // One second after the dialog is shown, posts event 1130 carrying downSelected as read at
        // that moment; the post runs on the Timer's own thread.
        TimerTask task = new TimerTask() { //延时通知对话框当前选中位置
            @Override
            public void run() {
                Tuple tuple = new Tuple(1130, Boolean.valueOf(downSelected));
                EventBusUtils.post(tuple);
            }
        };
        Timer timer = new Timer();
        timer.schedule(task, 1000L);
    }
}
