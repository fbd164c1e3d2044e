/*
 * Shows the goods listings for one saved custom route, loading them page by page through
 * CustomGoodsPresenter and letting the driver narrow them by transfer type, vehicle length and
 * vehicle type, or re-sort them. readRouteData takes the route from the launching intent and
 * builds the comma-joined loading and unloading address ids and any starting filters. loadGoods
 * then sends the current filters, phone, sort type and page number to the presenter, whose
 * onLoaded callback appends the results to goodsList. Every filter or sort change, and every
 * pull-down, clears goodsList and resets pageNumber to 1 before reloading; pull-up only moves to
 * the next page. Filter edits come from the removable tags in the horizontal list or from event
 * 1116 on the event bus, and event 1123 closes the screen.
 */
package com.example.tianheng.driver.shenxing.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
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

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.model.DateBean;
import com.example.tianheng.driver.model.ReleaseBean;
import com.example.tianheng.driver.model.RouteBean;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.shenxing.home.GoodsFragment.callbacks.CustomGoodsCallbacks;
import com.example.tianheng.driver.shenxing.home.GoodsFragment.presenters.CustomGoodsPresenter;
import com.example.tianheng.driver.shenxing.register.CarLengthAndModelActivity;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.Dialogs;
import com.example.tianheng.driver.util.FormatUtil;
import com.example.tianheng.driver.util.ListFormatter;
import com.example.tianheng.driver.util.SpUtils;
import com.example.tianheng.driver.util.StatusBarUtils2;
import com.example.tianheng.driver.util.StringUtil;
import com.example.tianheng.driver.util.Tuple;
import com.example.tianheng.driver.util.ViewUtils;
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

/**
 * Description:    用于自定义线路的货源列表
 */
public class MineGoodsDetailActivity extends BaseActivity<Object> implements CustomGoodsCallbacks.CustomGoodsListener {

    @BindView(R.id.tv_periphery_goods_title_arrows)
    TextView down_address;
    @BindView(R.id.tv_city_goods_title_arrows)
    TextView up_address;
    @BindView(R.id.pull_to_mine_goods_detail)
    PullToRefreshRecyclerView pullToMineGoodsDetail;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.card_delete)
    CardView cardDelete;
    @BindView(R.id.lin_continue)
    LinearLayout linContinue;
    @BindView(R.id.tiv_select_goods)
    TextImageView tivSelectGoods;
    @BindView(R.id.rel_select_goods)
    RelativeLayout relSelectGoods;
    @BindView(R.id.tiv_default_sort_goods)
    TextImageView tivDefaultSortGoods;
    @BindView(R.id.rel_default_sort_goods)
    RelativeLayout relDefaultSortGoods;
    @BindView(R.id.lin_Condition)
    LinearLayout linCondition;

    @BindView(R.id.title)
    TextImageView title;
    @BindView(R.id.state_full_layout)
    StatefulLayout stateFullLayout;
    @BindView(R.id.toolbar_left)
    ImageView toolbarLeft;
    @BindView(R.id.lin_point_goods_title)
    LinearLayout linPointGoodsTitle;

    /**
     * Built in onCreate with this activity as its listener, so request results come back through
     * onLoaded.
     */
    private CustomGoodsPresenter goodsPresenter;
    /**
     * Comma-joined ids of up to three loading addresses, set by readRouteData; it stays empty when
     * the route has no first loading address.
     */
    private String loadingAddressIds = "";
    private String unloadingAddressIds = "";
    private String sortType = "0";//0、默认排序 1、距离排序
    private BaseItemAdapter orderAdapter;
    private BaseItemAdapter tagAdapter;
    private String transferTypeFilter = "0";//0默认，1零担，2整车
    private String vehicleLengthFilter = "";
    private String vehicleTypeFilter = "";
    /**
     * One-based page sent with each request; pull-up increments it, and every reload from scratch
     * resets it to 1.
     */
    private int pageNumber = 1;
    /**
     * Holds every loaded page in order; the item click handler indexes into it, so it must match
     * the rows given to orderAdapter.
     */
    private List<ReleaseBean.DataBean> goodsList = new ArrayList<>();
    /**
     * Current selections for each filter category; they are handed to
     * CarLengthAndModelActivity.start when the filter row is tapped and replaced when event 1116
     * arrives.
     */
    private List<DateBean> transferTypes = new ArrayList<>();
    private List<DateBean> vehicleLengths = new ArrayList<>();
    private List<DateBean> vehicleTypes = new ArrayList<>();
    /**
     * Removable tags shown in recyclerView, at most one per category, marked by carcode "0" for
     * transfer type, "1" for length and "2" for vehicle type.
     */
    private List<DateBean> selectedTags = new ArrayList<>();
    /**
     * Account phone read from SpUtils under the key "phone" and sent with every load request.
     */
    private String phone;
    private ActivityHelper toastHelper5;

    /**
     * Sets the layout whose views ButterKnife.bind picks up in onCreate, so it must be in place
     * before that binding runs.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.layout_mine_goods_detail);
    }

    /**
     * The loading view and the refresh indicator are stopped first, so the error and empty paths
     * stop them too. A response with code 200 appends its rows; any other code shows its message
     * and keeps the rows already loaded; a null response shows a generic retry toast. Example:
     * page 1 returns 10 rows and a pull-up page 2 returns 5, so 15 rows are shown; an empty page 3
     * leaves those 15.
     */
    @Override
    public void onLoaded(ReleaseBean baseBean) {
        hideLoading();
        pullToMineGoodsDetail.onRefreshComplete();
        if (baseBean != null) {
            String msg = baseBean.getMsg();
            if (baseBean.getCode() == 200) {
                if (baseBean.getData() != null && baseBean.getData().size() > 0) {
                    goodsList.addAll(baseBean.getData());
                }
            } else {
                toastHelper5.showToast(msg);
            }
        } else {
            toastHelper5.showToast("数据异常,请重试!");
        }
        // The empty state depends on the whole accumulated list, so an empty later page does not
        // hide rows from earlier pages.
        if (goodsList.isEmpty()) {
            stateFullLayout.showEmpty();
            stateFullLayout.showOrHideContent(shouldShowContent());
        } else {
            stateFullLayout.showContent();
            orderAdapter.a((ArrayList) goodsList);
        }
    }

    /**
     * Event type 1116 carries the new transfer-type, length and vehicle-type lists in the tuple's
     * first, second and third slots; each is turned into text by ListFormatter for both the label
     * and the query.
     */
    @Override
    public void onMessageEvent(Tuple t) {
        super.onMessageEvent(t);
        int type = t.getType();
        if (type == 1116) {
            ViewUtils.hideSoftInput(this);
            transferTypes.clear();
            vehicleLengths.clear();
            vehicleTypes.clear();
            transferTypes = (List<DateBean>) t.getFirst();
            vehicleLengths = (List<DateBean>) t.getSecond();
            vehicleTypes = (List<DateBean>) t.getThird();
            String transferType = ListFormatter.getInstance().format(transferTypes);
            vehicleLengthFilter = ListFormatter.getInstance().format(vehicleLengths);
            vehicleTypeFilter = ListFormatter.getInstance().format(vehicleTypes);
            tivSelectGoods.setText(transferType + "/" + vehicleLengthFilter + "/m" + vehicleTypeFilter);
            // The transfer filter changes to a code only when the formatted text equals one of the
            // two names; otherwise it keeps its previous value.
            if (transferType.equals("零担")) {
                transferTypeFilter = "1";
            }
            if (transferType.equals("整车")) {
                transferTypeFilter = "2";
            }
            // The filters changed, so the list is cleared and paging restarts at 1; without this,
            // new results would be appended after rows that matched the old filters.
            goodsList.clear();
            pageNumber = 1;
            loadGoods();
        }
        //关闭页面
        if (type == 1123) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before any are touched. toastHelper5 and goodsPresenter are created
        // before loadGoods because the request and its callback use them. readRouteData runs
        // before loadGoods so the first request carries the route's address ids and filters.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        StatusBarUtils2.setStatusBar(this);
        title.setText("货源列表");
        linPointGoodsTitle.setVisibility(View.VISIBLE);
        phone = SpUtils.getString(this, "phone");
        toastHelper5 = new ActivityHelper(this);
        goodsPresenter = new CustomGoodsPresenter(this);
        readRouteData();
        loadGoods();
        // orderAdapter is created here and onLoaded passes results to it, so this setup has to be
        // done before the first response is delivered.
        setTranslucentWindow();
    }

    private void setTranslucentWindow() {
        // Registers OrderHolder for ReleaseBean.DataBean rows, allows pulling at both ends, and
        // wires the refresh handlers and the item click handler.
        orderAdapter = new BaseItemAdapter();
        OrderHolder orderHolder = new OrderHolder(this);
        orderAdapter.a(ReleaseBean.DataBean.class, orderHolder);
        pullToMineGoodsDetail.setMode(PullToRefreshBase.Mode.BOTH);
        pullToMineGoodsDetail.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            // Pull-down restarts at page 1 with an empty list; pull-up asks for the next page and
            // relies on onLoaded to append it.
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                pageNumber = 1;
                goodsList.clear();
                loadGoods();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                pageNumber++;
                loadGoods();
            }
        });
        RecyclerView pullRecyclerView = pullToMineGoodsDetail.getRefreshableView();
        pullRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        pullRecyclerView.setNestedScrollingEnabled(false);
        pullRecyclerView.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(new b_2() {
            @Override
            public void a(BaseViewHolder holder) {
                // The value from holder.a() is used as an index into goodsList to find the order
                // id for GoodsDetailActivity, so goodsList must hold the rows in the order the
                // adapter shows them.
                int position = holder.a();
                String orderId = goodsList.get(position).getOrderId();
                GoodsDetailActivity.start(MineGoodsDetailActivity.this, orderId);
            }
        });
    }

    //加载货源
    private void loadGoods() {
        // The transfer filter is normalised before each request. An empty value becomes "0", and
        // the display names "零担" and "整车" become "1" and "2". Any other value, such as a code
        // already mapped, is sent unchanged. Example: a tag that stored "整车" is sent as "2".
        if (transferTypeFilter.equals("")) {
            transferTypeFilter = "0";
        } else {
            if (transferTypeFilter.equals("零担")) {
                transferTypeFilter = "1";
            }
            if (transferTypeFilter.equals("整车")) {
                transferTypeFilter = "2";
            }
        }
        // This loading indicator is hidden again in onLoaded.
        showLoading();
        goodsPresenter.loadCustomGoods(phone, loadingAddressIds, unloadingAddressIds, transferTypeFilter, vehicleLengthFilter, vehicleTypeFilter, sortType, pageNumber);
    }

    private void readRouteData() {
        // The route comes from the serialized "dataBean" extra and is used without a null check,
        // so the launching screen must supply it.
        Intent intent = getIntent();
        RouteBean.DataBean dataBean = (RouteBean.DataBean) intent.getSerializableExtra("dataBean");
        String loadingAddressIDA = dataBean.getLoadingAddressIDA();//装货A
        String loadingAddressIDAName = dataBean.getLoadingAddressIDAName();//装货A（中文）
        String loadingAddressIDB = dataBean.getLoadingAddressIDB();//装货B
        String loadingAddressIDBName = dataBean.getLoadingAddressIDBName();//装货B（中文）
        String loadingAddressIDC = dataBean.getLoadingAddressIDC();//装货C
        String loadingAddressIDCName = dataBean.getLoadingAddressIDCName();//装货C（中文）
        String unloadingAddressIDA = (String) dataBean.getUnloadingAddressIDA();//卸货A
        String unloadingAddressIDAName = (String) dataBean.getUnloadingAddressIDAName();//卸货A（中文）
        String unloadingAddressIDB = dataBean.getUnloadingAddressIDB();//卸货B
        String unloadingAddressIDBName = dataBean.getUnloadingAddressIDBName();//卸货B（中文）
        String unloadingAddressIDC = dataBean.getUnloadingAddressIDC();//卸货C
        String unloadingAddressIDCName = dataBean.getUnloadingAddressIDCName();//卸货C（中文）

        // The A, B and C slots are checked in order, and each later block overwrites the label and
        // the ids only when all earlier slots are present. Example: A="11", B="12", C=null gives
        // loadingAddressIds "11,12" and the label "NameA/NameB". If A is present, B is null and C
        // is present, only "11" is used and C is ignored.
        if (loadingAddressIDA != null) {
            up_address.setText(loadingAddressIDAName);
            loadingAddressIds = loadingAddressIDA;
        }
        if (loadingAddressIDA != null && loadingAddressIDB != null) {
            up_address.setText(loadingAddressIDAName + "/" + loadingAddressIDBName);
            loadingAddressIds = loadingAddressIDA + "," + loadingAddressIDB;
        }
        if (loadingAddressIDA != null && loadingAddressIDB != null && loadingAddressIDC != null) {
            up_address.setText(loadingAddressIDAName + "/" + loadingAddressIDBName + "/" + loadingAddressIDCName);
            loadingAddressIds = loadingAddressIDA + "," + loadingAddressIDB + "," + loadingAddressIDC;
        }
        // Unloading addresses follow the same A, B, C rule to build unloadingAddressIds and the
        // down_address label.
        if (unloadingAddressIDA != null) {
            down_address.setText(unloadingAddressIDAName);
            unloadingAddressIds = unloadingAddressIDA;
        }
        if (unloadingAddressIDA != null && unloadingAddressIDB != null) {
            down_address.setText(unloadingAddressIDAName + "/" + unloadingAddressIDBName);
            unloadingAddressIds = unloadingAddressIDA + "," + unloadingAddressIDB;
        }
        if (unloadingAddressIDA != null && unloadingAddressIDB != null && unloadingAddressIDC != null) {
            down_address.setText(unloadingAddressIDAName + "/" + unloadingAddressIDBName + "/" + unloadingAddressIDCName);
            unloadingAddressIds = unloadingAddressIDA + "," + unloadingAddressIDB + "," + unloadingAddressIDC;
        }

        // Null filter values become "" so that the equals checks and split calls below never run
        // on null.
        String transferType = "";
        if (dataBean.getTransferType() == null) {
            transferType = "";
        } else {
            transferType = dataBean.getTransferType();
        }
        String vehicleLength = "";
        if (dataBean.getVehicleLength() == null) {
            vehicleLength = "";
        } else {
            vehicleLength = dataBean.getVehicleLength();
        }
        String vehicleType = "";
        if (dataBean.getVehicleType() == null) {
            vehicleType = "";
        } else {
            vehicleType = dataBean.getVehicleType();
        }
        // The filter row is hidden when the route has no filter at all. Otherwise each category is
        // seeded. Example: a vehicleLength of "9.6,13" gives two length entries, "9.6" and "13".
        // An empty string still gives one entry with an empty name, because split returns a
        // one-element array.
        if (transferType.equals("") && vehicleLength.equals("") && vehicleType.equals("")) {
            linContinue.setVisibility(View.GONE);
        } else {
            linContinue.setVisibility(View.VISIBLE);
            transferTypes.add(new DateBean(transferType));
            for (int i = 0; i < vehicleLength.split(",").length; i++) {
                vehicleLengths.add(new DateBean(vehicleLength.split(",")[i]));
            }
            for (int i = 0; i < vehicleType.split(",").length; i++) {
                vehicleTypes.add(new DateBean(vehicleType.split(",")[i]));
            }
            // The route's raw values also become the query filters; the transfer type is kept as
            // its stored text, and loadGoods maps it to a code.
            tivSelectGoods.setText(transferType + "/" + vehicleLength + "/" + "米" + vehicleType);
            tivSelectGoods.setSelected(true);
            transferTypeFilter = transferType;
            vehicleLengthFilter = vehicleLength;
            vehicleTypeFilter = vehicleType;
            initTagList(transferType, vehicleLength, vehicleType);
        }
    }

    private void initTagList(String transferType, String vehicleLength, String vehicleType) {
        // Always creates three tags, one per category with codes "0", "1" and "2", even when a
        // value is empty, and shows them in a horizontal list.
        DateBean dateBean = new DateBean(transferType, "0");
        DateBean dateBean1 = new DateBean(vehicleLength, "1");
        DateBean dateBean2 = new DateBean(vehicleType, "2");
        selectedTags.add(dateBean);
        selectedTags.add(dateBean1);
        selectedTags.add(dateBean2);
        tagAdapter = new BaseItemAdapter();
        TagHolder tagHolder = new TagHolder(this);
        tagAdapter.a(DateBean.class, tagHolder);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(tagAdapter);
        tagAdapter.a((ArrayList) selectedTags);
        tagAdapter.setOnItemClickListener(new b_2() {
            @Override
            public void a(BaseViewHolder holder) {
                // The tapped position goes to tagAdapter.a and the list is redrawn; the filters
                // are then rebuilt from whatever selectedTags now holds, and the goods are
                // reloaded.
                int position = holder.a();
                tagAdapter.a(position);
                tagAdapter.notifyDataSetChanged();
                updateFiltersFromTags();
            }
        });
    }

    /**
     * Filters are rebuilt from whatever tags remain in selectedTags. A category with no tag falls
     * back to its default filter value. Transfer type is stored as its display name here, and loadGoods
     * maps it to a code.
     */
    private void updateFiltersFromTags() {
        // The filter row is hidden once no tags remain, and the filters then stay at their
        // defaults.
        if (selectedTags.size() <= 0) {
            linContinue.setVisibility(View.GONE);
        }
        transferTypeFilter = "0";
        vehicleLengthFilter = "";
        vehicleTypeFilter = "";
        // Example: if only the "0" tag "零担" and the "1" tag "9.6" remain, the filters become "零担",
        // "9.6" and "", and loadGoods sends "1" as the transfer type.
        for (int i = 0; i < selectedTags.size(); i++) {
            switch (selectedTags.get(i).getCarcode()) {
                case "0":
                    transferTypeFilter = selectedTags.get(i).getCarname();
                    break;
                case "1":
                    vehicleLengthFilter = selectedTags.get(i).getCarname();
                    break;
                case "2":
                    vehicleTypeFilter = selectedTags.get(i).getCarname();
                    break;
            }
        }
        goodsList.clear();
        pageNumber = 1;
        loadGoods();
    }

    @OnClick({R.id.card_delete, R.id.rel_select_goods, R.id.rel_default_sort_goods, R.id.toolbar_left})
    public void onViewClicked(View view) {
        // The delete card clears all filters; the filter row opens CarLengthAndModelActivity with
        // the current selections; the sort row marks itself selected and opens the sort dialog;
        // the back arrow finishes the activity.
        switch (view.getId()) {
            case R.id.card_delete:
                clearFilters();
                break;
            case R.id.rel_select_goods:
                CarLengthAndModelActivity.start(this, transferTypes, vehicleLengths, vehicleTypes);
                break;
            case R.id.rel_default_sort_goods:
                tivDefaultSortGoods.setSelected(true);
                showSortDialog();
                break;
            case R.id.toolbar_left:
                finish();
                break;
        }
    }

    private void clearFilters() {
        // Calls tagAdapter.a for each index of selectedTags, from the last down to 0, and redraws
        // after each call.
        for (int i = selectedTags.size() - 1; i >= 0; i--) {
            tagAdapter.a(i);
            tagAdapter.notifyDataSetChanged();
        }
        // The filters then return to their defaults and the list reloads from page 1, whatever the
        // tags held.
        linContinue.setVisibility(View.GONE);
        transferTypeFilter = "0";
        vehicleLengthFilter = "";
        vehicleTypeFilter = "";
        goodsList.clear();
        pageNumber = 1;
        loadGoods();
    }

    private void showSortDialog() {
        // The dialog is placed as a full-width strip at the top, just below linCondition. The
        // status bar height is read from the system "status_bar_height" dimension and subtracted,
        // because the window's y offset is measured below the status bar.
        final Dialogs.SortDialog sortDialog = new Dialogs.SortDialog(this);
        sortDialog.setCanceledOnTouchOutside(true);
        Window window = sortDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        Resources resources = Resources.getSystem();
        int sizeId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int correctPixelSize = resources.getDimensionPixelSize(sizeId);
        int[] location = new int[2];
        linCondition.getLocationInWindow(location);
        // Both calls write to the same array, so the on-screen y is the one used. Example:
        // linCondition at screen y=300 with height 120 and a 72-pixel status bar gives
        // attributes.y = 348.
        linCondition.getLocationOnScreen(location);
        attributes.x = 0;
        attributes.y = location[1] + linCondition.getHeight() - correctPixelSize;
        attributes.gravity = Gravity.TOP;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        sortDialog.setOnDialogClickListener(new Dialogs.SortDialog.SortListener() {
            // Either choice closes the dialog, updates the sort label, sets sortType ("0" or "1")
            // and reloads from page 1, so rows in the old order do not stay in the list.
            @Override
            public void onDefaultSort() {
                //默认排序
                sortDialog.dismiss();
                tivDefaultSortGoods.setText("默认排序");
                sortType = "0";
                goodsList.clear();
                pageNumber = 1;
                loadGoods();
            }

            @Override
            public void onDistanceSort() {
                //距离排序
                sortDialog.dismiss();
                tivDefaultSortGoods.setText("距离排序");
                sortType = "1";
                goodsList.clear();
                pageNumber = 1;
                loadGoods();
            }
        });
        sortDialog.show();
    }

    @Override
    public boolean isEventBusEnabled() {
        // onMessageEvent receives filter results and close requests, so this screen reports that
        // it uses the event bus.
        return true;
    }


    /**
     * Binds one goods row per ReleaseBean.DataBean with the item_state_configure layout, and keeps
     * the context for dialing the consignor.
     */
    class OrderHolder extends a_2<ReleaseBean.DataBean> {
        private Context context;

        public OrderHolder(Context context) {
            this.context = context;
        }

        @Override
        protected int a() {
            return R.layout.item_state_configure;
        }

        @Override
        public void a(@NonNull BaseViewHolder holder, @NonNull ReleaseBean.DataBean dataBean) {
            TextView orderNumber = (TextView) a(holder, R.id.orderNumber);
            TextView fromAddress = (TextView) a(holder, R.id.fromAddress);
            TextView toAddress = (TextView) a(holder, R.id.toAddress);
            ImageView phone = (ImageView) a(holder, R.id.phone);
            SimpleDraweeView headImage = (SimpleDraweeView) a(holder, R.id.headImage);
            TextView details_1 = (TextView) a(holder, R.id.details1);
            TextView details_2 = (TextView) a(holder, R.id.details2);
            TextView details_3 = (TextView) a(holder, R.id.details3);
            headImage.setImageURI(StringUtil.toImageUri(dataBean.getImageUrl()));
            orderNumber.setText("运单编号:  " + dataBean.getOrderId());
            FormatUtil formatUtil = FormatUtil.getInstance();
            String loadingAddressProvince = dataBean.getLoadingAddressProvince();
            String loadingAddressCity = dataBean.getLoadingAddressCity();
            String loadingAddressDistrict = dataBean.getLoadingAddressDistrict();
            String loadingAddress = dataBean.getLoadingAddress();
            String unloadingAddressProvince = dataBean.getUnloadingAddressProvince();
            String unloadingAddressCity = dataBean.getUnloadingAddressCity();
            String unloadingAddressDistrict = dataBean.getUnloadingAddressDistrict();
            String unloadingAddress = dataBean.getUnloadingAddress();
            // Province, city, district and full address are given to pickDisplayValue for each end
            // of the route, and its choice becomes the from and to text.
            String loadAdd = formatUtil.pickDisplayValue(loadingAddressProvince, loadingAddressCity, loadingAddressDistrict, loadingAddress);
            String unloadAdd = formatUtil.pickDisplayValue(unloadingAddressProvince, unloadingAddressCity, unloadingAddressDistrict, unloadingAddress);
            fromAddress.setText(loadAdd);
            toAddress.setText(unloadAdd);
            formatUtil.loadImage(headImage, dataBean.getImageUrl());
            String vehicleLengthLabel = formatUtil.formatLength(dataBean.getVehicleLengthId());
            String vehicleTypeLabel = formatUtil.formatType(dataBean.getVehicleTypeId());
            String weightLabel = formatUtil.formatTonnage(dataBean.getWeight(), dataBean.getWeight1());
            String loadingTypeLabel = formatUtil.formatLoadMode(dataBean.getLoadingType());
            String consignorName = formatUtil.formatDriverName(dataBean.getConsignorName(), dataBean.getNickName());
            String goodCommentText = formatUtil.formatPercent(dataBean.getGoodComment());
            String transactionCountLabel = "交易" + dataBean.getTransactionCount() + "次";
            String goodGoodCommented = "好评率 " + goodCommentText + "%";
            // The goods name gets a trailing ", " only when it is present, so a null name leaves
            // no stray separator before the loading type.
            String goodsName = dataBean.getGoodsName() == null ? "" : dataBean.getGoodsName() + ", ";
            String financialType = dataBean.getFinancialType() == null ? "" : dataBean.getFinancialType();
            double price = dataBean.getPrice();
            final String consignorPhone = dataBean.getConsignorMobile();
            String priceHtmlStart = "<\uffe5strong><font color=\"#FF0000\">";
            String priceHtmlRed = price + "";
            String priceHtmlEnd = "</font><strong>元";
            String priceHtml = priceHtmlStart + priceHtmlRed + priceHtmlEnd;
            // Builds a three-line details text: length, type and weight; goods name, loading type
            // and financial type; then consignor name followed by the price. On API 24 and later
            // it uses fromHtml with FROM_HTML_MODE_LEGACY, because that two-argument form does not
            // exist on older platforms, which use the single-argument form.
            String finalTvDetails = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? vehicleLengthLabel + "   " + vehicleTypeLabel + "   "
                    + weightLabel + "\n" + goodsName
                    + loadingTypeLabel + ",   " + financialType + "\n" + consignorName
                    + Html.fromHtml(priceHtml, Html.FROM_HTML_MODE_LEGACY)
                    : vehicleLengthLabel + "   " + vehicleTypeLabel + "   "
                    + weightLabel + "\n" + goodsName
                    + loadingTypeLabel + ",   " + financialType + "\n" + consignorName
                    + Html.fromHtml(priceHtml);
            details_1.setText(finalTvDetails);
            // Second block example: if getTransactionCount returns 12 and formatPercent returns
            // "98", this shows "交易12次" above "好评率 98%".
            String tvDetails_2 = transactionCountLabel + "\n" + goodGoodCommented;
            details_2.setText(tvDetails_2);
            // A null arrival time shows as blank rather than the text "null".
            String arriveTime = dataBean.getArriveTime() == null ? "" : dataBean.getArriveTime() + "";
            details_3.setText(arriveTime);
            //拨打电话
            phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goodsPresenter.dialPhone(context, consignorPhone);
                }
            });

        }
    }


    /**
     * Draws each DateBean tag with the adapter_length_model layout and shows only its carname.
     */
    class TagHolder extends a_2<DateBean> {
        private Context context;

        public TagHolder(Context context) {
            this.context = context;
        }

        @Override
        protected int a() {
            return R.layout.adapter_length_model;
        }

        @Override
        public void a(BaseViewHolder holder, DateBean dateBean) {
            TextView tagName = (TextView) a(holder, R.id.tv_car_lengthAndModel);
            tagName.setText(dateBean.getCarname());
        }
    }

}
