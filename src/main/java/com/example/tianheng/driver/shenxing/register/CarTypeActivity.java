/*
 * Lets the user pick vehicle types from three 3-column grids (cars, motorcycles, other), each
 * filled from its own JSON asset under the key "dynamic". onCreate builds the grids one after
 * another. Each builder creates an adapter with its own CarTypeItemBinder, parses the asset into a
 * field list and installs a tap handler. A tap records the tapped index in that grid's binder and
 * redraws the grid. It then swaps that grid's earlier name and code pair in selectedTypeInfo for
 * the new one through replacePick. The commit button posts selectedTypeInfo through EventBusUtils
 * and closes the screen, but only once some grid has a pick.
 */
package com.example.tianheng.driver.shenxing.register;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.model.DateBean;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.AssetReader;
import com.example.tianheng.driver.util.EventBusUtils;
import com.example.tianheng.driver.util.StatusBarUtils2;
import com.example.tianheng.driver.util.Tuple;
import com.freelib.multiitem.adapter.BaseItemAdapter;
import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.freelib.multiitem.adapter.holder.a_2;
import com.freelib.multiitem.b.b_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***
 * 选择车辆类型
 */
public class CarTypeActivity extends BaseActivity {
    @BindView(R.id.toolbar_left)
    ImageView toolbarLeft;
    @BindView(R.id.title)
    TextImageView title;
    @BindView(R.id.tv_commit_type)
    TextImageView tvCommitType;
    @BindView(R.id.relc_car_type)
    RecyclerView relCarType;
    @BindView(R.id.rel_Motorcycle_type)
    RecyclerView relMotorcycleType;
    @BindView(R.id.rel_other_type)
    RecyclerView relOtherType;


    /**
     * Filled by loadCarTypes and read back by the car grid's tap handler at the tapped index, so
     * its order must match the grid. Loading appends, so it must be loaded only once per screen;
     * the next two lists follow the same rule.
     */
    private List<Object> carTypeList = new ArrayList<>();
    private List<Object> motorcycleTypeList = new ArrayList<>();
    private List<Object> otherTypeList = new ArrayList<>();
    /**
     * Current picks in the order they were last made. Each grid contributes at most one name and
     * code pair, e.g. [nameA, codeA, nameB, codeB] after picks in two grids. A new tap in a grid
     * replaces that grid's earlier pair.
     */
    private List<String> selectedTypeInfo = new ArrayList<>();
    /**
     * Last DateBean tapped in the car grid, or null before the first tap there. replacePick
     * receives it as the pair to remove. The next two fields do the same for their own grids.
     */
    private DateBean carTypePick;
    private DateBean motorcycleTypePick;
    private DateBean otherTypePick;

    @Override
    protected void initView() {
        setContentView(R.layout.layout_car_type);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // title and the RecyclerView fields are used as soon as this call returns, so the layout
        // from initView and the bound fields must already be in place.
        super.onCreate(savedInstanceState);
        title.setText("车辆类型");
        title.setIconVisible(false);
        StatusBarUtils2.setStatusBar(this);
        // The grids are independent, so this order only decides which asset is read first.
        initCarTypeList();
        initMotorcycleTypeList();
        setTranslucentWindow();
    }

    /***
     * 其他类型列表
     */
    private void setTranslucentWindow() {
        // Builds the "other" grid from otherCar.json the same way as the car grid. Its binder and
        // pick field are its own, so a tap here leaves the other grids' highlights and pairs
        // untouched.
        BaseItemAdapter otherTypeAdapter = new BaseItemAdapter();
        /***
         * 对应DateBean中的内容进布局适配
         */
        CarTypeItemBinder otherTypeItemBinder = new CarTypeItemBinder(this);
        otherTypeAdapter.a(DateBean.class, otherTypeItemBinder);
        relOtherType.setLayoutManager(new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false));
        relOtherType.setNestedScrollingEnabled(false);
        otherTypeAdapter.setOnItemClickListener(new b_2() {

            @Override
            public void a(BaseViewHolder holder) {
                // The same value is used both as the binder's highlighted index and as the index
                // into otherTypeList, so both rely on the grid showing that list in order.
                int position = holder.a();
                /***
                 * 设置选中的位置
                 */
                otherTypeItemBinder.setSelectedPosition(position);
                //通知适配器，列表数据更新了
                otherTypeAdapter.notifyDataSetChanged();
                DateBean dataEntity = (DateBean) otherTypeList.get(position);
                // Must run before otherTypePick is overwritten, because it removes the pair held
                // by the old pick. Swapping the two lines would leave the old pair in
                // selectedTypeInfo.
                replacePick(otherTypePick, dataEntity);
                otherTypePick = dataEntity;
            }
        });
        //最后创建需要渲染的数据列表
        otherTypeAdapter.a(loadOtherTypes());
        // The adapter is attached only after its data and tap handler are set up.
        relOtherType.setAdapter(otherTypeAdapter);

    }

    /***
     * 摩托车类型列表
     */
    private void initMotorcycleTypeList() {
        // Same pattern for the motorcycle grid, fed from Motorcycle.json and tracked by
        // motorcycleTypePick.
        BaseItemAdapter motorcycleTypeAdapter = new BaseItemAdapter();
        /***
         * 对应DateBean中的内容进布局适配
         */
        CarTypeItemBinder motorcycleTypeItemBinder = new CarTypeItemBinder(this);
        motorcycleTypeAdapter.a(DateBean.class, motorcycleTypeItemBinder);
        relMotorcycleType.setLayoutManager(new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false));
        relMotorcycleType.setNestedScrollingEnabled(false);
        motorcycleTypeAdapter.setOnItemClickListener(new b_2() {

            @Override
            public void a(BaseViewHolder holder) {
                int position = holder.a();
                /***
                 * 设置选中的位置
                 */
                motorcycleTypeItemBinder.setSelectedPosition(position);
                //通知适配器，列表数据更新了
                motorcycleTypeAdapter.notifyDataSetChanged();
                DateBean dataEntity = (DateBean) motorcycleTypeList.get(position);
                // Removes this grid's earlier pair before motorcycleTypePick moves on to the new
                // entry.
                replacePick(motorcycleTypePick, dataEntity);
                motorcycleTypePick = dataEntity;
            }
        });
        //最后创建需要渲染的数据列表
        motorcycleTypeAdapter.a(loadMotorcycleTypes());
        relMotorcycleType.setAdapter(motorcycleTypeAdapter);

    }

    /***
     * 车辆类型列表
     */
    private void initCarTypeList() {
        //初始化适配器
        BaseItemAdapter carTypeAdapter = new BaseItemAdapter();
        /***
         * 对应DateBean中的内容进布局适配
         */
        CarTypeItemBinder carTypeItemBinder = new CarTypeItemBinder(this);
        carTypeAdapter.a(DateBean.class, carTypeItemBinder);
        // Three columns per row, so an asset with 7 entries is laid out in rows of 3, 3 and 1.
        relCarType.setLayoutManager(new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false));
        relCarType.setNestedScrollingEnabled(false);
        carTypeAdapter.setOnItemClickListener(new b_2() {
            @Override
            public void a(BaseViewHolder holder) {
                int position = holder.a();
                /***
                 * 设置选中的位置
                 */
                carTypeItemBinder.setSelectedPosition(position);
                //通知适配器，列表数据更新了
                carTypeAdapter.notifyDataSetChanged();
                DateBean dataEntity = (DateBean) carTypeList.get(position);
                // Example: tapping index 0 (A) and then index 2 (C) first adds A's pair, then
                // removes it and adds C's, so only C's pair from this grid remains.
                replacePick(carTypePick, dataEntity);
                carTypePick = dataEntity;
            }
        });
        //最后创建需要渲染的数据列表
        carTypeAdapter.a(loadCarTypes());
        relCarType.setAdapter(carTypeAdapter);
    }

    /***
     * 加载车辆类型：cartype.json
     */
    private List<Object> loadCarTypes() {
        // Expects {"dynamic": [{"carname": ..., "carcode": ...}, ...]} and appends one DateBean
        // per element to carTypeList. On a JSONException the trace is printed and entries parsed
        // before the failure stay, so a bad third element leaves two. A bad root or a missing
        // "dynamic" key leaves the list empty.
        String carTypeJson = AssetReader.readAsset("cartype.json", this);
        try {
            JSONObject jsonObject = new JSONObject(carTypeJson);
            JSONArray jsonArray = jsonObject.getJSONArray("dynamic");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                String carName = jsonObject1.getString("carname");
                String carCode = jsonObject1.getString("carcode");
                DateBean dataEntity = new DateBean();
                dataEntity.setCarname(carName);
                dataEntity.setCarcode(carCode);
                carTypeList.add(dataEntity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returns the field itself, the same list the tap handler indexes.
        return carTypeList;
    }

    /***
     * 加载车辆类型：摩托车
     */
    private List<Object> loadMotorcycleTypes() {
        // Same parsing as loadCarTypes, reading Motorcycle.json into motorcycleTypeList.
        String carTypeJson = AssetReader.readAsset("Motorcycle.json", this);
        try {
            JSONObject jsonObject = new JSONObject(carTypeJson);
            JSONArray jsonArray = jsonObject.getJSONArray("dynamic");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                String carName = jsonObject1.getString("carname");
                String carCode = jsonObject1.getString("carcode");
                DateBean dataEntity = new DateBean();
                dataEntity.setCarname(carName);
                dataEntity.setCarcode(carCode);
                motorcycleTypeList.add(dataEntity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return motorcycleTypeList;
    }

    /***
     * 加载车辆类型：其他类型
     */
    private List<Object> loadOtherTypes() {
        // Same parsing as loadCarTypes, reading otherCar.json into otherTypeList.
        String carTypeJson = AssetReader.readAsset("otherCar.json", this);
        try {
            JSONObject jsonObject = new JSONObject(carTypeJson);
            JSONArray jsonArray = jsonObject.getJSONArray("dynamic");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                String carName = jsonObject1.getString("carname");
                String carCode = jsonObject1.getString("carcode");
                DateBean dataEntity = new DateBean();
                dataEntity.setCarname(carName);
                dataEntity.setCarcode(carCode);
                otherTypeList.add(dataEntity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return otherTypeList;
    }

    /**
     * Walks selectedTypeInfo in steps of two, with a name at each even index and its code after
     * it. It removes the first pair equal to previous, then appends current's pair at the end.
     * Example: [A, 1, B, 2] with previous B/2 and current C/3 becomes [A, 1, C, 3]. A null
     * previous, as on a grid's first tap, removes nothing. Tapping the same item again removes its
     * pair and appends it back at the end.
     */
    private void replacePick(DateBean previous, DateBean current) {
        if (previous != null) {
            // The bound i + 1 < size keeps get(i + 1) in range even if the list had an odd length.
            for (int i = 0; i + 1 < selectedTypeInfo.size(); i += 2) {
                if (selectedTypeInfo.get(i).equals(previous.getCarname())
                        && selectedTypeInfo.get(i + 1).equals(previous.getCarcode())) {
                    // The code at i + 1 goes first so the name is still at i for the second
                    // remove. Removing i first would shift the code down to i, and remove(i + 1)
                    // would then take the following pair's name.
                    selectedTypeInfo.remove(i + 1);
                    selectedTypeInfo.remove(i);
                    break;
                }
            }
        }
        // Appends name then code to keep the even/odd layout that the scan above relies on.
        selectedTypeInfo.add(current.getCarname());
        selectedTypeInfo.add(current.getCarcode());
    }

    @OnClick({R.id.toolbar_left, R.id.tv_commit_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.tv_commit_type:
                // With no pick in any grid the tap does nothing and the screen stays open.
                if (selectedTypeInfo.size() > 0) {
                    // Posts the current name and code pair of each picked grid, then closes.
                    EventBusUtils.post(new Tuple(1115, selectedTypeInfo));
                    finish();
                }
                break;
        }
    }

    /**
     * Draws one grid cell from a DateBean with the name in tv_type_item. Blue text and the
     * selected background mark the cell when holder.a() equals selectedPosition; every other cell
     * gets grey text and the plain background. Each grid owns one instance, so highlights are kept
     * per grid.
     */
    class CarTypeItemBinder extends a_2<DateBean> {
        private Context context;

        public CarTypeItemBinder(Context context) {
            this.context = context;
        }


        /**
         * -1 matches no list index, so no cell is highlighted before the first tap.
         */
        private int selectedPosition = -1;

        @Override
        protected int a() {
            return R.layout.item_car;
        }

        @Override
        public void a(BaseViewHolder holder, DateBean data) {
            TextView tv = (TextView) a(holder, R.id.tv_type_item);
            RelativeLayout relItem = (RelativeLayout) a(holder, R.id.rel_type_item);
            tv.setText(data.getCarname());
            int position = holder.a();
            // Both branches set the text colour and the background, so a reused cell that was
            // highlighted is reset when it shows an unselected entry.
            if (selectedPosition == position) {
                tv.setTextColor(context.getResources().getColor(R.color.color_text_bule));
                relItem.setBackgroundResource(R.drawable.type_select_list_bg);
            } else {
                tv.setTextColor(context.getResources().getColor(R.color.font_color_333333_gray));
                relItem.setBackgroundResource(R.drawable.type_list_bg);
            }
        }

        /***
         * 设置选中的位置
         */
        public int setSelectedPosition(int position) {
            // Only stores the index; the caller must refresh the adapter for the cells to redraw.
            // It returns the value just stored, which the tap handlers ignore.
            this.selectedPosition = position;

            return this.selectedPosition;
        }
    }

}
