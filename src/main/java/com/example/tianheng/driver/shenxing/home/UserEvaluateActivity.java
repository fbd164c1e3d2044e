/*
 * Shows the ratings of a user: summary figures passed in through the launching intent, plus a list
 * of individual evaluations fetched by a presenter. start packs the rate, the count and three star
 * scores into string extras, and initData parses them back, fills the header, shows the loading
 * state and requests the list. onEvaluateLoaded hides the loading state and either shows the empty
 * view or appends the entries to the evaluates list, which the inner adapter reads directly when
 * binding each row. onCreate must create the adapter and the presenter before initData, because
 * initData both uses the presenter and starts the request whose result fills the adapter.
 */
package com.example.tianheng.driver.shenxing.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.adapter.CommonRecyclerAdapter;
import com.example.tianheng.driver.model.EvaluateBean;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.shenxing.home.route.EvaluatePresenter;
import com.example.tianheng.driver.shenxing.home.route.contract.EvaluateCallbacks;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.StatusBarUtils2;
import com.example.tianheng.driver.util.StringUtil;
import com.example.tianheng.driver.view.StatefulLayout;
import com.example.tianheng.driver.view.starFocusableBar;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述: 用户评价
 */
public class UserEvaluateActivity extends BaseActivity<Object> implements EvaluateCallbacks.EvaluateListener {
    @BindView(R.id.starBar_one)
    starFocusableBar starBarOne;
    @BindView(R.id.starBar_two)
    starFocusableBar starBarTwo;
    @BindView(R.id.starBar_three)
    starFocusableBar starBarThree;
    @BindView(R.id.recl_user_evaluate)
    RecyclerView reclUserEvaluate;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_comment_number)
    TextView tvCommentNumber;
    @BindView(R.id.tv_comment_star)
    TextView tvCommentStar;
    @BindView(R.id.toolbar_left)
    ImageView toolbarLeft;
    @BindView(R.id.title)
    TextImageView title;
    @BindView(R.id.state_full_layout)
    StatefulLayout stateFullLayout;

    private EvaluatePresenter presenter;
    private RecycleAdapter adapter;
    /**
     * Owned by the activity and shared with RecycleAdapter, which binds rows from this list; it is
     * created in initData before any request goes out.
     */
    private List<EvaluateBean.DataBean> evaluates;
    private ActivityHelper toast;

    /**
     * Every value is stored as a string, so initData must parse the star scores back with
     * Float.parseFloat. For example, goodEvaluateRate 98.5 and evaluateNum 12 become "98.5" and
     * "12".
     */
    public static void start(Context context,double goodEvaluateRate,int evaluateNum,
                             float goodsInfo,float attitude,float standard,String userId){
        Intent intent = new Intent();
        intent.setClass(context,UserEvaluateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("goodEvaluateRate",String.valueOf(goodEvaluateRate));
        bundle.putString("evaluateNum",String.valueOf(evaluateNum));
        bundle.putString("goodsInfo",String.valueOf(goodsInfo));
        bundle.putString("attitude",String.valueOf(attitude));
        bundle.putString("standard",String.valueOf(standard));
        bundle.putString("userId",userId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    @Override
    protected void initView() {
        setContentView(R.layout.layout_user_evaluate);
    }

    @Override
    public void onEvaluateLoaded(EvaluateBean evaluateBean) {
        hideLoading();
        if (evaluateBean !=null){
            int code = evaluateBean.getCode();
            String msg = evaluateBean.getMsg();
            if (code ==200){
                List<EvaluateBean.DataBean> data = evaluateBean.getData();
                // An empty list switches the layout to its empty state; a non-empty one is added
                // to the entries already held, so repeated calls accumulate rows.
                if (data.isEmpty()) {
                    stateFullLayout.showEmpty();
                    stateFullLayout.showOrHideContent(shouldShowContent());
                } else {
                    evaluates.addAll(data);
                    adapter.setList(evaluates);
                    stateFullLayout.showContent();
                }
            }else {
                // On any code but 200 the server's msg is shown as it is; a null result is
                // ignored, though the loading state was already hidden above.
                toast.showToast(msg);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        StatusBarUtils2.setStatusBar(this);
        toast = new ActivityHelper(this);
        title.setText("用户评价");
        presenter = new EvaluatePresenter(this);
        // The adapter must be attached before initData starts the request, and the presenter must
        // exist by then, since initData calls it.
        setTranslucentWindow();
        initData();
    }

    private void setTranslucentWindow() {
        adapter = new RecycleAdapter(this);
        reclUserEvaluate.setLayoutManager(new LinearLayoutManager(this));
        reclUserEvaluate.setAdapter(adapter);
    }

    private void initData() {
        evaluates = new ArrayList<>();
        // The activity must be launched through start: the star scores are parsed without a null
        // check, and Float.parseFloat fails on a missing value.
        Bundle bundle = getIntent().getExtras();
        String goodEvaluateRate = bundle.getString("goodEvaluateRate");
        String evaluateNum = bundle.getString("evaluateNum");
        String goodsInfoStr = bundle.getString("goodsInfo");
        String attitudeStr = bundle.getString("attitude");
        String standardStr = bundle.getString("standard");
        float goodsInfo = Float.parseFloat(goodsInfoStr);
        float attitude = Float.parseFloat(attitudeStr);
        float standard = Float.parseFloat(standardStr);
        String userId = bundle.getString("userId");

        // start always stores these keys, so the null fallbacks are reached only by intents built
        // elsewhere; with 98.5 both rate views read "98.5%", and a count of 12 reads "12条评价".
        tvComment.setText(goodEvaluateRate==null?"0%":goodEvaluateRate+"%");
        tvCommentStar.setText(goodEvaluateRate==null?"0%":goodEvaluateRate+"%");
        tvCommentNumber.setText(evaluateNum==null?"":evaluateNum+"条评价");
        starBarOne.setStarMark(goodsInfo);
        starBarTwo.setStarMark(attitude);
        starBarThree.setStarMark(standard);
        // The loading state shown here is hidden again in onEvaluateLoaded.
        showLoading();
        presenter.loadEvaluate(userId,"2");
    }

    @OnClick(R.id.toolbar_left)
    public void onViewClicked() {
        finish();
    }

    /**
     * Non-static so it can read the activity's evaluates list; rows are bound straight from that
     * list by position.
     */
    public  class RecycleAdapter extends CommonRecyclerAdapter<EvaluateBean.DataBean> {

        public RecycleAdapter(Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder commonCreateViewHolder(ViewGroup parent, int viewType) {
            return new EvaluateViewHolder(mInflater
                    .inflate(R.layout.adapter_evaluate_list, parent, false));
        }

        @Override
        public void commonBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof EvaluateViewHolder) {
                // Guards the empty case so get(position) is never called on an empty list.
                if (evaluates.isEmpty()){
                    return;
                }
                EvaluateViewHolder viewHolder = (EvaluateViewHolder) holder;
                EvaluateBean.DataBean dataBean = evaluates.get(position);
                viewHolder.nameView.setText(evaluates.get(position).getName());
                viewHolder.timeView.setText(evaluates.get(position).getCreateTime());

                String evaluateStr = evaluates.get(position).getEvaluate();
                viewHolder.evaluateView.setText(evaluateStr);
                // Each of the three evaluation labels picks its own icon and text colour.
                switch (evaluateStr){
                    case "好评":
                        viewHolder.evaluateView.setLeftDrawable(mContext.getResources().getDrawable(R.mipmap.best_evaluate));
                        viewHolder.evaluateView.setTextColor(mContext.getResources().getColor(R.color.color_ff6421_comment));
                        break;
                    case "中评":
                        viewHolder.evaluateView.setLeftDrawable(mContext.getResources().getDrawable(R.mipmap.sencond_evaluate));
                        viewHolder.evaluateView.setTextColor(mContext.getResources().getColor(R.color.color_f0bb05_comment));
                        break;
                    case "差评":
                        viewHolder.evaluateView.setLeftDrawable(mContext.getResources().getDrawable(R.mipmap.notgood_evaluate));
                        viewHolder.evaluateView.setTextColor(mContext.getResources().getColor(R.color.color_999999_comment));
                        break;
                }

                // Prepending an empty string turns each part into text before city and district
                // are joined with no separator.
                String loadingAddressCity = ""+evaluates.get(position).getLoadingAddressCity();
                String loadingAddressDistrict = ""+evaluates.get(position).getLoadingAddressDistrict();
                viewHolder.upAddressView.setText(loadingAddressCity+loadingAddressDistrict);

                String unloadingAddressCity = ""+evaluates.get(position).getUnloadingAddressCity();
                String unloadingAddressDistrict = ""+evaluates.get(position).getUnloadingAddressDistrict();
                viewHolder.downAddressView.setText(unloadingAddressCity+unloadingAddressDistrict);
                String imageurl = evaluates.get(position).getImageurl();
                // An empty or missing url sets a null Uri, clearing any picture left from the row
                // this view last showed; the cast picks the Uri overload of setImageURI.
                if (!TextUtils.isEmpty(imageurl)){
                    viewHolder.headImageView.setImageURI(StringUtil.buildImageUrl(imageurl));
                } else {
                    viewHolder.headImageView.setImageURI((Uri) null);
                }
            }
        }

        /**
         * Looks up the row's views once when the row is inflated, so binding only sets their
         * contents.
         */
        private class EvaluateViewHolder extends RecyclerView.ViewHolder {
            private TextView nameView;
            private TextImageView evaluateView;
            private TextView upAddressView;
            private TextView downAddressView;
            private TextView timeView;
            private SimpleDraweeView headImageView;

            public EvaluateViewHolder(View itemView) {
                super(itemView);
                nameView = (TextView) itemView.findViewById(R.id.tv_name);
                evaluateView = (TextImageView) itemView.findViewById(R.id.tv_comment_evaluate);
                upAddressView = (TextView) itemView.findViewById(R.id.tv_up_address);
                downAddressView = (TextView) itemView.findViewById(R.id.tv_down_address);
                timeView = (TextView) itemView.findViewById(R.id.tv_time_evaluate);
                headImageView = (SimpleDraweeView) itemView.findViewById(R.id.headImage);
            }
        }
    }
}
