/*
 * Lets the user pay a deposit for an order, showing the amount and a caption passed through start.
 * For the WeChat channel (payChannel 1, the default), the pay button asks OrderPayApi for a common
 * payment when businessType matches CLOCK_COLOR, and otherwise applies an order; the Alipay
 * channel (2) only shows a notice. The OrderListener callbacks store the returned PayBean and post
 * a message to the Handler. Message 0 builds a WeChat PayReq from the returned data and sends it.
 * A Tuple event of type 1122 triggers a result query with the stored ids, and message 1, on code
 * 200, posts type 1123 and finishes.
 */
package com.example.tianheng.driver.shenxing.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.model.AuthenticationBean;
import com.example.tianheng.driver.model.BusinessStatus;
import com.example.tianheng.driver.model.PayBean;
import com.example.tianheng.driver.model.ReleaseBean;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.shenxing.home.route.OrderPayApi;
import com.example.tianheng.driver.shenxing.home.route.contract.OrderCallbacks;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.SpUtils;
import com.example.tianheng.driver.util.StatusBarUtils2;
import com.example.tianheng.driver.util.Tuple;
import com.example.tianheng.driver.util.EventBusUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 保证金支付
 */

public class BondPayActivity extends BaseActivity<Object> implements OrderCallbacks.OrderListener {

  @BindView(R.id.toolbar_left)
  ImageView toolbarLeft;
  @BindView(R.id.title)
  TextImageView title;
  @BindView(R.id.tv_online_price)
  TextView tvOnlinePrice;
  @BindView(R.id.lin_alipay)
  LinearLayout linAlipay;
  @BindView(R.id.confirm_alipay)
  ImageView confirmAlipay;
  @BindView(R.id.lin_weChat)
  LinearLayout linWeChat;
  @BindView(R.id.confirm_weChat)
  ImageView confirmWeChat;
  @BindView(R.id.tv_online_pay)
  TextView tvOnlinePay;

  @BindView(R.id.rel_alipay_pay)
  RelativeLayout relAlipayPay;
  @BindView(R.id.rel_weChat_pay)
  RelativeLayout relWeChatPay;
  @BindView(R.id.title_money)
  TextView moneyTitle;

  private String deposit;
  private String orderId;
  private String titleDes;
  private String phone;
  /**
   * 1 means WeChat and 2 means Alipay, as set by the two channel rows in onViewClicked.
   */
  private int payChannel = 1;
  private IWXAPI wxApi;
  private ActivityHelper toaster;
  private OrderPayApi payPresenter;
  /**
   * prepayId and orderPayId are filled only by a code-200 response in message 0, and are later
   * sent with the result query. They stay null if the 1122 event comes before such a response.
   */
  private String prepayId;
  private PayBean payBean;
  private String orderPayId;
  /**
   * -1 marks "no business type". Only a value equal to CLOCK_COLOR's value switches the pay button
   * to commonPay.
   */
  private int businessType = -1;

  @Override
  protected void initView() {
    setContentView(R.layout.layout_online_pay);
  }

  public static void start(Context context, String deposit, String orderId, String titleDes) {
    // Delegates with businessType -1, so callers without a type need not pass one.
    start(context,deposit,orderId,titleDes,-1);
  }

  public static void start(Context context, String deposit, String orderId, String titleDes, int businessType) {
    Intent intent = new Intent();
    intent.setClass(context, BondPayActivity.class);
    Bundle bundle = new Bundle();
    // These keys must match the ones read back in readExtras.
    bundle.putString("deposit", deposit);
    bundle.putString("orderid", orderId);
    bundle.putString("title_des", titleDes);
    bundle.putInt("business_type", businessType);
    intent.putExtras(bundle);
    context.startActivity(intent);
  }

  /**
   * Created while the activity is constructed, so it handles messages on that thread's looper. The
   * callbacks post here, so toasts, loading changes and finish run there.
   */
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case 0:
          hideLoading();
          // Reads the field last set by a callback, so a newer callback arriving before this
          // message is handled replaces what is read.
          if (payBean != null) {
            String payMessage = payBean.getMsg();
            if (payBean.getCode() == 200) {
              PayBean.DataBean data = payBean.getData();
              String appId = data.getAppId();
              String partnerId = data.getPartnerId();
              prepayId = data.getPrepayId();
              String nonceStr = data.getNonceStr();
              String timestamp = data.getTimestamp();
              String sign = data.getSign();
              orderPayId = data.getOrderPayId();
              PayReq payReq = new PayReq();
              payReq.appId = appId;
              payReq.partnerId = partnerId;
              payReq.prepayId = prepayId;
              // Fixed package value sent together with the server-supplied, signed fields.
              payReq.packageValue = "Sign=WXPay";
              payReq.nonceStr = nonceStr;
              payReq.timeStamp = timestamp;
              payReq.sign = sign;
              // The WeChat payment outcome does not come back here; it is handled later through
              // onMessageEvent.
              wxApi.sendReq(payReq);
            } else {
              toaster.showToast(payMessage);
            }
          }
          break;
        case 1:
          if (payBean != null) {
            int code = payBean.getCode();
            String payMessage = payBean.getMsg();
            if (code == 200) {
              // Notifies other EventBus subscribers with type 1123 before closing the screen.
              EventBusUtils.post(new Tuple(1123));
              finish();
            } else {
              toaster.showToast(payMessage);
            }
          }
          break;

      }
    }
  };

  @Override
  public void onPayLoaded(PayBean payBean) {
    // The message's what value selects the branch in handleMessage: 0 here, 1 in onPaySubmitted.
    this.payBean = payBean;
    Message message = new Message();
    message.what = 0;
    handler.sendMessage(message);
  }

  @Override
  public void onPaySubmitted(PayBean payBean) {
    this.payBean = payBean;
    Message message = new Message();
    message.what = 1;
    handler.sendMessage(message);

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    toaster = new ActivityHelper(this);
    StatusBarUtils2.setStatusBar(this);
    phone = SpUtils.getString(this, "phone");
    wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
    // Registration has to happen before sendReq is used in the handler.
    wxApi.registerApp("YOUR_WECHAT_APP_ID");
    payPresenter = new OrderPayApi(this);
    // Runs after ButterKnife.bind, because readExtras writes to bound views.
    readExtras();
  }

  @Override
  public boolean isEventBusEnabled() {
    return true;
  }

  @Override
  public void onMessageEvent(Tuple tuple) {
    super.onMessageEvent(tuple);
    int type = tuple.getType();
    if (type == 1122) {
      //微信支付结果
      payPresenter.queryDepositResult(phone, orderPayId, prepayId, "1");
    }
  }


  private void readExtras() {
    // getExtras returns null for an intent started without extras, so this screen relies on being
    // opened through start.
    Bundle bundle = getIntent().getExtras();
    deposit = bundle.getString("deposit");
    orderId = bundle.getString("orderid");
    titleDes = bundle.getString("title_des");
    // getInt yields 0, not -1, when the key is absent.
    businessType = bundle.getInt("business_type");
    title.setText(titleDes);
    moneyTitle.setText(titleDes);
    // Example: deposit "200" is shown as "200 元".
    tvOnlinePrice.setText(String.format("%s 元", deposit));
  }

  /**
   * This screen does not use the listener's remaining callbacks.
   */
  @Override
  public void onAuthenticationSubmitted(AuthenticationBean data) {

  }

  @Override
  public void onReleaseDataLoaded(ReleaseBean.DataBean data) {

  }

  @Override
  public void onAuthenticationResult(AuthenticationBean data) {

  }

  @OnClick({R.id.toolbar_left, R.id.rel_alipay_pay, R.id.rel_weChat_pay, R.id.tv_online_pay})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.toolbar_left:
        finish();
        break;
      case R.id.rel_alipay_pay:
        payChannel = 2;
        confirmAlipay.setVisibility(View.VISIBLE);
        confirmWeChat.setVisibility(View.GONE);
        break;
      case R.id.rel_weChat_pay:
        payChannel = 1;
        confirmAlipay.setVisibility(View.GONE);
        confirmWeChat.setVisibility(View.VISIBLE);
        break;
      case R.id.tv_online_pay:
        if (payChannel == 1) {
          // The loading indicator is hidden again in the handler's message 0 branch.
          showLoading();
          // Example: a business type equal to CLOCK_COLOR's value calls commonPay with the WeChat
          // channel value. Any other type, including -1, calls applyOrder with payChannel 1.
          if(businessType == BusinessStatus.BusinessType.CLOCK_COLOR.getValue()) {
            payPresenter.commonPay(String.valueOf(businessType),orderId,deposit,String.valueOf(BusinessStatus.PayChannel.WEIXIN_PAY.getValue()),"1");
          } else {
            payPresenter.applyOrder(phone, orderId, String.valueOf(payChannel));
          }

        }
        if (payChannel == 2) {
          toaster.showToast("开发中,敬请期待!");
        }
        break;
    }
  }


}
