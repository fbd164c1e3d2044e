/*
 * Groups the order-screen actions: follow-list queries, order applications, payments,
 * payment-result checks, order details, and two helpers that open the dialer or a chat. Each
 * network method builds a map through RequestParamsBuilder, calls HttpClient, parses the body into
 * a model, and routes it to a specific callback on one OrderListener. Failures always go to
 * showError. Only loadOrderDetail also drives the loading indicator. The two Intent helpers start
 * activities directly and do not touch the listener.
 */
package com.example.tianheng.driver.shenxing.home.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.example.tianheng.driver.http.HttpClient;
import com.example.tianheng.driver.model.AuthenticationBean;
import com.example.tianheng.driver.model.PayBean;
import com.example.tianheng.driver.model.ReleaseBean;
import com.example.tianheng.driver.model.api;
import com.example.tianheng.driver.shenxing.home.MessageActivity;
import com.example.tianheng.driver.shenxing.home.RequestParamsBuilder;
import com.example.tianheng.driver.shenxing.home.route.contract.OrderCallbacks;
import com.example.tianheng.driver.util.JsonUtils;

import okhttp3.Request;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * The shared listener receives every result, so each method tells its outcome apart by the
 * callback it invokes, not by the type it parses.
 */
public class OrderPayApi {
    private OrderCallbacks.OrderListener listener;

    public OrderPayApi(OrderCallbacks.OrderListener listener){
        this.listener = listener;
    }

    /**
     * The token is passed to buildUserOrderParams as the second argument, in the same position
     * where cancelConcern passes an order id.
     */
    public void listConcern( String userType,String token) {
        Map<String, String> params = RequestParamsBuilder.getInstance().buildUserOrderParams(userType, token);
        HttpClient.postForm(api.IP_ADDRESS + "/driver/listmyconcern", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                listener.showError(e);
            }

            @Override
            public void onSuccess(String response) throws Exception {
                AuthenticationBean authenticationBean = JsonUtils.fromJson(response, AuthenticationBean.class);
                // Both follow-list calls parse an AuthenticationBean. This one reports through
                // onAuthenticationResult, while cancelConcern uses onAuthenticationSubmitted.
                listener.onAuthenticationResult(authenticationBean);
            }
        });
    }

    public void cancelConcern(String userType,String orderId) {
        Map<String, String> params = RequestParamsBuilder.getInstance().buildUserOrderParams(userType, orderId);
        HttpClient.postForm(api.IP_ADDRESS + "/driver/cancelconcern", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                listener.showError(e);
            }

            @Override
            public void onSuccess(String response) throws Exception {
                AuthenticationBean authenticationBean = JsonUtils.fromJson(response, AuthenticationBean.class);
                listener.onAuthenticationSubmitted(authenticationBean);
            }
        });
    }

    /**
     * Uses the deposit-pay builder, and its PayBean reply reaches onPayLoaded, the same callback
     * commonPay uses.
     */
    public void applyOrder(String orderId, String driverId,String orderType) {
        Map<String, String> params = RequestParamsBuilder.getInstance().buildDepositPayParams(orderId, driverId,orderType);
        HttpClient.postForm(api.IP_ADDRESS + "/driver/applyorder", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                listener.showError(e);
            }

            @Override
            public void onSuccess(String response) throws Exception {
                PayBean payBean = JsonUtils.fromJson(response, PayBean.class);
                listener.onPayLoaded(payBean);
            }
        });
    }

    public void dialPhone(Context context,String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call,
        // so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        context.startActivity(intent);
    }

    public void openChat(Context context, String fromUserId) {
        Intent intent = new Intent(context, MessageActivity.class);
        // chat account id of the other party
        intent.putExtra("userId", "sxbim_" + fromUserId + "_2");
        context.startActivity(intent);
    }

    /**
     * showLoading runs before the request, and hideLoading is called on both the failure and the
     * success path.
     */
    public void loadOrderDetail(String token){
        listener.showLoading();
        Map<String, String> params = RequestParamsBuilder.getInstance().buildOrderDetailParams(token);
        HttpClient.get(api.IP_ADDRESS + "/order/orderDetailInfo", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                listener.showError(e);
                listener.hideLoading();
            }

            @Override
            public void onSuccess(String response) throws Exception {
                ReleaseBean releasesBean = JsonUtils.fromJson(response, ReleaseBean.class);
                // A null parse result or a code other than 200 delivers nothing to
                // onReleaseDataLoaded, but the loading indicator is still hidden below.
                if (releasesBean != null) {
                    int code = releasesBean.getCode();
                    if (200 == code) {
                        List<ReleaseBean.DataBean> datas = releasesBean.getData();
                        // Only the first element of the data list is used, so a successful reply
                        // is expected to carry at least one entry.
                        ReleaseBean.DataBean dataBean = datas.get(0);
                        listener.onReleaseDataLoaded(dataBean);
                    }
                }
                // This runs after the code check, so an indicator opened by showLoading is closed
                // even when no data is delivered.
                listener.hideLoading();
            }
        });
    }

    /**
     * Checks a deposit payment result through a consignor endpoint, and the PayBean reply goes to
     * onPaySubmitted instead of onPayLoaded.
     */
    public void queryDepositResult(String userType,String depositstatus,String depositPayId,String sum) {
        Map<String, String> params = RequestParamsBuilder.getInstance().buildPrepayParams(userType, depositstatus, depositPayId,sum);
        HttpClient.postForm(api.IP_ADDRESS + "/consignor/query/depositWeixinPaymentResult", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                listener.showError(e);
            }

            @Override
            public void onSuccess(String response) throws Exception {
                PayBean payBean = JsonUtils.fromJson(response, PayBean.class);
                listener.onPaySubmitted(payBean);
            }
        });
    }

    /**
     * The from value is passed through to the builder unchanged, and the reply shares onPayLoaded
     * with applyOrder.
     */
    public void commonPay(String orderId, String driverId, String orderAmount, String waybillNo,String from) {
        Map<String, String> params = RequestParamsBuilder.getInstance().buildDepositPayOrderParams(orderId, driverId, orderAmount, waybillNo,from);
        HttpClient.postForm(api.IP_ADDRESS + "/consignor/commonPay", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                listener.showError(e);
            }

            @Override
            public void onSuccess(String response) throws Exception {
                PayBean payBean = JsonUtils.fromJson(response, PayBean.class);
                listener.onPayLoaded(payBean);
            }
        });
    }

}
