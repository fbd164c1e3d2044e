/*
 * Requests a withdrawal of a given amount to a bank as a form POST. The JSON reply is parsed into
 * a WalletBean and passed to a BalanceCallbacks listener through onBalance. IOExceptions from
 * HttpClient go to showError, and the listener set in the constructor receives both outcomes.
 */
package com.example.tianheng.driver.shenxing.mine.account;

import com.example.tianheng.driver.http.HttpClient;
import com.example.tianheng.driver.model.WalletBean;
import com.example.tianheng.driver.model.api;
import com.example.tianheng.driver.shenxing.home.RequestParamsBuilder;
import com.example.tianheng.driver.shenxing.mine.presenter.view.BalanceCallbacks;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.LogUtils;

import okhttp3.Request;

import java.io.IOException;
import java.util.Map;

public class WithdrawRequest {
    private BalanceCallbacks.Callback listener;

    public WithdrawRequest(BalanceCallbacks.Callback listener) {
        this.listener = listener;
    }

    public void withdraw(double amount, int bankName, int bankId) {
        // amount, bankName and bankId go unchanged into buildRechargeParams. bankName is an int
        // here, so callers pass a numeric value, not text.
        Map params = RequestParamsBuilder.getInstance().buildRechargeParams(amount, bankName, bankId);
        HttpClient.postForm(api.IP_ADDRESS + "/user/userWithdraw", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                LogUtils.error("IOException e:" + e);
                listener.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.error("result" + result);
                WalletBean walletBean = JsonUtils.fromJson(result, WalletBean.class);

                listener.onBalance(walletBean);
            }
        });
    }

}
