/*
 * Presents a province → city → district area picker built from the SpecialArea.json asset, using
 * three four-column grid RecyclerViews of which one is normally visible at a time. In
 * single-select mode a pick posts a 1131 Tuple at once, and picking "全国" posts 1135. Multi-select
 * is switched on or off by an incoming 1130 event. In that mode picks accumulate in the parallel
 * lists selectedAddresses, selectedCodes and selectedTypes, shown in reclSelect, and the confirm
 * button posts them as a 1132 Tuple. The flags cityListShown and districtListShown record which
 * level is showing, so the back button knows where to return.
 */
package com.example.tianheng.driver.shenxing.home.GoodsFragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.base.BaseFragment;
import com.example.tianheng.driver.model.AreaBean;
import com.example.tianheng.driver.model.DateBean;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.AssetReader;
import com.example.tianheng.driver.util.CarNameDeduplicator;
import com.example.tianheng.driver.util.Dialogs;
import com.example.tianheng.driver.util.EventBusUtils;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.Tuple;
import com.freelib.multiitem.adapter.BaseItemAdapter;
import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @describe 出发地与目的地地址选择Fragment，支持多选、加载地址列表、确认/清空等功能
 */
public class OutAndObjectiveFragment extends BaseFragment {

    /** 是否多选地址 */
    private boolean multiSelect;

    /**
     * Handles the three header buttons by view ID: back steps up one address level, clear asks
     * before wiping the multi-select picks, and confirm publishes them.
     */
    @OnClick({R.id.tv_back, R.id.tv_clear_condition, R.id.tv_confirm_condition})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                //返回按钮
                if (cityListShown) {
                    // From the city list, back returns to the province list.
                    reclProvinceAddress.setVisibility(View.VISIBLE);
                    reclCityAddress.setVisibility(View.GONE);
                    reclDistricAddress.setVisibility(View.GONE);
                }
                // This check runs after the city case and switches cityListShown on when a city
                // list lies behind the districts. One press from the district list therefore steps
                // back only to the city list, or to the provinces for a municipality. Swapping the
                // two checks would let a single press go from districts straight to provinces.
                if (districtListShown) {
                    // cityAddresses is empty after a municipality pick, because the province click
                    // clears it before opening districts. For example, 上海 → districts → back gives
                    // hasCityList false and shows the provinces; 广东 → a city → districts → back
                    // shows the city list.
                    boolean hasCityList = !cityAddresses.isEmpty();
                    reclProvinceAddress.setVisibility(hasCityList ? View.GONE : View.VISIBLE);
                    reclCityAddress.setVisibility(hasCityList ? View.VISIBLE : View.GONE);
                    reclDistricAddress.setVisibility(View.GONE);
                    cityListShown = hasCityList;
                    districtListShown = false;
                }
                break;
            case R.id.tv_clear_condition:
                //清空按钮：弹出确认对话框
                showClearConfirmDialog();
                break;
            case R.id.tv_confirm_condition:
                //确认按钮：仅在有选中项时发送事件
                if (selectedCodes != null && selectedCodes.size() > 0 && selectedTypes != null && selectedTypes.size() > 0) {
                    // Confirm does nothing, with no message, when either list is empty. Otherwise
                    // the 1132 Tuple carries codes, types and addresses in that order.
                    EventBusUtils.post(new Tuple(1132, selectedCodes, selectedTypes, selectedAddresses));
                }
                break;
        }
    }

    /** 地址条目Holder：省/市/区列表条目 */
    class AddressRouteHolder extends com.freelib.multiitem.adapter.holder.a_2<DateBean> {

        private Context context;

        public AddressRouteHolder(Context context) {
            this.context = context;
        }

        @Override
        protected int a() {
            // Province, city and district rows all inflate the same item layout.
            return R.layout.item_select_route_address;
        }

        /**
         * -1 means no row is highlighted. Each list level creates its own holder, so each level
         * keeps its own highlight.
         */
        private int selectedPosition = -1;

        @Override
        public void a(BaseViewHolder holder, DateBean data) {
            TextView tvAddressRoute = (TextView) a(holder, R.id.tv_address_route);
            tvAddressRoute.setText(data.getCarname());
            int position = holder.a();
            // Rows are recycled, so the else branch has to reset the selection state and
            // background. Otherwise a reused row would keep the highlight of the row it showed
            // before.
            if (selectedPosition == position) {
                //选中状态：选择按钮背景
                tvAddressRoute.setSelected(true);
                tvAddressRoute.setBackgroundResource(R.drawable.type_select_list_bg);
            } else {
                tvAddressRoute.setSelected(false);
                tvAddressRoute.setBackgroundResource(R.drawable.type_list_bg);
            }
        }

        /**
         * Only records the position; callers must call notifyDataSetChanged for rows already on
         * screen to repaint.
         */
        public int setSelectedPosition(int position) {
            selectedPosition = position;
            return selectedPosition;
        }
    }

    /** 选中地址列表Holder：已选地址条目 */
    class SelectedRouteHolder extends com.freelib.multiitem.adapter.holder.a_2<DateBean> {

        private Context context;

        public SelectedRouteHolder(Context context) {
            this.context = context;
        }

        @Override
        protected int a() {
            return R.layout.item_select_route_address;
        }

        private int selectedPosition = -1;//-1代表没有选中位置  0代表第一个item的位置

        @Override
        public void a(BaseViewHolder holder, DateBean data) {
            TextView tvAddressRoute = (TextView) a(holder, R.id.tv_address_route);
            TextView tvSelectAddressRoute = (TextView) a(holder, R.id.tv_select_address_route);
            // Uses the same item layout as the address rows, but hides tv_address_route and shows
            // the name in tv_select_address_route instead.
            tvAddressRoute.setVisibility(View.GONE);
            tvSelectAddressRoute.setVisibility(View.VISIBLE);
            tvSelectAddressRoute.setText(data.getCarname());
        }
    }

    @BindView(R.id.recl_province_address)
    RecyclerView reclProvinceAddress;//省列表
    /**
     * The build and load methods append to these field lists and return the field itself, so the
     * adapter shows the same list instance. Callers therefore clear a list before rebuilding it,
     * or rows would be duplicated.
     */
    private List<DateBean> nationalAddresses = new ArrayList<>();
    private List<DateBean> cityAddresses = new ArrayList<>();//市列表
    private List<DateBean> districtAddresses = new ArrayList<>();//区列表
    Unbinder unbinder;
    @BindView(R.id.recl_city_address)
    RecyclerView reclCityAddress;
    @BindView(R.id.recl_distric_address)
    RecyclerView reclDistricAddress;
    /**
     * At most one of these is set true by showCityList or showDistrictList; the back button reads
     * and updates them.
     */
    private boolean cityListShown = false;
    private boolean districtListShown = false;

    @BindView(R.id.tv_address_select)
    TextView tvAddressSelect;
    @BindView(R.id.recl_select)
    RecyclerView reclSelect;
    /**
     * Type codes sent with each pick: "1" goes with a province code (whole province), "2" with a
     * city code (whole city), and "3" with a single district code.
     */
    private final String typeOne = "1";
    private final String typeTwo = "2";
    private final String typeThree = "3";
    private List<DateBean> extraAddresses = new ArrayList<>();
    /**
     * Index i of selectedAddresses, selectedCodes and selectedTypes describes the same
     * multi-select pick, because every accepted pick adds to all three together and clearing
     * empties all three.
     */
    private List<DateBean> selectedAddresses = new ArrayList<>();
    /**
     * Single-select picks. These lists are replaced before each pick, so each 1131 event carries
     * only that pick.
     */
    private List<String> pendingCodes = new ArrayList<>();
    private List<String> selectedCodes = new ArrayList<>();
    private List<String> pendingTypes = new ArrayList<>();
    private List<String> selectedTypes = new ArrayList<>();
    private ActivityHelper messageHelper;
    @BindView(R.id.tv_clear_condition)
    TextView tvClearCondition;
    @BindView(R.id.tv_confirm_condition)
    TextView tvConfirmCondition;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.lin_select)
    LinearLayout linSelect;
    @BindView(R.id.lin_condition)
    LinearLayout linCondition;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_out_objective;
    }

    /** 开启EventBus */
    @Override
    public boolean usesEventBus() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The views must be bound before configureWindow touches them. The unbinder is kept so
        // onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        messageHelper = new ActivityHelper(this);
        // configureWindow empties nationalAddresses before initProvinceList refills it, so the
        // province list starts from just the asset data.
        configureWindow();
        //省列表
        initProvinceList();
        return view;
    }

    /** 初始化窗口：默认显示省列表 */
    private void configureWindow() {
        //默认显示省列表,隐藏市、区列表
        reclProvinceAddress.setVisibility(View.VISIBLE);
        reclCityAddress.setVisibility(View.GONE);
        reclDistricAddress.setVisibility(View.GONE);
        nationalAddresses.clear();
        cityAddresses.clear();
        districtAddresses.clear();
        tvAddressSelect.setText("选择: "+"全国");
    }

    /** 处理EventBus事件：多选模式切换 */
    @Override
    public void onMessageEvent(Tuple value) {
        super.onMessageEvent(value);
        // The 1130 event must carry a Boolean as its first value, or the cast throws. Until one
        // arrives, multiSelect is false and every pick goes out as a single-select 1131 event.
        if (value.getType() == 1130) {
            multiSelect = (Boolean) value.getFirst();
            if (multiSelect) {
                //开启多选：显示选中列表
                linSelect.setVisibility(View.VISIBLE);
                linCondition.setVisibility(View.VISIBLE);
                // Turning multi-select back on redraws the picks that were kept while it was off.
                if (selectedAddresses != null && selectedAddresses.size() > 0) {
                    //如果有选中的地址,则显示选中地址列表
                    showSelectedList(selectedAddresses);
                }
            } else {
                //关闭多选：隐藏选中列表
                linSelect.setVisibility(View.GONE);
                linCondition.setVisibility(View.GONE);
            }
        }
    }

    /** 初始化省地址列表适配器 */
    private void initProvinceList() {
        //省列表
        List<DateBean> list = loadNationalList();
        BaseItemAdapter adapter = new BaseItemAdapter();
        adapter.a(DateBean.class, new AddressRouteHolder(getBaseActivity()));
        // Four columns per row; the city and district lists use the same grid.
        reclProvinceAddress.setLayoutManager(new GridLayoutManager(getBaseActivity(), 4));
        reclProvinceAddress.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new com.freelib.multiitem.b.b_2() {
            @Override
            public void a(BaseViewHolder holder) {
                int position = holder.a();
                // The position indexes nationalAddresses, whose entry 0 is the "全国" row with no
                // code or children.
                DateBean provinceData = list.get(position);
                String prvinceName = provinceData.getCarname();
                String provinceCode = provinceData.getCarcode();
                tvAddressSelect.setText("选择: "+ prvinceName);
                //省份下的市区
                Map<String, AreaBean> childs = provinceData.getChilds();
                // These four names skip the city level: their children go straight into the
                // district list. Clearing cityAddresses is what later makes back return to the
                // provinces instead of a city list.
                if (prvinceName.equals("北京") || prvinceName.equals("天津") || prvinceName.equals("上海") || prvinceName.equals("重庆")) {
                    reclProvinceAddress.setVisibility(View.GONE);
                    reclCityAddress.setVisibility(View.GONE);
                    reclDistricAddress.setVisibility(View.VISIBLE);
                    tvBack.setVisibility(View.VISIBLE);
                    //显示区列表
                    cityAddresses.clear();
                    showDistrictList(childs,prvinceName,provinceCode);
                } else if (prvinceName.equals("全国")) {
                    // "全国" changes no list and records no pick; the 1135 event carries only the
                    // current multiSelect value.
                    if (multiSelect) {
                        EventBusUtils.post(new Tuple(1135, multiSelect));
                    } else {
                        EventBusUtils.post(new Tuple(1135, multiSelect));
                    }
                } else {
                    reclProvinceAddress.setVisibility(View.GONE);
                    reclCityAddress.setVisibility(View.VISIBLE);
                    reclDistricAddress.setVisibility(View.GONE);
                    tvBack.setVisibility(View.VISIBLE);
                    //显示市列表
                    showCityList(childs,prvinceName,provinceCode);
                }
            }
        });
        // The raw cast works because loadNationalList returns nationalAddresses, which is an
        // ArrayList.
        adapter.a((ArrayList) list);
        reclProvinceAddress.setAdapter(adapter);
    }

    /** 显示市列表 */
    private void showCityList(Map<String, AreaBean> childs, final String provinceName,final String provinceCode) {
        // Clearing first matters because buildCityList appends to cityAddresses; without it the
        // previous province's cities would remain in front of the new ones.
        cityAddresses.clear();
        cityListShown = true;
        districtListShown = false;
        List<DateBean> cityList = buildCityList(childs);
        BaseItemAdapter adapter2 = new BaseItemAdapter();
        // Kept in a local so the click handler can move the highlight within this list.
        AddressRouteHolder cityHolde = new AddressRouteHolder(getBaseActivity());
        adapter2.a(DateBean.class, cityHolde);
        reclCityAddress.setLayoutManager(new GridLayoutManager(getBaseActivity(), 4));
        reclProvinceAddress.setNestedScrollingEnabled(false);
        //recyclerView的条目点击
        adapter2.setOnItemClickListener(new com.freelib.multiitem.b.b_2() {
            @Override
            public void a(BaseViewHolder holder) {
                // All but the district list are hidden first. The multi-select "全省"/"全区" branch
                // then shows the city list again, because that pick stays at the city level.
                reclProvinceAddress.setVisibility(View.GONE);
                reclCityAddress.setVisibility(View.GONE);
                reclDistricAddress.setVisibility(View.VISIBLE);
                //点击条目获取条目内容
                int position = holder.a();
                DateBean date = cityList.get(position);
                String cityName = date.getCarname();
                String cityCode = date.getCarcode();
                // Row 0 is the "全省" or "全区" head row, which has no code of its own; it selects the
                // whole province using the provinceCode passed into this method, with type "1".
                if (cityName.equals("全省") || cityName.equals("全区")) {
                    if (multiSelect) {
                        reclProvinceAddress.setVisibility(View.GONE);
                        reclCityAddress.setVisibility(View.VISIBLE);
                        reclDistricAddress.setVisibility(View.GONE);
                        // A size above 4 means five picks are already held. For example, at size 4
                        // the pick is added and the size becomes 5; the next pick sees 5 > 4 and
                        // only shows the toast.
                        if (selectedAddresses.size() > 4) {
                            messageHelper.showToast("最多选择5条地址,请删除地址再选择");
                        } else {
                            cityHolde.setSelectedPosition(position);
                            adapter2.notifyDataSetChanged();
                            DateBean addBean = new DateBean();
                            addBean.setCarname(provinceName);
                            selectedAddresses.add(addBean);
                            showSelectedList(selectedAddresses);
                            selectedCodes.add(provinceCode);
                            selectedTypes.add(typeOne);
                        }
                    } else {
                        //点击后发确认事件
                        pendingCodes = new ArrayList<>();
                        pendingTypes = new ArrayList<>();
                        pendingCodes.add(provinceCode);
                        pendingTypes.add(typeOne);
                        // The 1131 Tuple carries name, types and codes in that order, unlike 1132,
                        // which leads with the codes.
                        EventBusUtils.post(new Tuple(1131, provinceName, pendingTypes, pendingCodes));
                    }
                } else {
                    // Any other row opens that city's districts, passing the city's own name and
                    // code for the "全市" row to use.
                    tvAddressSelect.setText("选择: "+ cityName);
                    Map<String, AreaBean> childs = date.getChilds();
                    //展示区列表
                    showDistrictList(childs,cityName,cityCode);
                }
            }
        });
        //设置地址数据集合
        adapter2.a((ArrayList) cityList);
        reclCityAddress.setAdapter(adapter2);
    }

    /** 显示区列表 */
    private void showDistrictList(Map<String, AreaBean> childs, final String cityName,final String cityCode) {
        // Clearing first matters because buildDistrictList appends to districtAddresses; the flags
        // move the back button's context to the district level.
        districtAddresses.clear();
        districtListShown = true;
        cityListShown = false;
        List<DateBean> districList = buildDistrictList(childs);
        BaseItemAdapter adapter3 = new BaseItemAdapter();
        AddressRouteHolder districHolde = new AddressRouteHolder(getBaseActivity());
        adapter3.a(DateBean.class, districHolde);
        reclDistricAddress.setLayoutManager(new GridLayoutManager(getBaseActivity(), 4));
        reclProvinceAddress.setNestedScrollingEnabled(false);
        adapter3.setOnItemClickListener(new com.freelib.multiitem.b.b_2() {
            @Override
            public void a(BaseViewHolder holder) {
                reclProvinceAddress.setVisibility(View.GONE);
                reclCityAddress.setVisibility(View.GONE);
                reclDistricAddress.setVisibility(View.GONE);
                int position = holder.a();
                // The position indexes districtAddresses, whose entry 0 is the "全市" head row added
                // by buildDistrictList.
                DateBean date = districList.get(position);
                String districtName = date.getCarname();
                String districtCode = date.getCarcode();
                // "全市" selects the whole parent area with type "2". For a municipality, cityName
                // and cityCode are the province's name and code, because the province click passes
                // those in.
                if (districtName.equals("全市")) {
                    if (multiSelect) {
                        reclProvinceAddress.setVisibility(View.GONE);
                        reclCityAddress.setVisibility(View.GONE);
                        reclDistricAddress.setVisibility(View.VISIBLE);
                        if (selectedAddresses.size() > 4) {
                            messageHelper.showToast("最多选择5条地址,请删除地址再选择");
                        } else {
                            districHolde.setSelectedPosition(position);
                            adapter3.notifyDataSetChanged();
                            DateBean addBean1 = new DateBean();
                            addBean1.setCarname(cityName);
                            selectedAddresses.add(addBean1);
                            showSelectedList(selectedAddresses);
                            selectedCodes.add(cityCode);
                            selectedTypes.add(typeTwo);
                        }
                    } else {
                        //点击后发确认事件
                        pendingCodes = new ArrayList<>();
                        pendingTypes = new ArrayList<>();
                        pendingCodes.add(cityCode);
                        pendingTypes.add(typeTwo);
                        EventBusUtils.post(new Tuple(1131, cityName, pendingTypes, pendingCodes));
                    }
                } else {
                    //市下面的区县也发送事件
                    if (multiSelect) {
                        reclProvinceAddress.setVisibility(View.GONE);
                        reclCityAddress.setVisibility(View.GONE);
                        reclDistricAddress.setVisibility(View.VISIBLE);
                        //最多选择5个地址
                        if (selectedAddresses.size() > 4) {
                            messageHelper.showToast("最多选择5条地址,请删除地址再选择");
                        } else {
                            districHolde.setSelectedPosition(position);
                            adapter3.notifyDataSetChanged();
                            DateBean addBean1 = new DateBean();
                            addBean1.setCarname(districtName);
                            selectedAddresses.add(addBean1);
                            showSelectedList(selectedAddresses);
                            selectedCodes.add(districtCode);
                            selectedTypes.add(typeThree);
                        }
                    } else {
                        //点击后发确认事件
                        pendingCodes = new ArrayList<>();
                        pendingTypes = new ArrayList<>();
                        pendingCodes.add(districtCode);
                        pendingTypes.add(typeThree);
                        EventBusUtils.post(new Tuple(1131, districtName, pendingTypes, pendingCodes));
                    }
                }
            }
        });
        adapter3.a((ArrayList) districList);
        reclDistricAddress.setAdapter(adapter3);
    }

    /** 显示多选后的选中列表 */
    private void showSelectedList(List<DateBean> extraAddresses) {
        //最多选择5个地址
        if (extraAddresses.size() > 5) {
            messageHelper.showToast("最多选择5条地址,请删除地址再选择");
        } else {
            CarNameDeduplicator removeCarname = new CarNameDeduplicator();
            // The rows shown come from CarNameDeduplicator.removeDuplicateCarnames, not directly
            // from the passed list.
            List<DateBean> addressBean = removeCarname.removeDuplicateCarnames(extraAddresses);
            BaseItemAdapter seletedAdapter = new BaseItemAdapter();
            seletedAdapter.a(DateBean.class, new SelectedRouteHolder(getBaseActivity()));
            // Three columns here, against four in the address grids.
            reclSelect.setLayoutManager(new GridLayoutManager(getBaseActivity(), 3));
            reclProvinceAddress.setNestedScrollingEnabled(false);
            //recyclerView的条目点击
            seletedAdapter.setOnItemClickListener(new com.freelib.multiitem.b.b_2() {
                @Override
                public void a(BaseViewHolder holder) {
                    int position = holder.a();
                    // The tapped row's position is used as the index into the parallel code and
                    // type lists; both are removed together so they stay the same length.
                    selectedCodes.remove(position);
                    selectedTypes.remove(position);
                    seletedAdapter.a(position);
                }
            });
            //设置地址数据集合
            seletedAdapter.a((ArrayList) addressBean);
            reclSelect.setAdapter(seletedAdapter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView and releases the bound views; the binding throws if
        // unbind is reached a second time.
        unbinder.unbind();
    }

    /** 显示清空确认对话框 */
    private void showClearConfirmDialog() {
        Dialogs.ConfirmDialog dialog = new Dialogs.ConfirmDialog(getBaseActivity());
        dialog.setTitleText("是否确认清空?");
        dialog.setOnDialogClickListener(new Dialogs.ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // 清空已选中列表
                selectedAddresses.clear();
                selectedCodes.clear();
                selectedTypes.clear();
                showSelectedList(selectedAddresses);
                // 检查清空结果，若列表为空则提示
                if (selectedAddresses.size() <= 0) {
                    messageHelper.showToast("条件已清空");
                }
                // 窗口复位，重新显示省列表
                configureWindow();
                initProvinceList();
                // 关闭对话框
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /** 构建区列表，首项为"全市" */
    private List<DateBean> buildDistrictList(Map<String, AreaBean> childs) {
        // The "全市" head row gets no code; a click on it uses the code passed into showDistrictList
        // instead.
        DateBean allDistrict = new DateBean();
        allDistrict.setCarname("全市");
        districtAddresses.add(allDistrict);
        // The map keys are not used; name, id and children are all read from each AreaBean value.
        for (Map.Entry<String, AreaBean> entry : childs.entrySet()) {
            String disid = entry.getKey();
            AreaBean addressValue = entry.getValue();
            String disName = addressValue.getAddrName();
            String disCode = addressValue.getId();
            Map<String, AreaBean> childChilds = addressValue.getChilds();
            DateBean date = new DateBean();
            date.setCarname(disName);
            date.setCarcode(disCode);
            date.setChilds(childChilds);
            districtAddresses.add(date);
        }
        // Returns the field itself, so the adapter and later clears work on this same list.
        return districtAddresses;
    }

    /** 构建市列表，首项为"全省"，含香港/澳门时为"全区" */
    private List<DateBean> buildCityList(Map<String, AreaBean> childs) {
        DateBean allCity = new DateBean();
        allCity.setCarname("全省");
        // This first pass only decides the head row's label: it becomes "全区" as soon as any child
        // name contains 香港 or 澳门, and the scan stops at that first match.
        if (childs.size() > 0) {
            for (Map.Entry<String, AreaBean> entry : childs.entrySet()) {
                String cityid = entry.getKey();
                AreaBean addressValue = entry.getValue();
                String cityName = addressValue.getAddrName();
                String cityCode = addressValue.getId();
                if (cityName.contains("香港") || cityName.contains("澳门")) {
                    allCity.setCarname("全区");
                    break;
                }
            }
        }

        // The head row is added before the children, so it is always at index 0, which the click
        // handler relies on.
        cityAddresses.add(allCity);
        for (Map.Entry<String, AreaBean> entry : childs.entrySet()) {
            String cityid = entry.getKey();
            AreaBean addressValue = entry.getValue();
            String cityName = addressValue.getAddrName();
            String cityCode = addressValue.getId();
            Map<String, AreaBean> childChilds = addressValue.getChilds();
            DateBean date = new DateBean();
            date.setCarname(cityName);
            date.setCarcode(cityCode);
            date.setChilds(childChilds);
            cityAddresses.add(date);
        }
        return cityAddresses;
    }

    /** 从本地SpecialArea.json读取数据，构建省地址列表 */
    private List<DateBean> loadNationalList() {
        DateBean allNation = new DateBean();
        allNation.setCarname("全国");
        nationalAddresses.add(allNation);
        // The asset holds a JSON map of province entries, each with a name, id and a nested map of
        // children in the same AreaBean shape.
        String json = AssetReader.readAsset("SpecialArea.json", getBaseActivity());

        Map<String, AreaBean> map = (Map<String, AreaBean>) JsonUtils.fromJsonType(json, new TypeToken<Map<String, AreaBean>>() {
        }.getType());
        // Each province row keeps its child map, so a click can build the next level without
        // reading the asset again.
        for (Map.Entry<String, AreaBean> entry : map.entrySet()) {
            String proid = entry.getKey();
            AreaBean addressValue = entry.getValue();
            String provinceName = addressValue.getAddrName();
            String proviceCode = addressValue.getId();
            Map<String, AreaBean> childProvince = addressValue.getChilds();
            DateBean date = new DateBean();
            date.setCarname(provinceName);
            date.setCarcode(proviceCode);
            date.setChilds(childProvince);
            nationalAddresses.add(date);
        }
        // Returns nationalAddresses itself, which initProvinceList hands to the adapter and reads
        // back by position on click.
        return nationalAddresses;
    }
}
