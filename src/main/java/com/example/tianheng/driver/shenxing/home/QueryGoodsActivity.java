/*
 * Shows a cargo owner's profile for the phone number handed over by start. onCreate binds the
 * views, registers a receiver for "callActivity" broadcasts, asks UserInfoApi for the user and
 * builds the empty order list. The activity passes itself to UserInfoApi and implements
 * UserCallbacks.UserListener, whose onUserLoaded fills the name, avatar, company, counts, star
 * ratings and current orders. onUserLoaded also saves the rating, evaluation and IM fields that
 * onViewClicked and startVoiceCall read later. onDestroy unregisters the receiver that onCreate
 * registered.
 */
package com.example.tianheng.driver.shenxing.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.model.ReleaseBean;
import com.example.tianheng.driver.model.UserBean;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.shenxing.home.route.UserInfoApi;
import com.example.tianheng.driver.shenxing.home.route.contract.UserCallbacks;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.FormatUtil;
import com.example.tianheng.driver.util.StatusBarUtils2;
import com.example.tianheng.driver.util.StringUtil;
import com.example.tianheng.driver.view.KingoitFlowLayout;
import com.example.tianheng.driver.view.StatefulLayout;
import com.example.tianheng.driver.view.starFocusableBar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.freelib.multiitem.adapter.BaseItemAdapter;
import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.freelib.multiitem.b.b_2;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.ui.VoiceCallActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 货主简介
 */
public class QueryGoodsActivity extends BaseActivity<Object> implements UserCallbacks.UserListener, KingoitFlowLayout.ItemClickListener {

    @BindView(R.id.tiv_name_auth)
    TextImageView tivNameAuth;
    @BindView(R.id.tiv_headUrl_auth)
    TextImageView tivHeadUrlAuth;
    @BindView(R.id.tiv_company_auth)
    TextImageView tivCompanyAuth;
    @BindView(R.id.toolbar_left)
    ImageView toolbarLeft;
    @BindView(R.id.title)
    TextImageView title;
    @BindView(R.id.image_head_goods)
    SimpleDraweeView imageHeadGoods;
    @BindView(R.id.tv_name_goods)
    TextView tvNameGoods;
    @BindView(R.id.rel_add_friend)
    RelativeLayout relAddFriend;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @BindView(R.id.tv_release_number)
    TextView tvReleaseNumber;
    @BindView(R.id.tv_deal_number)
    TextView tvDealNumber;
    @BindView(R.id.rel_evaluate_more)
    RelativeLayout relEvaluateMore;
    @BindView(R.id.recl_query_goods)
    RecyclerView reclQueryGoods;
    @BindView(R.id.tiv_chat)
    TextImageView tivChat;
    @BindView(R.id.tiv_voice)
    TextImageView tivVoice;
    @BindView(R.id.tiv_phone)
    TextImageView tivPhone;
    @BindView(R.id.tv_deal_num)
    TextView tvDealNum;
    @BindView(R.id.tv_evaluate_goods)
    TextView tvEvaluateGoods;
    @BindView(R.id.tv_evaluate_num)
    TextView tvEvaluateNum;
    @BindView(R.id.starBar_one)
    starFocusableBar starBarOne;
    @BindView(R.id.starBar_two)
    starFocusableBar starBarTwo;
    @BindView(R.id.starBar_three)
    starFocusableBar starBarThree;
    /**
     * Switches between the order list and its empty state, depending on whether the current-order
     * list in onUserLoaded is empty.
     */
    @BindView(R.id.state_full_layout)
    StatefulLayout stateFullLayout;

    private BaseItemAdapter adapter;
    /**
     * Created in onCreate with this activity as its listener, and reused by onViewClicked for
     * dialling and chat.
     */
    private UserInfoApi presenter;
    private String phone;
    /**
     * The fields from here to imUserName hold their defaults until onUserLoaded receives a 200
     * response. Clicking the evaluation entry or the voice button before that passes zeros or a
     * null user name on.
     */
    private int idCardSeqNo;
    private double goodEvaluateRate;
    private int evaluateNum;
    private float goodsStar, attitudeStar, standardStar;
    private String imUserName;
    /**
     * Created in onCreate before any request is sent, so both onUserLoaded and the broadcast
     * receiver can use it to show toasts.
     */
    private ActivityHelper toastHelper;


    /**
     * 监听 callActivity 广播，提示其中的文本消息
     */
    private BroadcastReceiver callReceiver = new BroadcastReceiver() {

        // Runs on the main thread while the activity is registered, that is between onCreate and
        // onDestroy. It reads an EMMessage stored under the "message" extra and shows its text as
        // a toast.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("callActivity")) {
                EMMessage message = intent.getParcelableExtra("message");
                // The cast requires the broadcast message to carry a text body.
                EMTextMessageBody body = (EMTextMessageBody) message.getBody();
                String voice = body.getMessage();
                toastHelper.showToast(voice);
            }
        }
    };

    /**
     * Stores the phone number under the "phone" key, which is the key onCreate reads back to
     * choose whose profile to load.
     */
    public static void start(Context context, String phone) {
        Intent intent = new Intent();
        intent.setClass(context, QueryGoodsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The layout must already be set when ButterKnife.bind runs in onCreate, because binding looks
     * every view up inside it.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.layout_query_goods);
    }

    /**
     * Turns the response into screen content, but only when the code is 200; any other code shows
     * the server message as a toast and leaves the views unchanged.
     */
    @Override
    public void onUserLoaded(UserBean bean) {
        hideLoading();
        String msg = bean.getMsg();
        int code = bean.getCode();
        if (code == 200) {
            UserBean.DataBean data = bean.getData();
            // These values are kept in fields because onViewClicked forwards them to
            // UserEvaluateActivity, and startVoiceCall needs imUserName.
            idCardSeqNo = data.getIdcardseqno();
            String nickname = data.getNickname();                //用户昵称
            String realName = (String) data.getConsignorname();       //货主真名
            imUserName = data.getImUserName();         //IM 用户名
            String imageurl = data.getImageurl();            //用户头像
            int tradeNum = data.getTradeNum();          //交易次数
            int sendGoodsNum = data.getSendGoodsNum();  //发货次数
            evaluateNum = data.getEvaluateNum();            //货主评价次数
            goodEvaluateRate = data.getGoodEvaluateRate();      //好评率
            //公司信息
            UserBean.DataBean.CompanyInformationBean companyInformation = data.getCompanyInformation();
            String companyName = companyInformation.getCompanyname();     //公司名称
            String address = companyInformation.getComanyaadress();    //公司地址
            //货主评价信息
            UserBean.DataBean.OrderEvaluateBean orderEvaluate = data.getOrderEvaluate();
            goodsStar = (float) orderEvaluate.getGoodsInfo();        //货物信息
            attitudeStar = (float) orderEvaluate.getAttitude();     //货主态度
            standardStar = (float) orderEvaluate.getStandard();     //规范与否

            // 没有真名时显示昵称，否则显示"姓氏+先生"
            if (realName == null || realName.equals("null") || realName.equals("")) {
                if (nickname == null || TextUtils.isEmpty(nickname)) {
                    nickname = "未知用户";
                }
            } else {
                // Only the first character of the real name is kept. A three-character name
                // therefore becomes its first character followed by 先生.
                String firstName = realName.substring(0, 1);
                nickname = firstName + "先生";
            }
            tvNameGoods.setText(nickname);

            // Without a URL the avatar is left as the layout shows it. Otherwise
            // StringUtil.toImageUri turns the text into the Uri the image view loads.
            if (!TextUtils.isEmpty(imageurl)) {
                imageHeadGoods.setImageURI(StringUtil.toImageUri(imageurl));
            }
            // With a tradeNum of 12, this view reads "交易12次" and the next one reads "12次".
            tvDealNum.setText("交易" + tradeNum + "次");
            tvDealNumber.setText(tradeNum + "次");
            //公司名称和地址
            if (StringUtil.isEmpty((CharSequence) companyName) || companyName.equals("null")) {
                tvCompanyName.setText("");
            } else {
                tvCompanyName.setText(companyName);
            }
            if (StringUtil.isEmpty((CharSequence) address) || address.equals("null")) {
                tvCompanyAddress.setText("");
            } else {
                tvCompanyAddress.setText(address);
            }
            tvReleaseNumber.setText(sendGoodsNum + "次");     //发货次数

            // goodEvaluateRate is a double, so a rate of 98.5 shows as "98.5%" and a rate of 100
            // shows as "100.0%".
            tvEvaluateGoods.setText(goodEvaluateRate + "%");
            tvEvaluateNum.setText(evaluateNum + "条评价");
            starBarOne.setStarMark(goodsStar);
            starBarTwo.setStarMark(attitudeStar);
            starBarThree.setStarMark(standardStar);
            //去掉点击事件
            starBarOne.setOnStarChangeListener(null);

            //当前订单
            List currentOrders = data.getCurrentOrders();
            // The adapter is created in setTranslucentWindow, which onCreate calls right after
            // sending the request. onUserLoaded relies on it being there.
            adapter.a((ArrayList) currentOrders);
            // For an empty list the empty state is shown first, and then shouldShowContent decides
            // whether the content stays visible.
            if (currentOrders.isEmpty()) {
                stateFullLayout.showEmpty();
                stateFullLayout.showOrHideContent(shouldShowContent());
            } else {
                stateFullLayout.showContent();
            }
        } else {
            toastHelper.showToast(msg);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        toastHelper = new ActivityHelper(this);
        StatusBarUtils2.setStatusBarDarkMode(this);
        title.setText("货主简介");
        // 注册 callActivity 广播
        IntentFilter callFilter = new IntentFilter("callActivity");
        registerReceiver(callReceiver, callFilter);


        // getExtras is only non-null when the caller put a bundle into the intent, as start does.
        phone = this.getIntent().getExtras().getString("phone");
        presenter = new UserInfoApi(this);
        showLoading();
        // The loading indicator shown just above is hidden at the start of onUserLoaded.
        presenter.loadUserInfo(phone, "2");
        setTranslucentWindow();

    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with the registerReceiver call in onCreate, so the receiver does not
        // outlive the activity.
        unregisterReceiver(callReceiver);
        super.onDestroy();
    }

    /**
     * 初始化订单列表
     */
    private void setTranslucentWindow() {
        // Registers ReleaseItemHolder for ReleaseBean.DataBean items, so the current orders handed
        // over in onUserLoaded are drawn by that holder.
        adapter = new BaseItemAdapter();
        ReleaseItemHolder homeMainItemHolder = new ReleaseItemHolder(this);
        adapter.a(ReleaseBean.DataBean.class, homeMainItemHolder);

        reclQueryGoods.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so the list moves together with its scrolling parent
        // instead of scrolling on its own.
        reclQueryGoods.setNestedScrollingEnabled(false);
        reclQueryGoods.setAdapter(adapter);

        adapter.setOnItemClickListener(new b_2() {
            @Override
            public void a(BaseViewHolder holder) {
            }
        });

    }

    /**
     * Required by KingoitFlowLayout.ItemClickListener; flow-layout clicks are ignored here.
     */
    @Override
    public void onClick(String content, List<String> list) {

    }

    /**
     * Draws one current order: loading and unloading addresses, a vehicle line and the arrival
     * time, into item_query_goods rows.
     */
    class ReleaseItemHolder extends com.freelib.multiitem.adapter.holder.a_2<ReleaseBean.DataBean> {
        private Context context;

        public ReleaseItemHolder(Context context) {
            this.context = context;
        }

        @Override
        public void a(@NonNull BaseViewHolder holder, @NonNull ReleaseBean.DataBean item) {

            TextView tvUpRelease = (TextView) a(holder, R.id.tv_up_release);
            TextView tvDownRelease = (TextView) a(holder, R.id.tv_down_release);
            TextView tvLenthAndWeight = (TextView) a(holder, R.id.tv_lengthAndWeight);
            TextView tvRemain = (TextView) a(holder, R.id.tv_time_state);

            //格式化信息
            FormatUtil formatUtil = FormatUtil.getInstance();

            // A null address is replaced by an empty string so the row shows nothing instead of
            // the word null.
            String loadingAddress = item.getLoadingAddress() == null ? "" : item.getLoadingAddress();
            String unloadingAddress = item.getUnloadingAddress() == null ? "" : item.getUnloadingAddress();
            String length = formatUtil.formatLength(item.getVehicleLengthId());
            String type = formatUtil.formatType(item.getVehicleTypeId());
            // formatTonnage gets both weight values of the order and turns them into one piece of
            // display text.
            String weight = formatUtil.formatTonnage(item.getWeight(), item.getWeight1());

            tvUpRelease.setText(loadingAddress);
            tvDownRelease.setText(unloadingAddress);
            // The three parts are joined with two spaces each, in the form "length  type  weight".
            tvLenthAndWeight.setText(length + "  " + type + "  " + weight);
            // Appending an empty string turns the arrival time into text whatever its type.
            tvRemain.setText(item.getArriveTime()+"");
        }


        @Override
        protected int a() {
            return R.layout.item_query_goods;
        }
    }


    /**
     * Handles the six clickable views registered in QueryGoodsActivity_ViewBinding. Phone and chat
     * go through the presenter with the phone number from the intent.
     */
    @OnClick({R.id.rel_add_friend, R.id.toolbar_left, R.id.tiv_chat, R.id.tiv_voice, R.id.tiv_phone, R.id.rel_evaluate_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tiv_phone:
                presenter.dialPhone(this, phone);
                break;
            case R.id.tiv_chat:
                presenter.openChat(this, phone);
                break;
            case R.id.tiv_voice:
                startVoiceCall();
                break;
            case R.id.rel_add_friend:
                toastHelper.showToast("正在开发中，敬请期待!");
                break;
            case R.id.rel_evaluate_more:
                // Forwards the figures that onUserLoaded saved, with idCardSeqNo turned into a
                // string.
                UserEvaluateActivity.start(this,goodEvaluateRate,evaluateNum,
                        goodsStar,attitudeStar,standardStar,String.valueOf(idCardSeqNo));
                break;
            case R.id.toolbar_left:
                finish();
                break;
        }
    }
    /**
     * 拨打语音电话
     */
    private void startVoiceCall() {
        // A voice call only starts while the EMClient connection is up. Otherwise a toast reports
        // that the server is not connected and nothing else happens.
        if (!EMClient.getInstance().isConnected()) {
            Toast.makeText(this, R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
        } else {
            startActivity(new Intent(this, VoiceCallActivity.class).putExtra("username", imUserName)
                    .putExtra("isComingCall", false));
        }
    }

}
