/*
 * Shows one freight order's detail page and lets the driver act on it. start() passes the order id
 * as the "orderId" extra. onCreate binds the views, then setTranslucentWindow builds an
 * OrderPayApi with this activity as its listener and asks it to load that order. The loaded data
 * arrives in onReleaseDataLoaded, which fills the views and stores orderId, deposit and
 * consignorMobile, the fields the click handler uses later. Follow and unfollow taps show a
 * loading state and call the presenter; the two authentication callbacks hide it, flip the follow
 * toggle on a "200" code and post a Tuple event.
 */
package com.example.tianheng.driver.shenxing.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.app.SxApp;
import com.example.tianheng.driver.model.AuthenticationBean;
import com.example.tianheng.driver.model.PayBean;
import com.example.tianheng.driver.model.ReleaseBean;
import com.example.tianheng.driver.model.UserInfoBean;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.shenxing.home.route.OrderPayApi;
import com.example.tianheng.driver.shenxing.home.route.contract.OrderCallbacks;
import com.example.tianheng.driver.shenxing.register.AuthenticationActivity;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.Dialogs;
import com.example.tianheng.driver.util.EventBusUtils;
import com.example.tianheng.driver.util.FormatUtil;
import com.example.tianheng.driver.util.LogUtils;
import com.example.tianheng.driver.util.SpUtils;
import com.example.tianheng.driver.util.StatusBarUtils2;
import com.example.tianheng.driver.util.StringUtil;
import com.example.tianheng.driver.util.Tuple;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * description: 货源详情页
 */

public class GoodsDetailActivity extends BaseActivity<Object> implements OrderCallbacks.OrderListener {

    @BindView(R.id.toolbar_left)
    ImageView toolbarLeft;
    @BindView(R.id.title)
    TextImageView title;
    @BindView(R.id.tv_up_goods)
    TextView tvUpGoods;
    @BindView(R.id.tv_down_goods)
    TextView tvDownGoods;
    @BindView(R.id.tv_attention)
    TextImageView tvAttention;
    @BindView(R.id.tv_car_info)
    TextView tvCarInfo;
    @BindView(R.id.tv_goods_info)
    TextView tvGoodsInfo;
    @BindView(R.id.tv_up_time)
    TextView tvUpTime;
    @BindView(R.id.tv_freight_info)
    TextView tvFreightInfo;
    @BindView(R.id.tv_bond_info)
    TextView tvBondInfo;
    @BindView(R.id.image_head_goods)
    SimpleDraweeView imageHeadGoods;
    @BindView(R.id.tv_name_goods)
    TextView tvNameGoods;
    @BindView(R.id.tv_evaluate_goods)
    TextView tvEvaluateGoods;
    @BindView(R.id.rel_phone_goods)
    RelativeLayout relPhoneGoods;
    @BindView(R.id.rel_chat_goods)
    RelativeLayout relChatGoods;
    @BindView(R.id.tiv_query_goods)
    TextImageView tivQueryGoods;
    @BindView(R.id.tv_pay_goods)
    TextView tvPayGoods;
    @BindView(R.id.tv_add_friend)
    TextImageView tvAddFriend;
    @BindView(R.id.tv_deal_number)
    TextView tvDealNumber;
    @BindView(R.id.tv_release_number)
    TextView tvReleaseNumber;
    /**
     * Created in setTranslucentWindow with this activity as its callback target; every network
     * action on the page goes through it.
     */
    private OrderPayApi presenter;
    /**
     * The user's phone, read from SpUtils under the key "phone"; it is sent together with orderId
     * on follow and unfollow requests.
     */
    private String phone;
    /**
     * Null until onReleaseDataLoaded runs, so follow or pay taps made before the detail arrives
     * pass null.
     */
    private String orderId;
    private ActivityHelper toastHelper3;
    private String deposit;
    private String depositPayType;
    private ReleaseBean.DataBean.ConsignorInfoBean consignorInfo;
    /**
     * Consignor contact number used by the chat, phone and query taps; it is chosen in
     * onReleaseDataLoaded and is null before that.
     */
    private String consignorMobile;

    /**
     * Static entry point: the id travels as the "orderId" extra, the only value the page reads
     * from its intent.
     */
    static public void start(final Context context, String orderId) {
        final Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("orderId", orderId);

        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.layout_goods_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before setTranslucentWindow, which writes to the bound title view.
        ButterKnife.bind(this);
        setTranslucentWindow();
    }

    /**
     * Despite its name, this sets up the whole page: title text, dark status bar, presenter,
     * stored phone and toast helper, and finally the detail request for the intent's order id.
     */
    private void setTranslucentWindow() {
        title.setText("货源详情");
        StatusBarUtils2.setStatusBarDarkMode(this);
        presenter = new OrderPayApi(this);
        phone = SpUtils.getString(this, "phone");
        toastHelper3 = new ActivityHelper(this);
        Intent intent = getIntent();

        String extraOrderId = intent.getStringExtra("orderId");
        // The request is asynchronous; its result comes back through onReleaseDataLoaded.
        presenter.loadOrderDetail(extraOrderId);
    }

    @Override
    public void onPayLoaded(PayBean results) {
    }

    /**
     * Success leaves the follow toggle selected and labelled "已关注", the state in which the next
     * tap sends cancelConcern. Only the code "200" counts as success; any other code just shows
     * the server message.
     */
    @Override
    public void onAuthenticationResult(AuthenticationBean result) {
        if (result != null) {
            String code = result.getCode();
            String msg = result.getMsg();
            hideLoading();
            LogUtils.info("result" + result + code + msg);
            if (code.equals("200")) {
                tvAttention.setSelected(true);
                tvAttention.setText("已关注");
                toastHelper3.showToast(msg);
                // Listeners on the event bus receive type 1136 after the follow state changes.
                Tuple tuple = new Tuple(1136);
                EventBusUtils.post(tuple);

            } else {
                toastHelper3.showToast(msg);
            }
        }
    }

    /**
     * Mirror of onAuthenticationResult: on "200" it clears the toggle back to "关注", so the next
     * tap sends listConcern, and it again posts type 1136. Any other code only shows the message.
     */
    @Override
    public void onAuthenticationSubmitted(AuthenticationBean result) {
        String code = result.getCode();
        String msg = result.getMsg();

        hideLoading();
        if (code.equals("200")) {
            tvAttention.setSelected(false);
            tvAttention.setText("关注");
            toastHelper3.showToast(msg);
            Tuple tuple = new Tuple(1136);
            EventBusUtils.post(tuple);

        } else {
            toastHelper3.showToast(msg);
        }
    }

    @Override
    public void onPaySubmitted(PayBean result) {
    }

    @Override
    public boolean isEventBusEnabled() {
        // Turns on the BaseActivity event bus subscription so that onMessageEvent gets called.
        return true;
    }

    @Override
    public void onMessageEvent(Tuple tuple) {
        super.onMessageEvent(tuple);

        // An event of type 1123 closes this page.
        if (tuple.getType() == 1123) {
            finish();
        }
    }


    /**
     * For the follow toggle, its selected state decides the request: selected sends cancelConcern,
     * unselected sends listConcern. Both paths show the loading indicator that the authentication
     * callbacks hide.
     */
    @OnClick({R.id.rel_chat_goods, R.id.rel_phone_goods, R.id.tiv_query_goods, R.id.toolbar_left, R.id.tv_attention, R.id.tv_pay_goods, R.id.tv_add_friend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_chat_goods:

                presenter.openChat(this, consignorMobile);

                break;
            case R.id.rel_phone_goods:

                presenter.dialPhone(this, consignorMobile);

                break;
            case R.id.tv_attention:

                if (tvAttention.isSelected()) {
                    showLoading();
                    presenter.cancelConcern(phone, orderId);
                } else {
                    showLoading();
                    presenter.listConcern(phone, orderId);
                }
                break;
            case R.id.tiv_query_goods:
                QueryGoodsActivity.start(this, consignorMobile);
                break;
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.tv_pay_goods:
                // Whether the user may pay depends on the first stored UserInfoBean; with no
                // stored user the tap does nothing.
                List<UserInfoBean> infoLists = SxApp.getInstance().getDaoSession().getUserInfoBeanDao().loadAll();
                if (null != infoLists && infoLists.size() > 0) {

                    int state = infoLists.get(0).getState();
                    // States 2 and 3 open the deposit payment with the cached deposit and orderId.
                    // Any other state, for example 1, shows a dialog that opens
                    // AuthenticationActivity, tagged with this class name, when the user confirms.
                    if (state == 2 || state == 3) {
                        BondPayActivity.start(this, deposit, orderId, "履约金支付");
                    } else {
                        final Dialogs.ConfirmDialog dialog = new Dialogs.ConfirmDialog(this);
                        dialog.setTitleText("您的账号未认证,是否前往认证?");
                        dialog.setOnDialogClickListener(new Dialogs.ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                dialog.dismiss();
                                AuthenticationActivity.start(GoodsDetailActivity.this, "GoodsDetailActivity");
                            }
                        });
                        dialog.show();
                    }
                }

                break;

        }
    }

    /**
     * Fills the page from the loaded order and caches the values the click handler needs; the
     * display text is built with FormatUtil helpers and fixed spacers.
     */
    @Override
    public void onReleaseDataLoaded(ReleaseBean.DataBean result) {


        // The pay button is shown only for status 1; every other status hides it.
        if (result.getStatus() == 1) {
            tvPayGoods.setVisibility(View.VISIBLE);
        } else {
            tvPayGoods.setVisibility(View.GONE);
        }
        orderId = result.getOrderId();
        deposit = String.valueOf(result.getDeposit());
        depositPayType = result.getDepositPayType() + "";
        FormatUtil formatUtil = FormatUtil.getInstance();

        String fullUpAddress = formatUtil.pickDisplayValue(result.getLoadingAddressProvince(), result.getLoadingAddressCity(), result.getLoadingAddressDistrict(), result.getLoadingAddress());
        String fullDownAddress = formatUtil.pickDisplayValue(result.getUnloadingAddressProvince(), result.getUnloadingAddressCity(), result.getUnloadingAddressDistrict(), result.getUnloadingAddress());

        tvUpGoods.setText(fullUpAddress);
        tvDownGoods.setText(fullDownAddress);

        String carLenth = formatUtil.formatLength(result.getVehicleLengthId());

        String carType = formatUtil.formatType(result.getVehicleTypeId());
        tvCarInfo.setText(carLenth + "   " + carType);

        // The name gets its three-space spacer only when it is present, so a null name leaves just
        // the weight and volume parts.
        String goodsName = "";
        if (result.getGoodsName() != null) {
            goodsName = result.getGoodsName() + "   ";
        }

        String goodsWeight = formatUtil.formatTonnage(result.getWeight(), result.getWeight1());
        String goodsVolume = formatUtil.formatVolume(result.getVolume(), result.getVolume1());
        tvGoodsInfo.setText(goodsName + "  " + goodsWeight + "  " + goodsVolume);


        String type = formatUtil.formatLoadMode(result.getLoadingType());
        String arriveTime = "";
        if (result.getArriveTime() != null) {
            arriveTime = arriveTime + result.getArriveTime();
        }
        String loadingDetail = (result.getLoadingAddressDetail());
        loadingDetail = formatUtil.formatLabelValue("装货", loadingDetail);

        String arriveDetail = result.getUnloadingAddressDetail();
        arriveDetail = formatUtil.formatLabelValue("卸货", arriveDetail);

        String returnDetail = result.getReturnAddressDetail();
        returnDetail = formatUtil.formatLabelValue("回单", returnDetail);

        // Builds four lines: arrival time and loading mode, then the labelled loading, unloading
        // and return-receipt details. A null arrival time becomes an empty string rather than
        // "null".
        tvUpTime.setText(arriveTime + "     " + type + "\n" + loadingDetail + "\n" + arriveDetail + "\n" + returnDetail);
        boolean concerned = result.isOrderConcerned();

        ReleaseBean.DataBean.ConsignorinfoExtraBean extraStatisticsBean = result.getConsignorinfoExtra();
        consignorInfo = result.getConsignorInfo();
        int showSendNum = extraStatisticsBean.getSendNum();
        int showTradNum = extraStatisticsBean.getTradNum();

        String goodRate = formatUtil.formatPercent(extraStatisticsBean.getGoodRate() + "");
        tvEvaluateGoods.setText("好评率: " + goodRate);
        tvDealNumber.setText("交易" + showTradNum + "次");
        tvReleaseNumber.setText("发货" + showSendNum + "次");

        formatUtil.loadImage(imageHeadGoods, consignorInfo.getImageurl());
        String finalDriverName = formatUtil.formatDriverName(consignorInfo.getConsignorname(), consignorInfo.getNickname());
        tvNameGoods.setText(finalDriverName);

        // Prefers the order's own consignor mobile. When that is null or empty, for example "",
        // the consignor's account from getUseraccount() is used instead.
        if (result.getConsignorMobile() != null && !StringUtil.isEmpty((CharSequence) result.getConsignorMobile())) {
            consignorMobile = result.getConsignorMobile();
        } else {
            consignorMobile = consignorInfo.getUseraccount();
        }


        tvFreightInfo.setText(result.getPrice() + "元" + "\n" + "付款方式: " + result.getFinancialType());
        tvBondInfo.setText(deposit + "元");
        // The first toggle state comes from the server, and later taps choose between cancel and
        // list based on it.
        if (concerned) {
            tvAttention.setSelected(true);
            tvAttention.setText("已关注");
        } else {
            tvAttention.setSelected(false);
            tvAttention.setText("关注");
        }
    }
}
