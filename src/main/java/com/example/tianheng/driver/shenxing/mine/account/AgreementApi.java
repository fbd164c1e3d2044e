/*
 * Fetches the protocol text from /system/protocol and hands it to the view callback given at
 * construction. That one callback handles both outcomes: a transport failure goes to showError,
 * and a response body is parsed into AgreementBean and passed to onAgreement.
 */
package com.example.tianheng.driver.shenxing.mine.account;

import com.example.tianheng.driver.http.HttpClient;
import com.example.tianheng.driver.model.AgreementBean;
import com.example.tianheng.driver.model.api;
import com.example.tianheng.driver.shenxing.home.RequestParamsBuilder;
import com.example.tianheng.driver.shenxing.mine.presenter.view.AgreementCallbacks;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.LogUtils;

import okhttp3.Request;

import java.io.IOException;
import java.util.Map;

public class AgreementApi {

    private AgreementCallbacks.Callback callback;

    public AgreementApi(AgreementCallbacks.Callback callback) {
        this.callback = callback;
    }

    /**
     * Sends one GET with the default app parameter set. The result comes back only through the
     * callback, never as a return value.
     */
    public void getAgreement() {
        final Map<String, String> params = RequestParamsBuilder.getInstance().buildDefaultAppParams();

        HttpClient.get(api.IP_ADDRESS+"/system/protocol", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.error("IOException e:" + e);
                callback.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.error("result" + result);
                // Parsing happens before the callback. If the body cannot be parsed, the exception
                // leaves onSuccess, which declares throws Exception, and onAgreement is not
                // called.
                AgreementBean agreementBean = JsonUtils.fromJson(result, AgreementBean.class);
                callback.onAgreement(agreementBean);
            }
        });

    }
}
