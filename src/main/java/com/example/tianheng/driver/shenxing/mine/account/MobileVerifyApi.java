/*
 * Runs the requests behind changing the bound mobile number and finishing a third-party login.
 * They cover checking the old number with a code, checking the new number, sending an SMS code,
 * and posting identity details. Each response is parsed into RegisterBean and sent to its own step
 * method, onStep1 through onStep4, of the callback stored at construction, so the view tells
 * results apart by which method fires. Transport failures from any request go to showError, and
 * nothing in this class enforces an order between the steps.
 */
package com.example.tianheng.driver.shenxing.mine.account;

import com.example.tianheng.driver.http.HttpClient;
import com.example.tianheng.driver.model.RegisterBean;
import com.example.tianheng.driver.model.api;
import com.example.tianheng.driver.shenxing.home.RequestParamsBuilder;
import com.example.tianheng.driver.shenxing.login.LoginRequestFactory;
import com.example.tianheng.driver.shenxing.mine.presenter.view.RegisterCallbacks;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.LogUtils;

import okhttp3.Request;

import java.io.IOException;
import java.util.Map;

public class MobileVerifyApi {
    private RegisterCallbacks.Callback callback;

    public MobileVerifyApi(RegisterCallbacks.Callback callback) {
        this.callback = callback;
    }

    /**
     * Form POST with the old phone number and the code the user entered; the parsed result goes to
     * onStep1.
     */
    public void checkPreviousMobile(String previousPhone, String code) {
        final Map<String, String> params = RequestParamsBuilder.getInstance().buildIdentifyCodeParams(previousPhone, code);
        HttpClient.postForm(api.IP_ADDRESS + "/user/checkPreviousMobile", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.error("IOException e:" + e);
                callback.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.error("result" + result);
                RegisterBean registerBean = JsonUtils.fromJson(result, RegisterBean.class);
                callback.onStep1(registerBean);
            }
        });


    }

    /**
     * Sends the token along with the new number and code via buildMobileChangeParams; the result
     * goes to onStep2.
     */
    public void checkNewMobile(String newPhone, String code, String token) {
        final Map<String, String> params = RequestParamsBuilder.getInstance().buildMobileChangeParams(newPhone, code, token);
        HttpClient.postForm(api.IP_ADDRESS + "/user/checkNewMobile", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.error("IOException e:" + e);
                callback.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.error("result" + result);
                RegisterBean registerBean = JsonUtils.fromJson(result, RegisterBean.class);
                callback.onStep2(registerBean);
            }
        });


    }
    /**
     * Parameters come from LoginRequestFactory rather than RequestParamsBuilder. newPhone and
     * token are passed to sendCodeParams, and the reply goes to onStep3.
     */
    public void sendSmsCode(String newPhone, String token) {
        final Map<String, String> params = LoginRequestFactory.getInstance().sendCodeParams(newPhone,token);
        HttpClient.postForm(api.IP_ADDRESS + "/user/sendShortmessageCode", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.error("IOException e " + e);
                callback.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.error("result" + result);
                RegisterBean checkBean = JsonUtils.fromJson(result, RegisterBean.class);
                callback.onStep3(checkBean);
            }
        });
    }

    /**
     * thirdId is a long while the other three fields are strings. All four go to idCardParams, and
     * the response goes to onStep4.
     */
    public void bindThirdPartyUser(long thirdId, String plateNo, String idCard, String phone) {
        final Map<String, String> params = LoginRequestFactory.getInstance().idCardParams(thirdId, plateNo, idCard, phone);
        // Unlike the other calls here, postJson is reached through HttpClient.getInstance() and
        // sends the parameters as JSON.
        HttpClient.getInstance().postJson(api.IP_ADDRESS + "/user/boundUserInfoAfter3PartyLogin", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.error("IOException e " + e);
                callback.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.error("result" + result);
                RegisterBean checkBean = JsonUtils.fromJson(result, RegisterBean.class);
                callback.onStep4(checkBean);
            }
        });
    }
}
