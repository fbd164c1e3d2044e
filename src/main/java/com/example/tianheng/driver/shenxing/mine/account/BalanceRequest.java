/*
 * Fetches the user's wallet balance, and a wallet count for a given operation type, over HTTP GET.
 * Both methods follow the same path: build the URL from api.IP_ADDRESS plus a fixed path, send it
 * through HttpClient, log the raw body, parse it with JsonUtils into a bean, and pass that bean to
 * the listener supplied at construction. An IOException from the transport goes to the listener's
 * showError instead.
 */
package com.example.tianheng.driver.shenxing.mine.account;

import com.example.tianheng.driver.http.HttpClient;
import com.example.tianheng.driver.model.TrendMapBean;
import com.example.tianheng.driver.model.WalletBean;
import com.example.tianheng.driver.model.api;
import com.example.tianheng.driver.shenxing.home.RequestParamsBuilder;
import com.example.tianheng.driver.shenxing.mine.presenter.view.WalletCountCallbacks;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.LogUtils;

import okhttp3.Request;

import java.io.IOException;
import java.util.Map;

public class BalanceRequest {
    /**
     * Receives every result and error from both calls; showError is inherited from BaseView, which
     * the callback interface extends.
     */
    private WalletCountCallbacks.Callback listener;

    public BalanceRequest(WalletCountCallbacks.Callback listener) {
        this.listener = listener;
    }

    public void loadBalance() {
        HttpClient.get(api.IP_ADDRESS + "/user/getUserBalance", new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                LogUtils.error("IOException e:" + e);
                listener.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.error("result" + result);
                WalletBean walletBean = JsonUtils.fromJson(result, WalletBean.class);

                listener.onWallet(walletBean);
            }
        });
    }

    public void loadWalletCount(int optType) {
        // optType goes unchanged to the shared RequestParamsBuilder singleton, and no range check
        // is made here.
        Map params = RequestParamsBuilder.getInstance().buildOptTypeParams(optType);
        HttpClient.get(api.IP_ADDRESS + "/user/walletCount", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                LogUtils.error("IOException e:" + e);
                listener.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.error("result" + result);
                // A malformed body makes JsonUtils throw out of onSuccess to HttpClient, so it
                // does not reach showError.
                TrendMapBean trendMapBean = JsonUtils.fromJson(result, TrendMapBean.class);

                listener.onTrendMap(trendMapBean);
            }
        });
    }

}
