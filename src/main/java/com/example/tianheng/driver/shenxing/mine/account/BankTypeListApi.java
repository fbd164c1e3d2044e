/*
 * Loads the list of bank types with a form POST to /user/bank/userBankTypeList. The parsed
 * BackListBean is delivered to onBackList of the callback held since construction, and network
 * failures go to showError instead.
 */
package com.example.tianheng.driver.shenxing.mine.account;

import com.example.tianheng.driver.http.HttpClient;
import com.example.tianheng.driver.model.BackListBean;
import com.example.tianheng.driver.model.api;
import com.example.tianheng.driver.shenxing.home.RequestParamsBuilder;
import com.example.tianheng.driver.shenxing.mine.presenter.view.BackListCallbacks;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.LogUtils;

import okhttp3.Request;

import java.io.IOException;
import java.util.Map;

public class BankTypeListApi {
    private BackListCallbacks.Callback callback;

    public BankTypeListApi(BackListCallbacks.Callback callback) {
        this.callback = callback;
    }
    public void getBankTypes() {
        // The request has no call-specific inputs, so the builder's empty parameter set is posted.
        final Map<String, String> params = RequestParamsBuilder.getInstance().buildEmptyParams();

        // Sent as a form POST, while the version and agreement lookups use GET.
        HttpClient.postForm(api.IP_ADDRESS+"/user/bank/userBankTypeList", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.error("IOException e:" + e);
                callback.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.error("result" + result);
                // Parsing happens before delivery, so a body that fails to parse throws out of
                // onSuccess and onBackList is skipped.
                BackListBean backListBean = JsonUtils.fromJson(result, BackListBean.class);
                callback.onBackList(backListBean);
            }
        });

    }
}
