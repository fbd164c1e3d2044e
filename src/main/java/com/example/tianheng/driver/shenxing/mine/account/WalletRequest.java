/*
 * Loads wallet history for one WalletDetailCallbacks listener: a paged list of balance entries, a
 * single entry by id, and order info by trade number. Each method builds its parameter map through
 * RequestParamsBuilder, issues an HTTP GET against api.IP_ADDRESS plus a fixed path, logs the raw
 * body and parses it with JsonUtils. Each then calls a different listener method, so one listener
 * can tell the three results apart. All three share the listener's showError for transport
 * failures, and the calls don't depend on each other's order.
 */
package com.example.tianheng.driver.shenxing.mine.account;

import com.example.tianheng.driver.http.HttpClient;
import com.example.tianheng.driver.model.ReleaseBean;
import com.example.tianheng.driver.model.WalletBean;
import com.example.tianheng.driver.model.WalletDetailBean;
import com.example.tianheng.driver.model.api;
import com.example.tianheng.driver.shenxing.home.RequestParamsBuilder;
import com.example.tianheng.driver.shenxing.mine.presenter.view.WalletDetailCallbacks;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.LogUtils;

import okhttp3.Request;

import java.io.IOException;
import java.util.Map;

public class WalletRequest {
    private WalletDetailCallbacks.Callback listener;

    public WalletRequest(WalletDetailCallbacks.Callback listener) {
        this.listener = listener;
    }

    /**
     * type, page and remark go into the map built by buildTimeStatusParams. Nothing here tracks
     * paging, so the caller must pass the next page number on each call.
     */
    public void loadBalanceDetails(int type, int page, String remark) {
        Map params = RequestParamsBuilder.getInstance().buildTimeStatusParams(type, page, remark);
        HttpClient.get(api.IP_ADDRESS + "/user/getUserBalanceKeepDetail", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                LogUtils.error("IOException e:" + e);
                listener.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.error("result" + result);
                WalletDetailBean walletDetailBean = JsonUtils.fromJson(result, WalletDetailBean.class);

                listener.onWalletDetail(walletDetailBean);
            }
        });
    }

    public void loadBalanceDetail(int id) {
        Map params = RequestParamsBuilder.getInstance().buildIdOnlyParams(id);
        HttpClient.get(api.IP_ADDRESS + "/user/getUserBalanceKeepDetailInfo", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                LogUtils.error("IOException e:" + e);
                listener.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.error("result" + result);
                // The single-entry detail is parsed as a WalletBean and delivered through
                // onWallet, not onWalletDetail. Implementers therefore handle it apart from the
                // list.
                WalletBean walletBean = JsonUtils.fromJson(result, WalletBean.class);

                listener.onWallet(walletBean);
            }
        });
    }
    public void loadOrderInfo(String tradeNo) {
        Map params = RequestParamsBuilder.getInstance().buildTradeParams(tradeNo);
        HttpClient.get(api.IP_ADDRESS + "/user/getOrderInfo", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                LogUtils.error("IOException e:" + e);
                listener.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.error("result" + result);
                // Order info is parsed as a ReleaseBean and delivered through onRelease; a parse
                // failure propagates out of onSuccess.
                ReleaseBean releaseBean = JsonUtils.fromJson(result, ReleaseBean.class);

                listener.onRelease(releaseBean);
            }
        });
    }

}
