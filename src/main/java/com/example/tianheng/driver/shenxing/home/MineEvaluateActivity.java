/*
 * Shows one evaluation passed in as the serializable "MineEvaluateBean" extra: three star ratings,
 * the route from the loading to the unloading city and district, the goods name, an image, a
 * good/medium/bad label with a matching icon and colour, and comma-separated remarks in a
 * two-column grid. The "status" extra sets the headings for an evaluation received (0) or given
 * (1). With status 1 it also shows the commit button only for medium or bad labels. Commit opens
 * EvaluateActivity with the order id and the evaluation id. An event of type 1139 closes the
 * screen.
 */
package com.example.tianheng.driver.shenxing.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.adapter.CommonRecyclerAdapter;
import com.example.tianheng.driver.model.DateBean;
import com.example.tianheng.driver.model.MineEvaluateBean;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.StatusBarUtils2;
import com.example.tianheng.driver.util.StringUtil;
import com.example.tianheng.driver.util.Tuple;
import com.example.tianheng.driver.view.starFocusableBar;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class MineEvaluateActivity extends BaseActivity {
    @BindView(R.id.toolbar_left)
    ImageView toolbarLeft;
    @BindView(R.id.title)
    TextImageView title;
    @BindView(R.id.headImage)
    SimpleDraweeView headImage;
    @BindView(R.id.fromAddress)
    TextView fromAddress;
    @BindView(R.id.toAddress)
    TextView toAddress;
    @BindView(R.id.details)
    TextView details;
    @BindView(R.id.comment)
    TextImageView comment;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.starBarOne_evaluate)
    starFocusableBar starBarOne;
    @BindView(R.id.starBarTwo_evaluate)
    starFocusableBar starBarTwo;
    @BindView(R.id.starBarThree_evaluate)
    starFocusableBar starBarThree;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_Performance)
    TextView tvPerformance;
    /**
     * Taken from the intent once and required: the order id, the evaluation id and every displayed
     * value come from it.
     */
    private MineEvaluateBean.DataBean evaluateData;
    private String orderId;
    /**
     * Remark entries, one per comma-separated piece of the remark string.
     */
    private List<DateBean> remarkList;
    private ActivityHelper toastHelper;
    private String dataId;

    @Override
    protected void initView() {
        StatusBarUtils2.setStatusBarDarkMode(this);
        setContentView(R.layout.layout_mine_evaluate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // setTranslucentWindow writes into bound views, so it must run after ButterKnife.bind.
        setTranslucentWindow();
    }

    @Override
    public void onMessageEvent(Tuple event) {
        super.onMessageEvent(event);
        // Base handling runs first; any event type other than 1139 gets nothing more here.
        switch (event.getType()) {
            case 1139:
                finish();
                break;
        }
    }


    private void setTranslucentWindow() {
        title.setText("我的评价");
        remarkList = new ArrayList<>();
        toastHelper = new ActivityHelper(this);
        Intent intent = getIntent();
        // A missing extra counts as 0. Any value other than 0 or 1 keeps the layout's headings and
        // never changes the commit button.
        int status = intent.getIntExtra("status", 0);
        switch (status) {
            case 0:
                tvEvaluate.setText("他对我的评价");
                tvGoods.setText("服务态度");
                tvService.setText("行车安全");
                tvPerformance.setText("履约情况");
                break;
            case 1:
                tvEvaluate.setText("我对他的评价");
                tvGoods.setText("货物描述");
                tvService.setText("服务态度");
                tvPerformance.setText("履约情况");
                break;
        }
        // The extra must be present; without it evaluateData is null and the next line throws.
        evaluateData = (MineEvaluateBean.DataBean) getIntent().getSerializableExtra("MineEvaluateBean");
        orderId = evaluateData.getOrderId();
        dataId = evaluateData.getId();
        // The values goodsInfo, attitude and standard go to bars one, two and three in that order;
        // only the headings beside the bars change with status.
        float one = (float) evaluateData.getGoodsInfo();
        float two = (float) evaluateData.getAttitude();
        float three = (float) evaluateData.getStandard();
        starBarOne.setStarMark(one);
        starBarTwo.setStarMark(two);
        starBarThree.setStarMark(three);
        // Each suffix is added only when its part is present: city "A" with district "B" shows
        // "A市B区", and a null district shows just "A市".
        String loadingAddressCity = evaluateData.getLoadingAddressCity() == null ? "" : evaluateData.getLoadingAddressCity() + "市";
        String loadingAddressDistrict = evaluateData.getLoadingAddressDistrict() == null ? "" : evaluateData.getLoadingAddressDistrict() + "区";
        fromAddress.setText(loadingAddressCity + loadingAddressDistrict);
        String unloadingAddressCity = evaluateData.getUnloadingAddressCity() == null ? "" : evaluateData.getUnloadingAddressCity() + "市";
        String unloadingAddressDistrict = evaluateData.getUnloadingAddressDistrict() == null ? "" : evaluateData.getUnloadingAddressDistrict() + "区";
        toAddress.setText(unloadingAddressCity + unloadingAddressDistrict);
        String goodsName = evaluateData.getName() == null ? "" : evaluateData.getName();
        // The goods name is joined after " /": name "N" and goods name "G" give "N /G", and a null
        // goods name leaves "N".
        String goodsname = evaluateData.getGoodsname() == null ? "" : " /" + evaluateData.getGoodsname();
        details.setText(goodsName + goodsname);
        headImage.setImageURI(StringUtil.toUri(evaluateData.getImageurl()));
        int commentIcon = 0;
        int color = 0;
        // A null evaluation becomes "" because a switch on a null String throws
        // NullPointerException.
        String goodComment = evaluateData.getEvaluate() == null ? "" : evaluateData.getEvaluate();
        // The resource lookups below need one of these three labels. For any other text,
        // including "", commentIcon and color stay 0 and the lookups are skipped.
        switch (goodComment) {
            case "好评":
                commentIcon = R.mipmap.best_evaluate;
                color = R.color.color_ff6421_comment;
                // With status 1 a good label hides the commit button and the other two labels show
                // it. With status 0 the button keeps its layout visibility.
                if (status == 1)
                    tvCommit.setVisibility(View.GONE);
                break;
            case "中评":
                commentIcon = R.mipmap.sencond_evaluate;
                color = R.color.color_f0bb05_comment;
                if (status == 1)
                    tvCommit.setVisibility(View.VISIBLE);
                break;
            case "差评":
                commentIcon = R.mipmap.notgood_evaluate;
                color = R.color.color_999999_comment;
                if (status == 1)
                    tvCommit.setVisibility(View.VISIBLE);
                break;
        }
        // The text is always set, but the colour and icon change only for one of the three known
        // labels.
        comment.setText(goodComment);
        if (commentIcon != 0) {
            // color holds a resource id, and it is resolved to a colour value here.
            comment.setTextColor(context.getResources().getColor(color));
            comment.setLeftDrawable(context.getResources().getDrawable(commentIcon));
        }
        String remarkString = evaluateData.getRemark() == null ? "" : evaluateData.getRemark();
        if (!StringUtil.isEmpty(remarkString)) {
            // String.split drops trailing empty pieces: "a,b,c" gives three remarks, and "a,b,"
            // gives two.
            for (int i = 0; i < remarkString.split(",").length; i++) {
                DateBean date = new DateBean(remarkString.split(",")[i]);
                remarkList.add(date);
            }
            // The grid is set up only when remarks exist; otherwise the RecyclerView never gets an
            // adapter.
            initRemarkList();
        }
    }

    private void initRemarkList() {
        RecycleAdapter remarkAdapter = new RecycleAdapter(this);
        recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerview.setAdapter(remarkAdapter);
        remarkAdapter.setList(remarkList);
    }


    @OnClick({R.id.toolbar_left, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.tv_commit:
                // Passes the order id, the caller name "MineEvaluateActivity" and this
                // evaluation's id.
                EvaluateActivity.start(this, orderId, "MineEvaluateActivity", dataId);
                break;
        }
    }


    public class RecycleAdapter extends CommonRecyclerAdapter<DateBean> {

        public RecycleAdapter(Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder commonCreateViewHolder(ViewGroup parent, int viewType) {
            return new RemarkViewHolder(mInflater.inflate(R.layout.adapter_remark_evaluate, parent, false));
        }

        @Override
        public void commonBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof RemarkViewHolder) {
                // The remark text stored in each DateBean is read back through getCarname.
                String typeName = mList.get(position).getCarname();
                ((RemarkViewHolder) holder).remarkText.setText(typeName);
            }
        }

        private class RemarkViewHolder extends RecyclerView.ViewHolder {
            private TextView remarkText;

            public RemarkViewHolder(View itemView) {
                super(itemView);
                remarkText = (TextView) itemView.findViewById(R.id.tv_remark_item);
            }
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
}
