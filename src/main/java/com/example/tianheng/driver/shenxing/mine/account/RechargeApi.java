/*
 * Starts a recharge and later queries the Weixin payment result, both as form POSTs. Both replies
 * parse into PayBean but reach different callback methods: onPay for the recharge and onPayUpdate
 * for the result query, so the view can tell them apart. Transport failures from either request go
 * to showError of the callback given at construction.
 */
package com.example.tianheng.driver.shenxing.mine.account;

import com.example.tianheng.driver.http.HttpClient;
import com.example.tianheng.driver.model.PayBean;
import com.example.tianheng.driver.model.api;
import com.example.tianheng.driver.shenxing.home.RequestParamsBuilder;
import com.example.tianheng.driver.shenxing.mine.presenter.view.PayCallbacks;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.LogUtils;

import okhttp3.Request;

import java.io.IOException;
import java.util.Map;

public class RechargeApi {
    private PayCallbacks.Callback callback;

    public RechargeApi(PayCallbacks.Callback callback) {
        this.callback = callback;
    }

    /**
     * amount is an int here but a String in queryWeixinPaymentResult. Both it and the token go to
     * buildMoneyResourceParams.
     */
    public void recharge(String token, int amount) {
        final Map<String, String> params = RequestParamsBuilder.getInstance().buildMoneyResourceParams(token, amount);

        HttpClient.postForm(api.IP_ADDRESS + "/user/userRecharge", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.error("IOException e:" + e);
                callback.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.error("result" + result);
                PayBean payBean = JsonUtils.fromJson(result, PayBean.class);
                callback.onPay(payBean);
            }
        });
    }

    /**
     * All four arguments go to buildPrepayParams unchanged. This endpoint is under /consignor
     * rather than /user, unlike the recharge call.
     */
    public void queryWeixinPaymentResult(String amount, String orderNo, String paymentOrderNo, String token) {
        final Map<String, String> params = RequestParamsBuilder.getInstance().buildPrepayParams(amount, orderNo, paymentOrderNo, token);

        HttpClient.postForm(api.IP_ADDRESS + "/consignor/query/depositWeixinPaymentResult", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {

                LogUtils.error("IOException e:" + e);
                callback.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.error("result" + result);
                PayBean payBean = JsonUtils.fromJson(result, PayBean.class);
                // Sent to onPayUpdate, not onPay, so a result-query reply is not mistaken for the
                // recharge reply.
                callback.onPayUpdate(payBean);
            }
        });
    }



}
