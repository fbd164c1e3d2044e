/*
 * Retrieves the user's bank card data from /user/getBankByUserIdType and reports it to the
 * callback given at construction. Transport failures go to showError, and a body parsed into
 * BankBean goes to onBankCard.
 */
package com.example.tianheng.driver.shenxing.mine.account;

import com.example.tianheng.driver.http.HttpClient;
import com.example.tianheng.driver.model.BankBean;
import com.example.tianheng.driver.model.api;
import com.example.tianheng.driver.shenxing.mine.presenter.view.BankCardCallbacks;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.LogUtils;

import okhttp3.Request;

import java.io.IOException;

public class BankByUserApi {
    private BankCardCallbacks.Callback callback;

    public BankByUserApi(BankCardCallbacks.Callback callback) {
        this.callback = callback;
    }

    public void getBankByUser() {


        // Calls the get overload that takes no parameter map, so this class supplies nothing
        // beyond the URL.
        HttpClient.get(api.IP_ADDRESS+"/user/getBankByUserIdType", new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.error("IOException e:" + e);
                callback.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.error("result" + result);
                BankBean bankBean = JsonUtils.fromJson(result, BankBean.class);
                callback.onBankCard(bankBean);
            }
        });

    }
}
