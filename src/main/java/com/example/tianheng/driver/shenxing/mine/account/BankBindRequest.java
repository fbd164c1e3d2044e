/*
 * Submits a bank card binding as a form POST and reports the parsed outcome to a BankBindCallbacks
 * listener. RequestParamsBuilder packs the four card fields into a parameter map, and HttpClient
 * sends them. The JSON reply is parsed into a BackListBean for onBankBound, while an IOException
 * from the transport goes to showError.
 */
package com.example.tianheng.driver.shenxing.mine.account;

import com.example.tianheng.driver.http.HttpClient;
import com.example.tianheng.driver.model.BackListBean;
import com.example.tianheng.driver.model.api;
import com.example.tianheng.driver.shenxing.home.RequestParamsBuilder;
import com.example.tianheng.driver.shenxing.mine.presenter.view.BankBindCallbacks;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.LogUtils;

import okhttp3.Request;

import java.io.IOException;
import java.util.Map;

public class BankBindRequest {
    private BankBindCallbacks.Callback listener;

    public BankBindRequest(BankBindCallbacks.Callback listener) {
        this.listener = listener;
    }

    public void bindBankCard(String bankNum, String bankName, String remark, String bankCode) {
        Map params = RequestParamsBuilder.getInstance().buildRemarkParams(bankNum, bankName, remark, bankCode);
        HttpClient.postForm(api.IP_ADDRESS + "/user/bank/boundUserBank", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                LogUtils.error("IOException e:" + e);
                listener.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {
                // Parsing and the listener call sit inside onSuccess, which may throw. A malformed
                // body or a listener exception therefore surfaces through HttpClient rather than
                // through showError.
                LogUtils.error("result" + result);
                BackListBean backListBean = JsonUtils.fromJson(result, BackListBean.class);

                listener.onBankBound(backListBean);
            }
        });
    }
}
