/*
 * Screen for inviting others. On creation it reads the first stored user's id card sequence number
 * and requests an invite link with it. It also sends two point requests with the values 3 and 6.
 * Each callback acts only on code 200: onRecommend keeps the link, and onRecommendList and
 * onRecommendUpdate fill the shipper and driver point texts. The invite button opens a ShareDialog
 * with the fixed title, the fixed text and the kept link.
 */
package com.example.tianheng.driver.shenxing.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.app.SxApp;
import com.example.tianheng.driver.model.RecommandBean;
import com.example.tianheng.driver.model.UserInfoBean;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.shenxing.mine.account.FriendLinkApi;
import com.example.tianheng.driver.shenxing.mine.presenter.view.RecommendCallbacks;
import com.example.tianheng.driver.util.StatusBarUtils2;
import com.example.tianheng.driver.view.ShareDialog;

import java.util.List;

public class RecommandFriendsActivity extends BaseActivity<Object> implements RecommendCallbacks.Callback {

    @BindView(R.id.tv_driver_point_num)
    TextView tvDriverPointNum;
    @BindView(R.id.tv_shipper_point_num)
    TextView tvShipperPointNum;

    private List<UserInfoBean> userList;
    private FriendLinkApi presenter;

    /**
     * Stays null when the local user table is empty, and is then passed to getFriendLink as it is.
     */
    private String idCardSeqNo;
    /**
     * Null until onRecommend succeeds, so tapping invite before then passes null links to
     * ShareDialog.
     */
    private String shareLink;
    private final String shareTitle = "远途通邀请您注册领福利";
    private final String shareContent = "一款永久免费的车货匹配平台,车多货多，发货速度快，操作简单，还能领积分挣大钱，货运人不能错过的app";
    private final int driverPointsNum = 3;
    private final int shipperPointsNum = 6;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_recommand);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils2.setTranslucentStatusBar(this);
        initViews();
    }

    private void initViews() {
        userList = SxApp.getInstance().getDaoSession().getUserInfoBeanDao().loadAll();
        presenter = new FriendLinkApi(this);
        if(userList != null && userList.size() > 0) {
            // Only the first row is used when several users are stored.
            idCardSeqNo = userList.get(0).getIdcardseqno() + "";
        }
        presenter.getFriendLink(idCardSeqNo);
        presenter.getFriendIntegralRules(driverPointsNum);
        presenter.getFriendIntegral(shipperPointsNum);
    }

    @Override
    public void onRecommend(RecommandBean bean) {
        if(bean != null && bean.getCode() == 200) {
            shareLink = bean.getData().getLink();
        }
    }

    @Override
    public void onRecommendList(RecommandBean bean) {
        if(bean != null && bean.getCode() == 200) {
            // The number shown comes from the response data, not from the constants sent in
            // initViews.
            tvShipperPointNum.setText("推荐一位货主安装注册使用，获得" + bean.getData().getIntegral() + "积分");
        }
    }

    @Override
    public void onRecommendUpdate(RecommandBean bean) {
        if(bean != null && bean.getCode() == 200) {
            tvDriverPointNum.setText("推荐一位司机安装注册使用，获得" + bean.getData().getIntegral() + "积分");
        }
    }


    @OnClick({R.id.back, R.id.invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.invite:
                new ShareDialog(this, RecommandFriendsActivity.this, shareTitle, shareContent, shareLink, shareLink).show();
                break;
        }
    }
}
