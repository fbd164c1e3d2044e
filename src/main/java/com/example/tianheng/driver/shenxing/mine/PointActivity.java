/*
 * Points screen for the first stored user. On creation it asks PointsApi for the balance using
 * that user's ID-card sequence number, and the reply in onPoint shows the count. onPoint also
 * enables the exchange button only from 10000 points. Confirming an exchange sends a second
 * PointsApi request, whose reply in onPointUpdate refreshes the count and both tab fragments and
 * then shows a success dialog. Tab positions are 0 for point details and 1 for exchange records.
 */
package com.example.tianheng.driver.shenxing.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.adapter.TabPagerAdapter;
import com.example.tianheng.driver.app.SxApp;
import com.example.tianheng.driver.greendao.UserInfoBeanDao;
import com.example.tianheng.driver.model.PointBean;
import com.example.tianheng.driver.model.PointRuleBean;
import com.example.tianheng.driver.model.UserInfoBean;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.shenxing.home.fragment.PointAndExchangeFragment;
import com.example.tianheng.driver.shenxing.home.route.PointsApi;
import com.example.tianheng.driver.shenxing.mine.presenter.view.PointCallbacks;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.Dialogs;
import com.example.tianheng.driver.util.StatusBarUtils;
import com.example.tianheng.driver.util.TabLayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class PointActivity extends BaseActivity<Object> implements PointCallbacks.Callback {
    @BindView(R.id.toolbar_left)
    ImageView toolbarLeft;
    @BindView(R.id.rule)
    TextImageView rule;
    @BindView(R.id.tv_point_number)
    TextView tvPointNumber;
    @BindView(R.id.tv_convert)
    TextView tvConvert;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Filled by initViewPager and walked by onPointUpdate to refresh every tab after an exchange.
     */
    private List<Fragment> fragments;
    private List<String> titles;
    private PointsApi pointRequest;
    /**
     * The loop in initViewPager overwrites this field, so it ends up holding the last fragment
     * created, which is position 1.
     */
    private PointAndExchangeFragment exchangeFragment;
    private UserInfoBeanDao userInfoDao;
    private List<UserInfoBean> userInfos;
    /**
     * Taken from the first stored user row and sent as the account key of the balance query.
     */
    private long idCardSeqno;
    private ActivityHelper navigator;

    @Override
    protected void initView() {
        setContentView(R.layout.layout_point);
    }

    @Override
    public void onPoint(PointBean pointBean) {
        if (pointBean != null) {
            int poiNum = pointBean.getCode();
            String msg = pointBean.getMsg();
            if (poiNum == 200) {
                // The button enables at the exchange cost. For example, 9999 leaves it disabled
                // and 10000 enables it. A reply that is not 200 leaves both the count and the
                // button as they were.
                int integralNum = pointBean.getData().getIntegralNum();
                tvPointNumber.setText(integralNum + "");
                if (integralNum >= 10000) {
                    tvConvert.setEnabled(true);
                } else {
                    tvConvert.setEnabled(false);
                }
            }
        }
    }

    @Override
    public void onPointRule(PointRuleBean ruleBean) {
    }

    /**
     * Handles the reply to an exchange. On 200 the count is replaced and each tab reloads. Any
     * other code shows the server message as a toast.
     */
    @Override
    public void onPointUpdate(PointBean pointBean) {
        if (pointBean != null) {
            int code = pointBean.getCode();
            String msg = pointBean.getMsg();
            if (code == 200) {
                int integralNum = pointBean.getData().getIntegralNum();
                tvPointNumber.setText(integralNum + "");
                if (fragments != null && !fragments.isEmpty()) {
                    for (Fragment fragment : fragments) {
                        if (fragment instanceof PointAndExchangeFragment) {
                            PointAndExchangeFragment fragment1 = (PointAndExchangeFragment) fragment;
                            fragment1.refreshData();
                        }
                    }
                }
                showExchangeSuccess();
            } else {
                navigator.showToast(msg);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // navigator is created before the other setup calls because the click handler and
        // onPointUpdate use it.
        navigator = new ActivityHelper(this);
        setTranslucentWindow();
        initStatusBar();
        initViewPager();
    }

    private void setTranslucentWindow() {
        //查询数据库信息
        userInfoDao = SxApp.getInstance().getDaoSession().getUserInfoBeanDao();
        userInfos = userInfoDao.loadAll();
        // At least one stored user row is needed here. With an empty table, get(0) throws.
        idCardSeqno = userInfos.get(0).getIdcardseqno();
        pointRequest = new PointsApi(this);
        pointRequest.loadPoints(String.valueOf(idCardSeqno),"1");// 1是查询分数
    }

    private void initStatusBar() {
        StatusBarUtils.setTranslucentStatusBar(this);
    }

    private void initViewPager() {
        //积分明细,兑换记录
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        titles.add("积分明细");
        titles.add("兑换记录");
        // One fragment is created per title. The "position" argument, 0 or 1, tells each fragment
        // which list it shows.
        for (int i = 0; i < titles.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            exchangeFragment = new PointAndExchangeFragment();
            exchangeFragment.setArguments(bundle);
            fragments.add(exchangeFragment);
        }
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(tabPagerAdapter);
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.getTabAt(0).select();
        // Posting delays the padding change until after the tabs have been laid out. The null
        // check skips the change if the bound field has been cleared by then.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                if (tabLayout != null) {
                    TabLayoutUtil.setTabPadding(tabLayout, 15, 15);
                }
            }

        });
    }

    @OnClick({R.id.toolbar_left, R.id.rule, R.id.tv_convert})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.rule:
                navigator.startActivity(PointRuleActivity.class);
                break;
            case R.id.tv_convert:
                showExchangeConfirm();
                break;
        }
    }

    private void showExchangeConfirm() {
        Dialogs.ConfirmDialog dialog = new Dialogs.ConfirmDialog(this);
        dialog.setTitleText("将消耗10000积分,是否确认兑换?");
        dialog.setOnDialogClickListener(new Dialogs.ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Code "2" requests the exchange itself. The reply comes back through
                // onPointUpdate, not onPoint.
                pointRequest.loadUserPoints("2");//2是兑换积分
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showExchangeSuccess() {
        Dialogs.EvaluateDialog dialog1 = new Dialogs.EvaluateDialog(this);
        dialog1.setEvaluateText("恭喜您成功兑换Vip服务");
        dialog1.setOnDialogClickListener(new Dialogs.EvaluateDialog.EvaluateListener() {
                                             @Override
                                             public void onConfirm() {
                                                 // Confirming the success dialog closes the points
                                                 // screen as well as the dialog.
                                                 finish();
                                                 dialog1.dismiss();
                                             }
                                         }
        );
        dialog1.show();
    }
}
