/*
 * Runs the order evaluation screen. The user picks one trade rating (good, secondary or negative,
 * stored in score as 2, 1 or 0, with 400 meaning none), gives three star ratings and may tick tags
 * whose names fill the text box. Pressing commit checks these inputs and calls EvaluateSubmitter,
 * and the result returns through onRouteLoaded, which on success shows a dialog that closes the
 * screen. The launch "type" decides whether an evaluateId is read and whether only the good rating
 * may be chosen. The tag grid and the click listener share selectAdapter.selectedMap and
 * selectedCars, which must change together.
 */
package com.example.tianheng.driver.shenxing.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.model.DateBean;
import com.example.tianheng.driver.model.RouteBean;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.shenxing.home.route.EvaluateSubmitter;
import com.example.tianheng.driver.shenxing.home.route.contract.RouteCallbacks;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.Dialogs;
import com.example.tianheng.driver.util.EventBusUtils;
import com.example.tianheng.driver.util.SpUtils;
import com.example.tianheng.driver.util.StatusBarUtils2;
import com.example.tianheng.driver.util.Tuple;
import com.example.tianheng.driver.view.StarBar;
import com.freelib.multiitem.adapter.BaseItemAdapter;
import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.freelib.multiitem.adapter.holder.a_2;
import com.freelib.multiitem.b.b_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 订单评价页面
 */
public class EvaluateActivity extends BaseActivity<Object> implements RouteCallbacks.RouteListener {

    @BindView(R.id.recl_evaluate)
    RecyclerView reclEvaluate;
    @BindView(R.id.et_evaluate)
    EditText etEvaluate;
    @BindView(R.id.tiv_evaluate_commit)
    TextImageView tivEvaluateCommit;
    /**
     * 400 means no trade rating is chosen: the rating buttons set 0, 1 or 2, clearing a selection
     * resets it to 400, and commit refuses to submit while it is 400.
     */
    private int score = 400;
    @BindView(R.id.starBar_one)
    StarBar starBarOne;
    @BindView(R.id.starBar_two)
    StarBar starBarTwo;
    @BindView(R.id.starBar_three)
    StarBar starBarThree;
    @BindView(R.id.title)
    TextImageView title;
    @BindView(R.id.toolbar_left)
    ImageView toolbarLeft;
    @BindView(R.id.tiv_good_comment)
    TextImageView tivGoodComment;
    @BindView(R.id.tiv_secondary_comment)
    TextImageView tivSecondaryComment;
    @BindView(R.id.tiv_Negative_comment)
    TextImageView tivNegativeComment;
    @BindView(R.id.tv_order_evaluate)
    TextView tvOrderEvaluate;
    /**
     * evaluateId is read only when type is "MineEvaluateActivity"; otherwise it stays null and is
     * passed to submitEvaluate as null.
     */
    private String orderId, evaluateId;//订单号
    private EvaluateSubmitter presenter;
    private ActivityHelper toastUtil;
    private String phone;
    /**
     * Names of the ticked tags in click order, which is also the order they are joined into the
     * text box.
     */
    private List<String> selectedCars = new ArrayList<>();

    @Override
    protected void initView() {
        // The views bound in onCreate come from this layout, so it must be in place before
        // ButterKnife.bind runs.
        setContentView(R.layout.layout_evaluate);
    }

    @Override
    public void onRouteLoaded(RouteBean info) {
        // Ends the loading state that commit starts just before calling submitEvaluate.
        hideLoading();
        String msg = info.getMsg();
        int code = info.getCode();
        // Only code 200 counts as success: it posts Tuple(1149) and shows the closing dialog; any
        // other code just toasts the returned message and keeps the form open for another try.
        if (code == 200) {
            EventBusUtils.post(new Tuple(1149));
            showEvaluateDialog();
        } else {
            toastUtil.showToast(msg);
        }
    }

    private void showEvaluateDialog() {
        Dialogs.EvaluateDialog dialog = new Dialogs.EvaluateDialog(this);
        // Touching outside does not close the dialog, so the screen is left through onConfirm,
        // which posts Tuple(1139), dismisses the dialog and finishes the activity.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDialogClickListener(new Dialogs.EvaluateDialog.EvaluateListener() {
            @Override
            public void onConfirm() {
                EventBusUtils.post(new Tuple(1139));
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Puts no "evaluateId", so it suits callers whose type is not "MineEvaluateActivity"; with
     * that type evaluateId would be read as null.
     */
    public static void start(Context context, String orderNo, String mType) {
        Intent intent = new Intent();
        intent.setClass(context, EvaluateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderNo);
        bundle.putString("type", mType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Adds "evaluateId", which onCreate reads only when mType is "MineEvaluateActivity".
     */
    public static void start(Context context, String orderNo, String mType, String id) {
        Intent intent = new Intent();
        intent.setClass(context, EvaluateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderNo);
        bundle.putString("type", mType);
        bundle.putString("evaluateId", id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private BaseItemAdapter itemAdapter;
    private SelectableCarAdapter selectAdapter;
    private List<DateBean> carList;
    private String selectedText;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        title.setText("评价运单");
        StatusBarUtils2.setStatusBarDark(this);
        toastUtil = new ActivityHelper(this);
        phone = SpUtils.getString(this, "phone");
        Bundle bundle = getIntent().getExtras();
        // Both start overloads put "type"; it must be non-null here because equals is called on it
        // right away.
        type = bundle.getString("type");

        if (type.equals("MineEvaluateActivity")) {
            evaluateId = bundle.getString("evaluateId");
        }
        orderId = bundle.getString("orderId");
        tvOrderEvaluate.setText("运单编号: " + orderId);
        presenter = new EvaluateSubmitter(this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        carList = createCarList();
        itemAdapter = new BaseItemAdapter();
        // 注册适配器，adapter会根据DateBean的类型找到这个适配器
        selectAdapter = new SelectableCarAdapter(this, carList);
        itemAdapter.a(DateBean.class, selectAdapter);
        // Three columns, so the nine tags from createCarList fill three rows.
        reclEvaluate.setLayoutManager(new GridLayoutManager(this, 3));
        // Nested scrolling is off, so the grid does not scroll on its own inside the page.
        reclEvaluate.setNestedScrollingEnabled(false);
        itemAdapter.a((ArrayList) carList);
        reclEvaluate.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new b_2() {
            @Override
            public void a(BaseViewHolder holder) {
                // Each click flips the tick for this position in selectedMap, redraws the grid so
                // the adapter picks up the new state, adds or removes the tag name in
                // selectedCars, then rewrites the text box.
                int pos = holder.a();
                String selectedCar = carList.get(pos).getCarname();
                // Unboxing is safe because initSelection stores false for every index of carList.
                boolean isSelected = selectAdapter.selectedMap.get(pos);
                if (!isSelected) {
                    selectAdapter.selectedMap.put(pos, true);// 更新勾选状态
                    itemAdapter.notifyDataSetChanged();
                    selectedCars.add(selectedCar);// 记入勾选列表

                } else {
                    selectAdapter.selectedMap.put(pos, false);// 更新勾选状态
                    itemAdapter.notifyDataSetChanged();
                    // Removes by name; the tag names in createCarList are all distinct, so exactly
                    // the clicked tag leaves the list.
                    selectedCars.remove(selectedCar);// 移出勾选列表

                }
                // 读取勾选的名称
                if (selectedCars.size() <= 0) {
                    etEvaluate.setText("");
                } else {
                    // selectedText is rebuilt from scratch on each click: ticking "靠谱" then "态度好"
                    // gives "靠谱,态度好", and unticking "靠谱" leaves "态度好". Anything the user typed is
                    // overwritten.
                    for (int i = 0; i < selectedCars.size(); ++i) {
                        if (i == 0) {
                            selectedText = selectedCars.get(i);
                        } else {
                            selectedText = selectedText + "," + selectedCars.get(i);
                        }
                    }
                    etEvaluate.setText(selectedText);
                }
            }

        });
    }

    /**
     * 评价标签适配器
     * 适配DateBean元素
     */
    class SelectableCarAdapter extends a_2<DateBean> {
        /**
         * The same list object as carList, so positions here match the positions used by the click
         * listener.
         */
        private List<DateBean> dataList;
        private Context context;
        /**
         * Position to ticked state; the activity's click listener writes it and a(holder, item)
         * reads it on every bind.
         */
        private HashMap<Integer, Boolean> selectedMap;

        public SelectableCarAdapter(Context ctx, List<DateBean> dataList) {
            context = ctx;
            this.dataList = dataList;
            initSelection();

        }

        private void initSelection() { // 初始化勾选状态，默认全为未勾选
            selectedMap = new HashMap<>();
            // One entry per item present at construction, so the list must not grow afterwards
            // without running this again.
            for (int i = 0; i < dataList.size(); ++i) {
                selectedMap.put(i, false);
            }
        }

        @Override
        public void a(BaseViewHolder holder, DateBean item) {

            RelativeLayout relativeLayout = (RelativeLayout) a(holder, R.id.rel_car_model_item);
            TextView carName = (TextView) a(holder, R.id.tv_car_model_item);

            int pos = holder.a();
            // Setting selected on both the row and its name lets their selected-state styling show
            // the tick.
            carName.setSelected(selectedMap.get(pos));// 改变勾选状态对应的View
            relativeLayout.setSelected(selectedMap.get(pos));// 改变勾选状态对应的View
            carName.setText(item.getCarname());
        }

        @Override
        protected int a() {
            // Each tag cell is inflated from item_car_model, which must contain rel_car_model_item
            // and tv_car_model_item.
            return R.layout.item_car_model;
        }
    }

    private List<DateBean> evaluateList;

    private List<DateBean> createCarList() {
        // Builds nine fixed tags, each wrapped in a DateBean through setCarname; the returned list
        // is the same object stored in evaluateList.
        evaluateList = new ArrayList();
        List<String> tags = new ArrayList();
        tags.add("结算快");
        tags.add("靠谱");
        tags.add("真实可靠");
        tags.add("态度好");
        tags.add("价格满意");
        tags.add("合作愉快");
        tags.add("很满意");
        tags.add("信息准确");
        tags.add("货源真实");
        for (int i = 0; i < tags.size(); i++) {
            DateBean dateBean = new DateBean();
            dateBean.setCarname((tags.get(i)));
            evaluateList.add(dateBean);
        }
        return evaluateList;
    }


    @OnClick({R.id.tiv_Negative_comment, R.id.tiv_good_comment, R.id.tiv_secondary_comment, R.id.tiv_evaluate_commit, R.id.toolbar_left})
    public void onViewClicked(View view) {
        // The three rating buttons act as one exclusive choice: clicking the selected one clears
        // all three and sets score back to 400, and clicking another selects only it.
        switch (view.getId()) {
            case R.id.tiv_Negative_comment:
                // In "MineEvaluateActivity" mode the negative and secondary ratings stay
                // unselected and only a toast is shown, so good is the only rating that can be
                // chosen.
                if (type.equals("MineEvaluateActivity")) {
                    tivNegativeComment.setSelected(false);
                    toastUtil.showToast("当前评价只可修改为好评,感谢您的评价~!");
                } else {
                    if (tivNegativeComment.isSelected()) {
                        tivNegativeComment.setSelected(false);
                        tivGoodComment.setSelected(false);
                        tivSecondaryComment.setSelected(false);
                        score = 400;
                    } else {
                        tivNegativeComment.setSelected(true);
                        tivGoodComment.setSelected(false);
                        tivSecondaryComment.setSelected(false);
                        score = 0;
                    }
                }
                break;

            case R.id.tiv_good_comment:
                if (tivGoodComment.isSelected()) {
                    tivGoodComment.setSelected(false);
                    tivSecondaryComment.setSelected(false);
                    tivNegativeComment.setSelected(false);
                    score = 400;
                } else {
                    tivGoodComment.setSelected(true);
                    tivSecondaryComment.setSelected(false);
                    tivNegativeComment.setSelected(false);
                    score = 2;
                }
                break;
            case R.id.tiv_secondary_comment:
                if (type.equals("MineEvaluateActivity")) {
                    tivSecondaryComment.setSelected(false);
                    toastUtil.showToast("当前评价只可修改为好评,感谢您的评价~!");
                } else {
                    if (tivSecondaryComment.isSelected()) {
                        tivSecondaryComment.setSelected(false);
                        tivGoodComment.setSelected(false);
                        tivNegativeComment.setSelected(false);
                        score = 400;
                    } else {
                        tivSecondaryComment.setSelected(true);
                        tivGoodComment.setSelected(false);
                        tivNegativeComment.setSelected(false);
                        score = 1;
                    }
                }
                break;
            case R.id.tiv_evaluate_commit:
                // Checks run in order (trade rating, then each star bar above zero) and the first
                // failure toasts and returns before showLoading; the comment text may be empty.
                String text = etEvaluate.getText().toString();
                float carScores = starBarOne.getStarMark();
                float attitudeScores = starBarTwo.getStarMark();
                float punctualityScores = starBarThree.getStarMark();
                if (score == 400) {
                    toastUtil.showToast("请选择交易评价");
                    return;
                } else if (carScores <= 0) {
                    toastUtil.showToast("请选择车辆信息星级评价");
                    return;
                } else if (attitudeScores <= 0) {
                    toastUtil.showToast("请选择服务态度星级评价");
                    return;
                } else if (punctualityScores <= 0) {
                    toastUtil.showToast("请选择履约情况星级评价");
                    return;
                }
                showLoading();
                // score goes out as text, so "2", "1" or "0"; 400 cannot reach here.
                presenter.submitEvaluate(phone, orderId, evaluateId, String.valueOf(score), carScores, attitudeScores, punctualityScores, text);
                break;
            case R.id.toolbar_left:
                finish();
                break;
        }
    }
}
