/*
 * Shows the point rules in a list. On creation it attaches an empty adapter, then asks PointsApi
 * for the rules. onPointRule then fills the adapter on success or shows a toast on failure. The
 * back icon closes the screen.
 */
package com.example.tianheng.driver.shenxing.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.adapter.SimpleListAdapter;
import com.example.tianheng.driver.model.PointBean;
import com.example.tianheng.driver.model.PointRuleBean;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.shenxing.home.route.PointsApi;
import com.example.tianheng.driver.shenxing.mine.presenter.view.PointCallbacks;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.StatusBarUtils;

/**
 * 积分规则界面
 */
public class PointRuleActivity extends BaseActivity<Object> implements PointCallbacks.Callback{

    @BindView(R.id.toolbar_left)
    ImageView toolbarLeft;
    @BindView(R.id.title)
    TextImageView title;
    @BindView(R.id.listView)
    ListView listView;

    /**
     * Created in initViews before the request is sent, so onPointRule has an adapter to fill when
     * the result arrives.
     */
    private PointRuleAdapter ruleAdapter;

    private PointsApi pointPresenter;

    private ActivityHelper toastUtil;


    @Override
    protected void initView() {
        setContentView(R.layout.layout_point_rule);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        StatusBarUtils.setTranslucentStatusBar(this);
        toastUtil = new ActivityHelper(this);
        ruleAdapter = new PointRuleAdapter(this);
        listView.setAdapter(ruleAdapter);
        // Passing this lets PointsApi report back through the PointCallbacks.Callback methods
        // below.
        pointPresenter = new PointsApi(this);
        pointPresenter.loadPointRules();
    }


    @OnClick(R.id.toolbar_left)
    public void onViewClicked() {
        finish();
    }

    /**
     * Point totals are not shown on this screen, so this method and onPointUpdate do nothing with
     * their results.
     */
    @Override
    public void onPoint(PointBean bean) {

    }

    @Override
    public void onPointUpdate(PointBean bean) {

    }

    @Override
    public void onPointRule(PointRuleBean bean) {
        if(bean == null)
            return;
        // The code is turned into a string before the comparison, so only a code whose text is
        // exactly 200 counts as success.
        if(String.valueOf(bean.getCode()).equals("200")) {
            //请求成功
            if(bean.getData() != null && bean.getData().size() > 0) {
                ruleAdapter.setItems(bean.getData());
            }
        } else {
            //请求失败
            toastUtil.showToast("积分规则查询失败!");
        }
    }


    /*------------------------------自定义适配器-------------------------*/
    private class PointRuleAdapter extends SimpleListAdapter<PointRuleBean.DataBean> {

        public PointRuleAdapter(Context context) {
            super(context);
        }

        @Override
        public View createItemView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not reused, so each row shows
            // the texts of the item at this position.
            PointRuleViewHolder holder = new PointRuleViewHolder();
            convertView = inflater.inflate(R.layout.adapter_pointrule, null);
            holder.titleText = (TextView) convertView.findViewById(R.id.title);
            holder.detailsText = (TextView) convertView.findViewById(R.id.details);
            convertView.setTag(holder);
            // A null rule name or description is shown as empty text instead of being passed to
            // setText.
            holder.titleText.setText(items.get(position).getRuleName() == null ? "" : items.get(position).getRuleName());
            holder.detailsText.setText(items.get(position).getRuleDescription() == null ? "" : items.get(position).getRuleDescription());
            return convertView;
        }
    }

    private class PointRuleViewHolder {
        private TextView titleText;
        private TextView detailsText;
    }
}
