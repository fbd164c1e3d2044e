/*
 * Shows one wallet transaction, found by the "walletId" extra, and lets the user open the related
 * waybill. onCreate calls setTranslucentWindow, which reads the extras, sets the title and asks
 * WalletRequest for the entry. onWallet then fills in the amount, a two-column block of labels and
 * values, and the button's visibility, and saves tradeId. Tapping done sends tradeId to
 * loadOrderInfo, whose answer arrives in onRelease and opens GoodsDetailActivity for the first
 * returned order.
 */
package com.example.tianheng.driver.shenxing.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.model.ReleaseBean;
import com.example.tianheng.driver.model.WalletBean;
import com.example.tianheng.driver.model.WalletDetailBean;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.shenxing.home.GoodsDetailActivity;
import com.example.tianheng.driver.shenxing.mine.account.WalletRequest;
import com.example.tianheng.driver.shenxing.mine.presenter.view.WalletDetailCallbacks;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.StatusBarUtils2;

import java.util.List;

//余额详情
public class WalletDetailsDetailsActivity extends BaseActivity<Object> implements WalletDetailCallbacks.Callback {

    @BindView(R.id.detailsType)
    TextView detailsType;//备注
    @BindView(R.id.detailsAmount)
    TextView detailsAmount;//金额
    @BindView(R.id.detailsLeft)
    TextView detailsLeft;//左部数据
    @BindView(R.id.detailsRight)
    TextView detailsRight;//右部数据
    @BindView(R.id.done)
    TextView done;//查看运单
    @BindView(R.id.title)
    TextImageView title;

    /**
     * Comes from the list screen's type value, passed as the "index" extra.
     */
    private int index = 0;//0、1余额详情 2履约金详情
    /**
     * Stays 0 when the extra is missing.
     */
    private int walletId = 0;//流水id

    /**
     * Stays null until onWallet receives a successful response.
     */
    private String tradeId;//运单id
    private WalletRequest presenter;

    /**
     * Created in setTranslucentWindow before any request is sent, so onRelease can show a toast.
     */
    private ActivityHelper toast;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_wallet_details_details);
    }

    @Override
    public void onWallet(WalletBean data) {
        if (data != null && data.getCode() == 200) {
            WalletBean.DataBean dataBean = data.getData();
            // getType() is joined with "" so the switch can compare text codes.
            String type = dataBean.getType() + "";
            String createTime = dataBean.getCreateTime() == null ? "" : dataBean.getCreateTime();
            int resource = dataBean.getResource();
            double balance = dataBean.getBalance();
            String remark = dataBean.getRemark() == null ? "" : dataBean.getRemark();
            double money = dataBean.getMoney();
            int optType = dataBean.getOptType();
            String isType, left, right, count;
            int color = R.color.bg_color_e52f17_red;

            // Codes "0" and "2" are income: plus sign, blue, and refund labels. Codes "1" and "3"
            // are expense: minus sign, the default red, and payment labels. Other codes get no
            // sign, null labels and blue. Example: code "1" with money 30.0 shows "-30.0" in red.
            switch (type) {
                case "0":
                    isType = "收入";
                    count = "+";
                    right = "退还方式";
                    left = "退还时间";
                    color = R.color.color_text_bule;
                    break;
                case "1":
                    isType = "支出";
                    left = "支付时间";
                    right = "支付方式";
                    count = "-";
                    break;
                case "2":
                    isType = "收入";
                    count = "+";
                    right = "退还方式";
                    left = "退还时间";
                    color = R.color.color_text_bule;
                    break;
                case "3":
                    isType = "支出";
                    left = "支付时间";
                    right = "支付方式";
                    count = "-";
                    break;
                default:
                    isType = null;
                    left = null;
                    right = null;
                    count = "";
                    color = R.color.color_text_bule;
                    break;
            }

            String expenseMethod = "";
            // An unknown source leaves the method as an empty string.
            switch (resource) {//（来源： 1-支付宝，2-微信，3-银行卡，4-余额）
                case 1:
                    expenseMethod = "支付宝";
                    break;
                case 2:
                    expenseMethod = "微信";
                    break;
                case 3:
                    expenseMethod = "银行卡";
                    break;
                case 4:
                    expenseMethod = "余额";
                    break;
                default:
                    break;
            }

            //	状态:0隐藏按钮;1查看运单
            switch (optType) {
                case 0:
                    done.setVisibility(View.GONE);
                    break;
                case 1:
                    done.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }

            detailsType.setText(remark == null ? "" : ("" + remark));
            detailsAmount.setText(count + "" + money);
            detailsAmount.setTextColor(getResources().getColor(color));
            // The two texts are read side by side, line by line. Status, time label, method label,
            // remark and balance on the left line up with isType, createTime, expenseMethod,
            // remark and the balance in yuan on the right.
            detailsLeft.setText("当前状态\n" + left + "\n" + right + "\n备注\n余额");
            detailsRight.setText(isType + "\n" + createTime + "\n" + expenseMethod + "\n" + remark + "\n" + balance + "元");
            tradeId = dataBean.getTradeId();
        }

    }

    @Override
    public void onRelease(ReleaseBean data) {
        if (data != null && data.getCode() == 200) {
            List<ReleaseBean.DataBean> dataBeen = data.getData();
            // Only the first order in the response is opened.
            GoodsDetailActivity.start(this, dataBeen.get(0).getOrderId());
        } else {
            toast.showToast("运单信息查询失败");
        }
    }

    @Override
    public void onWalletDetail(WalletDetailBean data) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils2.setStatusBar(this);
        setTranslucentWindow();
    }


    private void setTranslucentWindow() {
        // Both extras fall back to 0 when absent. Indexes 0 and 1 share the balance title, 2 uses
        // the bond title, and any other value keeps the layout's title.
        index = getIntent().getIntExtra("index", 0);
        walletId = getIntent().getIntExtra("walletId", 0);
        switch (index) {
            case 0:
                title.setText("余额详情");
                break;
            case 1:
                title.setText("余额详情");
                break;
            case 2:
                title.setText("履约金详情");
                break;
            default:
                break;
        }

        toast = new ActivityHelper(this);
        presenter = new WalletRequest(this);
        // The response arrives in onWallet.
        presenter.loadBalanceDetail(walletId);
    }


    @OnClick({R.id.toolbar_left, R.id.done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left://返回
                finish();
                break;
            case R.id.done://查看运单

                // The answer comes back in onRelease.
                presenter.loadOrderInfo(tradeId);

                break;
            default:
                break;
        }
    }

}
