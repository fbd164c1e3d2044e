/*
 * Lets the user enter an amount, pick a payment method and pay through the WeChat SDK. A recharge
 * click checks the amount and the method, disables the button and asks RechargeApi for an order.
 * onPay re-enables the button and, on success, keeps the prepay and order ids and hands a PayReq
 * to WeChat. A Tuple event of type 1122 then makes the screen query that order. onPayUpdate
 * reports the result, and on success it posts a type 1150 event and closes the screen.
 */
package com.example.tianheng.driver.shenxing.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.model.PayBean;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.shenxing.mine.account.RechargeApi;
import com.example.tianheng.driver.shenxing.mine.presenter.view.PayCallbacks;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.EventBusUtils;
import com.example.tianheng.driver.util.SpUtils;
import com.example.tianheng.driver.util.StatusBarUtils2;
import com.example.tianheng.driver.util.Tuple;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 充值
 */

public class RechargeActivity extends BaseActivity<Object> implements  PayCallbacks.Callback {
    @BindView(R.id.title)
    TextImageView title;
    @BindView(R.id.moneyText)
    EditText moneyText;
    @BindView(R.id.payWexinLinear)
    LinearLayout payWexinLinear;
    @BindView(R.id.recharge)
    TextView recharge;
    @BindView(R.id.payAlipayLinear)
    LinearLayout payAlipayLinear;
    private RechargeApi rechargePresenter;

    private String phone;
    private IWXAPI wxApi;
    /**
     * prepayId and orderPayId are set in onPay and read when the 1122 event arrives, so that query
     * carries real ids only after a successful onPay.
     */
    private String prepayId;
    private String orderPayId;
    /**
     * Key listener character sets for the amount field: digits only once a dot is present, digits
     * plus a dot otherwise.
     */
    private String integerChars = "0123456789";
    private String decimalChars = ".0123456789";
    /**
     * -1 means no method has been chosen yet; the payWexinLinear row sets 1 and the
     * payAlipayLinear row sets 2.
     */
    private int payType = -1;
    private ActivityHelper toastUtil;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_recharge);
    }

    @Override
    public void onPay(PayBean bean) {
        // Runs on both success and failure, so the button disabled in onViewClicked is restored
        // before the result is checked.
        hideLoading();
        recharge.setEnabled(true);
        recharge.setBackgroundResource(R.color.bg_294392);
        if(null != bean && 200 == bean.getCode()) {
            PayBean.DataBean dataBean = bean.getData();
            String appId = dataBean.getAppId();
            String partnerId = dataBean.getPartnerId();
            prepayId = dataBean.getPrepayId();
            String nonceStr = dataBean.getNonceStr();
            String timestamp = dataBean.getTimestamp();
            String sign = dataBean.getSign();
            orderPayId = dataBean.getOrderPayId();
            PayReq payReq = new PayReq();
            payReq.appId = appId;
            payReq.partnerId = partnerId;
            payReq.prepayId = prepayId;
            payReq.packageValue = "Sign=WXPay";

            payReq.nonceStr = nonceStr;
            payReq.timeStamp = timestamp;
            payReq.sign = sign;

            wxApi.sendReq(payReq);
        } else {
            toastUtil.showToast(null != bean ? "" + bean.getMsg() : "请求失败");
        }
    }

    @Override
    public void onPayUpdate(PayBean bean) {
        if(null != bean && 200 == bean.getCode()) {
            toastUtil.showToast("充值成功");
            EventBusUtils.post(new Tuple(1150));
            finish();
        } else {
            toastUtil.showToast(null != bean ? bean.getMsg() : "请求失败");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils2.setTranslucentStatusBar(this);
        initViews();
    }

    @Override
    public void onMessageEvent(Tuple tuple) {
        super.onMessageEvent(tuple);
        // Queries with the phone read from SpUtils and the ids kept by onPay; an event of type
        // 1122 is the only trigger for this query.
        if (tuple.getType() == 1122) {
            //请求后台去查询
            rechargePresenter.queryWeixinPaymentResult(phone, orderPayId, prepayId, "1");
        }
    }

    private void initViews() {
        recharge.setEnabled(true);
        toastUtil = new ActivityHelper(this);
        phone = SpUtils.getString(this, "phone");
        rechargePresenter = new RechargeApi(this);
        title.setText("充值");
        addMoneyFilter(moneyText);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    public void addMoneyFilter(final EditText editText) {

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Swapping the key listener on each change blocks a second dot. Once a dot is
                // typed only digits are accepted, and deleting the dot allows it again.
                int dotCount = countOccurrences(s.toString().trim(), ".");
                if (dotCount > 0) {
                    editText.setKeyListener(DigitsKeyListener.getInstance(integerChars));
                } else {
                    editText.setKeyListener(DigitsKeyListener.getInstance(decimalChars));
                }

                if (s.toString().trim().contains(".")) {
                    // Keeps at most two decimals by cutting after the dot. For example, 12.345 has
                    // 3 digits after index 2, so it becomes 12.34 with the cursor at the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        // setText re-enters this watcher with the shortened text, and the checks
                        // below also see it because s was reassigned.
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                if (s.toString().trim().startsWith(".")) {
                    // A leading dot gets a zero in front, so .5 becomes 0.5 and the cursor goes to
                    // position 2, right after the dot.
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }
                // A leading zero may only be followed by a dot: 05 is cut back to 0, while 0.5
                // passes.
                if (s.toString().trim().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    //算出str中有几个子字符串subStr
    public int countOccurrences(String str, String subStr) {
        // Counts non-overlapping matches by jumping past each one found; for example, 1.2.3
        // searched for a dot gives 2.
        int count = 0;
        for (int i = 0; i < str.length(); ) {
            int index = str.indexOf(subStr, i);
            if (index != -1) {
                count++;
                i = index + subStr.length();
            } else {
                break;
            }
        }
        return count;
    }


    @OnClick({R.id.toolbar_left, R.id.recharge, R.id.payWexinLinear, R.id.payAlipayLinear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.recharge:
                // Checks run in order: empty, zero, above 20000 (exactly 20000 passes), then no
                // method chosen. Each failed check stops with its own toast.
                String moneyNum = moneyText.getText().toString();
                if (TextUtils.isEmpty(moneyNum)) {
                    Toast.makeText(this, "请输入充值金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(Double.parseDouble(moneyNum) == 0) {
                    Toast.makeText(this, "充值金额不能为0", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(Double.parseDouble(moneyNum) > 20000) {
                    Toast.makeText(this, "单次充值金额超出限定", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(payType == -1) {
                    Toast.makeText(this, "请选择充值方式", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The button is disabled before the request so that repeated taps cannot start a
                // second order; onPay turns it back on.
                recharge.setEnabled(false);
                recharge.setBackgroundResource(R.color.font_color_333333_gray);
                showLoading();
                // Method 2 goes no further: it shows a notice and undoes the disabling at once,
                // and no request is sent.
                if(payType == 2){
                    toastUtil.showToast("开发中,敬请期待!");
                    hideLoading();
                    recharge.setEnabled(true);
                    recharge.setBackgroundResource(R.color.bg_294392);
                }
                if (payType == 1) {
                    // Only method 1 reaches the server, and onPay receives the response.
                    rechargePresenter.recharge(moneyNum, payType);
                }
                break;
            case R.id.payWexinLinear:
                // Selecting one row deselects the other, so only the tapped row shows as selected.
                payType = 1;
                payAlipayLinear.setSelected(false);
                payWexinLinear.setSelected(true);
                break;
            case R.id.payAlipayLinear:
                payType = 2;
                payAlipayLinear.setSelected(true);
                payWexinLinear.setSelected(false);
                break;
        }
    }
}
