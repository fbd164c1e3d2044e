/*
 * Lets the user build a route from up to three "up" areas and three "down" areas plus a cargo
 * type, car length and car model, then submits it through OffenseReporter.addOfflineRecord. Areas
 * come from the SpecialArea.json asset and are picked in a three-level grid (province, city,
 * district), where the first cell of each lower level selects the whole parent and the four
 * municipalities go straight from province to district. Each pick becomes a DateBean holding an
 * area code and a level type "1", "2" or "3", and is appended to upSelectedRoutes or
 * downSelectedRoutes depending on isDownSelecting; that side's panel is then redrawn. Cargo and
 * vehicle choices arrive as event 1116 after CarLengthAndModelActivity. On confirm, fillRouteCodes
 * flattens both lists into twelve code and type fields, and onAuthenticationLoaded posts event
 * 1129 and closes the screen when the reply code is "200".
 */
package com.example.tianheng.driver.shenxing.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.model.AreaBean;
import com.example.tianheng.driver.model.AuthenticationBean;
import com.example.tianheng.driver.model.DateBean;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.shenxing.home.route.OffenseReporter;
import com.example.tianheng.driver.shenxing.home.route.contract.AuthenticationCallbacks;
import com.example.tianheng.driver.shenxing.register.CarLengthAndModelActivity;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.AssetReader;
import com.example.tianheng.driver.util.CarNameDeduplicator;
import com.example.tianheng.driver.util.EventBusUtils;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.ListFormatter;
import com.example.tianheng.driver.util.SpUtils;
import com.example.tianheng.driver.util.StatusBarUtils2;
import com.example.tianheng.driver.util.Tuple;
import com.example.tianheng.driver.util.ViewUtils;
import com.freelib.multiitem.adapter.BaseItemAdapter;
import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.freelib.multiitem.adapter.holder.a_2;
import com.freelib.multiitem.b.b_2;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The three picker grids share the fields provinceItems, cityItems and districtItems; each builder
 * appends to its field and returns that same list, so every rebuild has to clear the field first.
 */
public class AddRouteActivity extends BaseActivity<Object>
        implements AuthenticationCallbacks.AuthenticationListener {

    /**
     * Level type stored on a whole-province or whole-region pick, made from the first cell of the
     * city grid, and sent with that entry's code.
     */
    private final String typeOneCode = "1";
    /**
     * Level type for a whole-city pick, made from the first cell of the district grid; a whole
     * municipality is also recorded with this type.
     */
    private final String typeTwoCode = "2";
    /**
     * Level type for a single district, whose entry carries the district's own name and code
     * rather than its parent's.
     */
    private final String typeThreeCode = "3";

    @BindView(R.id.toolbar_left)
    ImageView toolbarLeft;

    @BindView(R.id.title)
    TextImageView title;

    @BindView(R.id.rel_car_lengthAndModel)
    RelativeLayout relCarLengthAndModel;

    @BindView(R.id.tv_car_lengthAndModel)
    TextView tvCarLengthAndModel;

    @BindView(R.id.lin_address_route)
    LinearLayout linAddressRoute;

    @BindView(R.id.lin_up_address)
    LinearLayout linUpAddress;

    @BindView(R.id.lin_down_address)
    LinearLayout linDownAddress;

    @BindView(R.id.rel_down_select)
    RelativeLayout relDownSelect;

    @BindView(R.id.rel_up_select)
    RelativeLayout relUpSelect;

    @BindView(R.id.recl_down_select)
    RecyclerView reclDownSelect;

    @BindView(R.id.tv_confirm_route)
    TextView tvConfirmRoute;

    @BindView(R.id.recl_up_select)
    RecyclerView reclUpSelect;

    @BindView(R.id.tv_back)
    TextView tvBack;

    @BindView(R.id.tv_address_select)
    TextView tvAddressSelect;

    @BindView(R.id.recl_province_address)
    RecyclerView reclProvinceAddress;

    @BindView(R.id.recl_city_address)
    RecyclerView reclCityAddress;

    @BindView(R.id.recl_distric_address)
    RecyclerView reclDistricAddress;

    @BindView(R.id.view_line)
    View viewLine;

    @BindView(R.id.view_line_two)
    View viewLineTwo;

    /**
     * Replaced, not merged, by event 1116, and handed back to CarLengthAndModelActivity.start when
     * the vehicle row is tapped again.
     */
    private List<DateBean> cargoTypes = new ArrayList<>();
    private List<DateBean> carLengths = new ArrayList<>();
    private List<DateBean> carModels = new ArrayList<>();

    /**
     * Joined names from event 1116; carLengthName and carModelName are sent as they are, while
     * cargoTypeName only chooses cargoTypeCode.
     */
    private String carModelName;
    private String carLengthName;
    private String cargoTypeName;
    /**
     * Stays empty until event 1116 arrives, so a route confirmed before any vehicle choice sends
     * an empty cargo type code.
     */
    private String cargoTypeCode = "";
    private ActivityHelper toastHelper2;
    /**
     * Built in onCreate with this activity as its listener; the submit result comes back through
     * onAuthenticationLoaded.
     */
    private OffenseReporter routePresenter;
    /**
     * Read once in onCreate from SpUtils under the key phone, and passed as the first argument of
     * addOfflineRecord.
     */
    private String phone;
    private List<DateBean> provinceItems = new ArrayList<>();

    /**
     * Every pick is appended here, even one whose name is already present. The panels show the
     * list CarNameDeduplicator returns, but fillRouteCodes and the three-pick limit read this raw
     * list.
     */
    private List<DateBean> upSelectedRoutes = new ArrayList<>();
    private List<DateBean> downSelectedRoutes = new ArrayList<>();

    /**
     * Numbered slot fields filled by fillRouteCodes from positions 0 to 2 of upSelectedRoutes.
     * Slots past the list size keep their earlier value, which is null on a fresh screen.
     */
    private String upCode1;
    private String upType1;

    private String upCode2;
    private String upType2;

    private String upCode3;
    private String upType3;

    /**
     * Down-side slots, filled from downSelectedRoutes in the same way as the up slots.
     */
    private String downCode1;
    private String downType1;

    private String downCode2;
    private String downType2;

    private String downCode3;
    private String downType3;
    /**
     * Emptied when a municipality is tapped, so the Back handler can tell that no city grid exists
     * for the current pick.
     */
    private List<DateBean> cityItems = new ArrayList<>();
    /**
     * Records which grid is on screen for the Back button; showCityList and showDistrictList each
     * set one of these flags and clear the other.
     */
    private boolean isCityLevel = false;
    private boolean isDistrictLevel = false;
    /**
     * Chooses which list the grid listeners append to; the down and up add buttons set it just
     * before the picker opens.
     */
    private boolean isDownSelecting = false;
    private List<DateBean> onLydItems = new ArrayList<>();
    private List<DateBean> districtItems = new ArrayList<>();

    @Override
    public void onMessageEvent(Tuple messageEvent) {
        super.onMessageEvent(messageEvent);
        // 1116: car length and model selected
        if (messageEvent.getType() == 1116) {
            // Closes the keyboard when the screen regains focus after the vehicle choice.
            ViewUtils.hideSoftInput(AddRouteActivity.this);
            // Empties the previous lists before the fields are pointed at the lists carried by the
            // event.
            cargoTypes.clear();
            carLengths.clear();
            carModels.clear();

            // The event carries cargo types, lengths and models as its first, second and third
            // values, cast unchecked to List<DateBean>.
            cargoTypes = (List<DateBean>) messageEvent.getFirst();
            carLengths = (List<DateBean>) messageEvent.getSecond();
            carModels = (List<DateBean>) messageEvent.getThird();
            cargoTypeName = ListFormatter.getInstance().joinNames(cargoTypes);
            carLengthName = ListFormatter.getInstance().joinNames(carLengths);
            carModelName = ListFormatter.getInstance().joinNames(carModels);

            // Only a joined name exactly equal to 零担 gives code 1; any other name, including
            // several joined types, gives code 2.
            if (cargoTypeName.equals("零担")) {
                cargoTypeCode = "1";
            } else {
                cargoTypeCode = "2";
            }

            // A unit suffix is added only to real lengths. For example, if the joined length reads
            // 4.2, the label becomes type/4.2m/model, while 不限车长 is shown with no m appended.
            if (carLengthName.equals("不限车长")) {
                tvCarLengthAndModel.setText(cargoTypeName + "/" + carLengthName + "/" + carModelName);
            } else {
                tvCarLengthAndModel.setText(cargoTypeName + "/" + carLengthName + "m/" + carModelName);
            }
        }
    }


    @Override
    protected void initView() {
        // Supplies the layout whose views the @BindView fields refer to.
        setContentView(R.layout.layout_add_route);
    }

    @Override
    public void onAuthenticationLoaded(AuthenticationBean authenticationBean) {
        // Hides the spinner started by showLoading on confirm; a null reply does nothing more.
        hideLoading();
        if (null != authenticationBean) {
            String msg = authenticationBean.getMsg();
            // Only code 200 counts as success; any other code shows the reply message and keeps
            // the screen open with both selections intact.
            if (authenticationBean.getCode().equals("200")) {
                toastHelper2.showToast(msg);
                // 1129: offline routes changed
                EventBusUtils.post(new Tuple(1129));
                finish();
            } else {
                toastHelper2.showToast(msg);
            }
        }

    }

    @Override
    public boolean isEventBusEnabled() {
        // Opts this screen into the BaseActivity event bus handling that onMessageEvent relies on
        // to receive event 1116.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks up the @BindView ids in the current content view, so it must run after
        // the layout from initView is set and before the title is written.
        ButterKnife.bind(this);
        StatusBarUtils2.setStatusBar(this);
        title.setText("添加线路");
        // Toast helper used for the reply message and for the three-pick limit.
        toastHelper2 = new ActivityHelper(this);
        phone = SpUtils.getString(this, "phone");
        // The activity passes itself because it implements AuthenticationListener, whose
        // onAuthenticationLoaded handles the submit result.
        routePresenter = new OffenseReporter(this);
    }


    /**
     * Opens the picker for the up side. The area picker is shown and the down panel and divider
     * are hidden, while the up panel is left as it is, so earlier up picks stay in view.
     */
    private void setTranslucentWindow() {
        linAddressRoute.setVisibility(View.VISIBLE);
        linDownAddress.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);
    }

    /**
     * Opens the picker for the down side, hiding the up panel and keeping the down panel shown.
     */
    private void showDownSelectPanel() {
        linDownAddress.setVisibility(View.VISIBLE);
        linUpAddress.setVisibility(View.GONE);
        linAddressRoute.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves the picker for the summary view with both selected panels shown; every completed pick
     * passes through here.
     */
    private void showDownAndUpPanel() {
        linDownAddress.setVisibility(View.VISIBLE);
        linUpAddress.setVisibility(View.VISIBLE);
        linAddressRoute.setVisibility(View.GONE);
    }

    /**
     * Puts the picker back at the province level and empties all three grid lists, so the builders
     * start from nothing.
     */
    private void resetProvinceLevel() {
        reclProvinceAddress.setVisibility(View.VISIBLE);
        reclCityAddress.setVisibility(View.GONE);
        reclDistricAddress.setVisibility(View.GONE);
        provinceItems.clear();
        cityItems.clear();
        districtItems.clear();
        tvAddressSelect.setText("选择: 中国");
    }

    /**
     * Reads SpecialArea.json again each time the picker opens and appends to provinceItems, so
     * resetProvinceLevel must run first or every province would be listed twice.
     */
    private void showProvinceList() {
        List<DateBean> provinces = loadSpecialAreas();
        BaseItemAdapter baseItemAdapter = new BaseItemAdapter();
        baseItemAdapter.a(DateBean.class, new AddressHolder(this));
        // All three picker grids use four columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        reclProvinceAddress.setLayoutManager(gridLayoutManager);
        baseItemAdapter.setOnItemClickListener(new b_2() {
            @Override
            public void a(BaseViewHolder baseViewHolder) {
                int adapterPosition = baseViewHolder.a();
                // provinces is the same object as provinceItems, so later clearing of that field
                // also empties the list this listener indexes.
                DateBean dateBean = provinces.get(adapterPosition);

                String carname = dateBean.getCarname();
                String carcode = dateBean.getCarcode();
                tvAddressSelect.setText("选择: " + carname);

                Map<String, AreaBean> childs = dateBean.getChilds();

                // Municipalities skip the city level
                if (carname.equals("北京") || carname.equals("天津") || carname.equals("上海") || carname.equals("重庆")) {
                    // Clearing cityItems records that this pick has no city level. The Back
                    // handler checks cityItems.isEmpty() to return straight to the province grid.
                    cityItems.clear();
                    reclProvinceAddress.setVisibility(View.GONE);
                    reclCityAddress.setVisibility(View.GONE);
                    reclDistricAddress.setVisibility(View.VISIBLE);

                    tvBack.setVisibility(View.VISIBLE);

                    // The municipality's own name and code are passed on, so its 全市 cell records
                    // the municipality with type 2.
                    showDistrictList(childs, carname, carcode);

                } else {
                    reclProvinceAddress.setVisibility(View.GONE);
                    reclCityAddress.setVisibility(View.VISIBLE);
                    reclDistricAddress.setVisibility(View.GONE);

                    tvBack.setVisibility(View.VISIBLE);

                    // The province's name and code are passed on for the whole-province cell of
                    // the city grid.
                    showCityList(childs, carname, carcode);

                }

            }
        });
        baseItemAdapter.a((ArrayList<DateBean>) provinces);
        reclProvinceAddress.setAdapter(baseItemAdapter);
    }


    /**
     * Builds the city grid for one province and sets the Back flags to the city level. The first
     * cell records the province itself, using the name and code passed in, with type 1. Any other
     * cell opens that city's district grid.
     */
    private void showCityList(Map<String, AreaBean> childs, String name, String code) {
        cityItems.clear();
        isCityLevel = true;
        isDistrictLevel = false;
        List<DateBean> citys = buildCityList(childs);

        BaseItemAdapter baseItemAdapter = new BaseItemAdapter();
        baseItemAdapter.a(DateBean.class, new AddressHolder(this));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        reclCityAddress.setLayoutManager(gridLayoutManager);

        baseItemAdapter.setOnItemClickListener(new b_2() {
            @Override
            public void a(BaseViewHolder baseViewHolder) {
                // Switches to the district grid before the branch. In the whole-province case, the
                // redraw that follows then hides the whole picker through showDownAndUpPanel.
                reclProvinceAddress.setVisibility(View.GONE);
                reclCityAddress.setVisibility(View.GONE);
                reclDistricAddress.setVisibility(View.VISIBLE);

                int adapterPosition = baseViewHolder.a();
                DateBean dateBean = citys.get(adapterPosition);

                String carname = dateBean.getCarname();
                String carcode = dateBean.getCarcode();
                // Whole province or region selected
                if (carname.equals("全省") || carname.equals("全区")) {
                    // The same type 1 entry is built either way; isDownSelecting only decides
                    // which list receives it and which panel is redrawn.
                    if (isDownSelecting) {
                        DateBean dateBean1 = new DateBean();
                        dateBean1.setCarname(name);
                        dateBean1.setCarcode(code);
                        dateBean1.setType(typeOneCode);
                        downSelectedRoutes.add(dateBean1);
                        showDownSelectedRoutes(downSelectedRoutes);
                    } else {
                        DateBean dateBean1 = new DateBean();
                        dateBean1.setCarname(name);
                        dateBean1.setCarcode(code);
                        dateBean1.setType(typeOneCode);
                        upSelectedRoutes.add(dateBean1);
                        showUpSelectedRoutes(upSelectedRoutes);
                    }
                } else {
                    tvAddressSelect.setText("选择: " + carname);
                    Map<String, AreaBean> childs = dateBean.getChilds();
                    // The city's name and code, not the province's, become the parent recorded by
                    // a later 全市 pick.
                    showDistrictList(childs, carname, carcode);
                }
            }
        });
        baseItemAdapter.a((ArrayList<DateBean>) citys);
        reclCityAddress.setAdapter(baseItemAdapter);
    }

    /**
     * Redraws the up panel from the list CarNameDeduplicator returns, leaving the raw list
     * unchanged. It runs after every up pick and again after a chip in the panel is tapped.
     */
    private void showUpSelectedRoutes(List<DateBean> upSelectedRoutes) {
        showDownAndUpPanel();
        CarNameDeduplicator deduplicator = new CarNameDeduplicator();
        List<DateBean> removedList = deduplicator.removeDuplicateCarnames(upSelectedRoutes);

        reclUpSelect.setVisibility(View.VISIBLE);
        // The add button follows the count of the returned list, not the raw one.
        updateUpSelectVisibility(removedList);

        BaseItemAdapter baseItemAdapter = new BaseItemAdapter();
        baseItemAdapter.a(DateBean.class, new SelectAddressHolder(this));

        // The grid gets one column per raw entry, and is set only when something is shown; with an
        // empty result no layout manager is set here.
        if (removedList.size() > 0) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, upSelectedRoutes.size());
            reclUpSelect.setLayoutManager(gridLayoutManager);
        }
        // After passing adapterPosition to the adapter's a method, the panel is rebuilt from the
        // field. AddRouteActivity.this is needed because the parameter of the same name shadows
        // the field.
        baseItemAdapter.setOnItemClickListener(new b_2() {
            @Override
            public void a(BaseViewHolder baseViewHolder) {
                int adapterPosition = baseViewHolder.a();
                baseItemAdapter.a(adapterPosition);
                showUpSelectedRoutes(AddRouteActivity.this.upSelectedRoutes);
            }
        });
        baseItemAdapter.a((ArrayList<DateBean>) removedList);
        reclUpSelect.setAdapter(baseItemAdapter);
    }

    /**
     * Hides the up add button once three entries are shown. For example, two picks give size 2 and
     * the button stays; a third gives 3 and it hides.
     */
    private void updateUpSelectVisibility(List<DateBean> removedList) {
        if (removedList.size() >= 3) {
            relUpSelect.setVisibility(View.GONE);
        } else {
            relUpSelect.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Down-side twin of updateUpSelectVisibility, with the same three-entry threshold.
     */
    private void updateDownSelectVisibility(List<DateBean> removedList) {
        if (removedList.size() >= 3) {
            relDownSelect.setVisibility(View.GONE);
        } else {
            relDownSelect.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirror of showUpSelectedRoutes for the down panel, including the raw-size column count and
     * the shadowed-field redraw on a chip tap.
     */
    private void showDownSelectedRoutes(List<DateBean> downSelectedRoutes) {
        showDownAndUpPanel();

        CarNameDeduplicator deduplicator = new CarNameDeduplicator();
        List<DateBean> removedList = deduplicator.removeDuplicateCarnames(downSelectedRoutes);

        reclDownSelect.setVisibility(View.VISIBLE);
        updateDownSelectVisibility(removedList);

        BaseItemAdapter baseItemAdapter = new BaseItemAdapter();
        baseItemAdapter.a(DateBean.class, new SelectAddressHolder(this));
        if (removedList.size() > 0) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, downSelectedRoutes.size());
            reclDownSelect.setLayoutManager(gridLayoutManager);
        }

        baseItemAdapter.setOnItemClickListener(new b_2() {
            @Override
            public void a(BaseViewHolder baseViewHolder) {
                int adapterPosition = baseViewHolder.a();
                baseItemAdapter.a(adapterPosition);
                showDownSelectedRoutes(AddRouteActivity.this.downSelectedRoutes);
            }
        });
        baseItemAdapter.a((ArrayList<DateBean>) removedList);
        reclDownSelect.setAdapter(baseItemAdapter);
    }


    /**
     * Builds the district grid under a city or municipality, whose name and code arrive as
     * parameters. Cell 0 records that parent with type 2; any other cell records the district
     * itself with type 3. Every cell ends the pick: all grids hide and the summary panels return.
     */
    private void showDistrictList(Map<String, AreaBean> childs, String name, String code) {
        districtItems.clear();
        isDistrictLevel = true;
        isCityLevel = false;

        List<DateBean> districts = buildDistrictList(childs);

        BaseItemAdapter baseItemAdapter = new BaseItemAdapter();

        baseItemAdapter.a(DateBean.class, new AddressHolder(this));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        reclDistricAddress.setLayoutManager(gridLayoutManager);
        baseItemAdapter.setOnItemClickListener(new b_2() {
            @Override
            public void a(BaseViewHolder baseViewHolder) {
                reclProvinceAddress.setVisibility(View.GONE);
                reclCityAddress.setVisibility(View.GONE);
                reclDistricAddress.setVisibility(View.GONE);

                // Restores the divider that setTranslucentWindow hid when the up picker opened.
                viewLine.setVisibility(View.VISIBLE);

                showDownAndUpPanel();

                int adapterPosition = baseViewHolder.a();
                DateBean dateBean = districts.get(adapterPosition);

                String carname = dateBean.getCarname();
                String carcode = dateBean.getCarcode();
                // Whole city selected
                if (carname.equals("全市")) {
                    // The whole-city entry uses the parent's name and code, since the 全市
                    // placeholder has no code of its own.
                    if (isDownSelecting) {
                        DateBean dateBean2 = new DateBean();
                        dateBean2.setCarname(name);
                        dateBean2.setCarcode(code);
                        dateBean2.setType(typeTwoCode);
                        downSelectedRoutes.add(dateBean2);
                        showDownSelectedRoutes(downSelectedRoutes);
                    } else {
                        DateBean dateBean2 = new DateBean();
                        dateBean2.setCarname(name);
                        dateBean2.setCarcode(code);
                        dateBean2.setType(typeTwoCode);
                        upSelectedRoutes.add(dateBean2);
                        showUpSelectedRoutes(upSelectedRoutes);
                    }

                } else {
                    // A district pick stores its own code, so two districts of one city become two
                    // separate entries, each counting toward the three-pick limit.
                    if (isDownSelecting) {
                        DateBean dateBean2 = new DateBean();
                        dateBean2.setCarname(carname);
                        dateBean2.setCarcode(carcode);
                        dateBean2.setType(typeThreeCode);
                        downSelectedRoutes.add(dateBean2);
                        showDownSelectedRoutes(downSelectedRoutes);
                    } else {
                        DateBean dateBean2 = new DateBean();
                        dateBean2.setCarname(carname);
                        dateBean2.setCarcode(carcode);
                        dateBean2.setType(typeThreeCode);
                        upSelectedRoutes.add(dateBean2);
                        showUpSelectedRoutes(upSelectedRoutes);
                    }
                }
            }
        });
        baseItemAdapter.a((ArrayList<DateBean>) districts);
        reclDistricAddress.setAdapter(baseItemAdapter);
    }

    /**
     * Appends the 全市 placeholder, which has no code, then one DateBean per child in the map's
     * iteration order, and returns districtItems itself. For example, a city with children A and B
     * yields [全市, A, B], so a tap at index 0 selects the whole city. The caller must clear
     * districtItems first.
     */
    private List<DateBean> buildDistrictList(Map<String, AreaBean> childs) {

        DateBean dateBean = new DateBean();
        dateBean.setCarname("全市");

        districtItems.add(dateBean);
        for (Map.Entry<String, AreaBean> entry : childs.entrySet()) {
            String key = entry.getKey();
            AreaBean areaBean = entry.getValue();
            String addrName1 = areaBean.getAddrName();
            String id = areaBean.getId();
            Map<String, AreaBean> districts = areaBean.getChilds();

            DateBean dateBean1 = new DateBean();
            dateBean1.setCarname(addrName1);
            dateBean1.setCarcode(id);
            dateBean1.setChilds(districts);
            districtItems.add(dateBean1);
        }
        return districtItems;
    }

    /**
     * Scans the children first: if any name contains 香港 or 澳门, the placeholder reads 全区 instead of
     * 全省 and the scan stops. The placeholder has no code, so the whole-province branch in
     * showCityList uses the province's code. An empty map yields only the placeholder.
     */
    private List<DateBean> buildCityList(Map<String, AreaBean> childs) {
        DateBean dateBean = new DateBean();
        dateBean.setCarname("全省");
        if (childs.size() > 0) {
            for (Map.Entry<String, AreaBean> entry : childs.entrySet()) {
                String key = entry.getKey();
                AreaBean areaBean = entry.getValue();
                String addrName = areaBean.getAddrName();
                String id = areaBean.getId();

                if (addrName.contains("香港") || addrName.contains("澳门")) {
                    dateBean.setCarname("全区");
                    break;
                }
            }
        }
        // The placeholder goes in first, so index 0 of the city grid is always the whole-province
        // cell that showCityList matches by name.
        cityItems.add(dateBean);
        for (Map.Entry<String, AreaBean> entry : childs.entrySet()) {
            String key = entry.getKey();
            AreaBean areaBean = entry.getValue();
            String addrName = areaBean.getAddrName();
            String id = areaBean.getId();
            Map<String, AreaBean> districts = areaBean.getChilds();

            DateBean dateBean1 = new DateBean();
            dateBean1.setCarname(addrName);
            dateBean1.setCarcode(id);
            dateBean1.setChilds(districts);

            cityItems.add(dateBean1);
        }
        return cityItems;
    }

    /**
     * Parses the SpecialArea.json asset as a map of AreaBean and appends one DateBean per
     * top-level entry, carrying its name, id and child map for the lower levels.
     */
    private List<DateBean> loadSpecialAreas() {
        Map<String, AreaBean> citys = (Map<String, AreaBean>) JsonUtils.fromJsonType(AssetReader.readAsset("SpecialArea.json", this), new TypeToken<Map<String, AreaBean>>() {
        }.getType());
        for (Map.Entry<String, AreaBean> entry : citys.entrySet()) {
            String key = entry.getKey();
            AreaBean areaBean = entry.getValue();
            String addrName = areaBean.getAddrName();
            String id = areaBean.getId();
            Map<String, AreaBean> childs = areaBean.getChilds();

            DateBean dateBean = new DateBean();
            dateBean.setCarname(addrName);
            dateBean.setCarcode(id);
            dateBean.setChilds(childs);
            provinceItems.add(dateBean);
        }

        return provinceItems;
    }


    /**
     * Handles every tap on the screen; the picker and panel state these branches change is shared
     * with the grid listeners above.
     */
    @OnClick({R.id.rel_down_select, R.id.rel_up_select, R.id.rel_car_lengthAndModel, R.id.toolbar_left, R.id.tv_back, R.id.tv_confirm_route})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_car_lengthAndModel:
                // The chosen values come back through event 1116 in onMessageEvent.
                CarLengthAndModelActivity.start(this, cargoTypes, carLengths, carModels);
                break;
            case R.id.rel_up_select:
                // The limit counts raw entries, so once more than two picks exist, even repeated
                // ones, the tap only shows a toast.
                if ((null != upSelectedRoutes) && (upSelectedRoutes.size() > 2)) {
                    toastHelper2.showToast("最多选择三个");
                } else {
                    // Set before the picker opens, so the grid listeners in showCityList and
                    // showDistrictList append to the up list.
                    isDownSelecting = false;

                    // Reset must come before showProvinceList, because loading appends to
                    // provinceItems.
                    resetProvinceLevel();
                    setTranslucentWindow();
                    showProvinceList();
                }

                break;
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.tv_back:
                // From the city grid, Back returns to the province grid. isCityLevel stays true,
                // so a further press only shows the province grid again.
                if (isCityLevel) {
                    reclProvinceAddress.setVisibility(View.VISIBLE);
                    reclCityAddress.setVisibility(View.GONE);
                    reclDistricAddress.setVisibility(View.GONE);
                }
                // From the district level, Back returns to the city grid and marks the city level
                // as current, so a second press reaches the province grid; a municipality has no
                // city level, so Back goes straight to the province grid. The checks run in this
                // order so that one press moves back only one level.
                if (isDistrictLevel) {
                    boolean hasCityLevel = !cityItems.isEmpty();
                    reclProvinceAddress.setVisibility(hasCityLevel ? View.GONE : View.VISIBLE);
                    reclCityAddress.setVisibility(hasCityLevel ? View.VISIBLE : View.GONE);
                    reclDistricAddress.setVisibility(View.GONE);

                    isCityLevel = hasCityLevel;
                    isDistrictLevel = false;

                }

                break;
            case R.id.rel_down_select:
                if ((null != downSelectedRoutes) && (downSelectedRoutes.size() > 2)) {
                    toastHelper2.showToast("最多选择三个");
                } else {
                    // Set before the picker opens, so the grid listeners append to the down list.
                    isDownSelecting = true;

                    resetProvinceLevel();
                    showDownSelectPanel();
                    showProvinceList();
                }

                break;
            case R.id.tv_confirm_route:
                // Submits only when both lists hold at least one entry; otherwise the tap does
                // nothing and shows no message.
                if ((null != upSelectedRoutes) && (upSelectedRoutes.size() > 0) && (null != downSelectedRoutes) && (downSelectedRoutes.size() > 0)) {
                    // Must run before the call, because addOfflineRecord reads the slot fields it
                    // fills.
                    fillRouteCodes();
                    // Paired with hideLoading in onAuthenticationLoaded.
                    showLoading();
                    routePresenter.addOfflineRecord(phone, upCode1, upType1, upCode2, upType2, upCode3, upType3,
                            downCode1, downType1, downCode2, downType2, downCode3, downType3,
                            cargoTypeCode, carLengthName, carModelName);
                }
                break;
        }
    }

    /**
     * Copies the code and type of each raw entry, in pick order, into the numbered slots. For
     * example, an up list [A type 1, B type 3] sets upCode1/upType1 to A,1 and upCode2/upType2 to
     * B,3, leaving slot 3 untouched. Only sizes 1 to 3 are handled; any other size leaves that
     * side's slots as they were.
     */
    private void fillRouteCodes() {
        if (upSelectedRoutes.size() == 1) {
            upCode1 = upSelectedRoutes.get(0).getCarcode();
            upType1 = upSelectedRoutes.get(0).getType();
        }
        if (upSelectedRoutes.size() == 2) {
            upCode1 = upSelectedRoutes.get(0).getCarcode();
            upType1 = upSelectedRoutes.get(0).getType();
            upCode2 = upSelectedRoutes.get(1).getCarcode();
            upType2 = upSelectedRoutes.get(1).getType();
        }
        if (upSelectedRoutes.size() == 3) {
            upCode1 = upSelectedRoutes.get(0).getCarcode();
            upType1 = upSelectedRoutes.get(0).getType();
            upCode2 = upSelectedRoutes.get(1).getCarcode();
            upType2 = upSelectedRoutes.get(1).getType();
            upCode3 = upSelectedRoutes.get(2).getCarcode();
            upType3 = upSelectedRoutes.get(2).getType();
        }

        if (downSelectedRoutes.size() == 1) {
            downCode1 = downSelectedRoutes.get(0).getCarcode();
            downType1 = downSelectedRoutes.get(0).getType();
        }
        if (downSelectedRoutes.size() == 2) {
            downCode1 = downSelectedRoutes.get(0).getCarcode();
            downType1 = downSelectedRoutes.get(0).getType();
            downCode2 = downSelectedRoutes.get(1).getCarcode();
            downType2 = downSelectedRoutes.get(1).getType();
        }
        if (downSelectedRoutes.size() == 3) {
            downCode1 = downSelectedRoutes.get(0).getCarcode();
            downType1 = downSelectedRoutes.get(0).getType();
            downCode2 = downSelectedRoutes.get(1).getCarcode();
            downType2 = downSelectedRoutes.get(1).getType();
            downCode3 = downSelectedRoutes.get(2).getCarcode();
            downType3 = downSelectedRoutes.get(2).getType();
        }

    }

    /**
     * Binds a cell of the province, city and district grids; only the place name is written, into
     * tv_address_route.
     */
    class AddressHolder extends a_2<DateBean> {
        private Context context;
        private int selectedPosition = -1;

        public AddressHolder(Context context) {
            this.context = context;
        }

        @Override
        protected int a() {
            // Returns the item layout, which SelectAddressHolder also uses.
            return R.layout.item_select_route_address;
        }

        @Override
        public void a(BaseViewHolder baseViewHolder, DateBean item) {
            TextView tvAddressRoute = (TextView) a(baseViewHolder, R.id.tv_address_route);
            tvAddressRoute.setText(item.getCarname());

        }

    }

    /**
     * Binds a chip in the up and down panels from the same layout as AddressHolder, but writes the
     * name into tv_select_address_route instead.
     */
    class SelectAddressHolder extends a_2<DateBean> {
        private Context context;
        private int selectedPosition = -1;

        public SelectAddressHolder(Context context) {
            this.context = context;
        }

        @Override
        protected int a() {
            return R.layout.item_select_route_address;
        }

        @Override
        public void a(BaseViewHolder baseViewHolder, DateBean item) {
            TextView tvAddressRoute = (TextView) a(baseViewHolder, R.id.tv_address_route);
            TextView tvSelectAddressRoute = (TextView) a(baseViewHolder, R.id.tv_select_address_route);
            // Hides the picker cell's text view so that only the selected-chip text view shows in
            // this layout.
            tvAddressRoute.setVisibility(View.GONE);
            tvSelectAddressRoute.setVisibility(View.VISIBLE);
            tvSelectAddressRoute.setText(item.getCarname());

        }
    }
}
