/*
 * Groups the payment-password requests: setting it, sending and checking an SMS code, updating it,
 * and fetching it. Replies from set, verify, update and get are all parsed into PwdBean and
 * delivered to the same onPassword method, so the view must know which request it made last to
 * read the result. The SMS-code request is the exception: its reply is parsed into LoginBean and
 * goes to onLogin. All transport failures go to showError of the one callback passed to the
 * constructor.
 */
package com.example.tianheng.driver.shenxing.mine.account;

import com.example.tianheng.driver.http.HttpClient;
import com.example.tianheng.driver.model.LoginBean;
import com.example.tianheng.driver.model.PwdBean;
import com.example.tianheng.driver.model.api;
import com.example.tianheng.driver.shenxing.home.RequestParamsBuilder;
import com.example.tianheng.driver.shenxing.login.LoginRequestFactory;
import com.example.tianheng.driver.shenxing.mine.presenter.view.LoginCallbacks;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.LogUtils;

import okhttp3.Request;

import java.io.IOException;
import java.util.Map;

public class PayPasswordApi {
    private LoginCallbacks.Callback callback;

    public PayPasswordApi(LoginCallbacks.Callback callback) {
        this.callback = callback;
    }

    /**
     * Only the new password is sent. buildPasswordParams gets no token here, unlike the update
     * call.
     */
    public void setPayPassword(String newPassword) {
        final Map<String, String> params = RequestParamsBuilder.getInstance().buildPasswordParams( newPassword);

        HttpClient.postForm(api.IP_ADDRESS+"/user/payPwdSet", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.error("IOException e:" + e);
                callback.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.error("result" + result);
                PwdBean bean = JsonUtils.fromJson(result, PwdBean.class);
                callback.onPassword(bean);
            }
        });
    }

    /**
     * Reuses the shared SMS endpoint with parameters from LoginRequestFactory. The first argument
     * is a fixed string here, whereas MobileVerifyApi passes a phone number in that position.
     */
    public void sendPayPasswordCode(String token) {
        final Map<String, String> params = LoginRequestFactory.getInstance().sendCodeParams("6",token);

        HttpClient.postForm(api.IP_ADDRESS+"/user/sendShortmessageCode", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.error("IOException e "+e);
                callback.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.error("result "+result);
                LoginBean checkBean = JsonUtils.fromJson(result, LoginBean.class);
                // Unlike the other methods in this class, the reply goes to onLogin as a
                // LoginBean.
                callback.onLogin(checkBean);
            }
        });
    }

    /**
     * Posts the mobile number and code to /user/checkMobileCode. The verdict arrives through
     * onPassword, the same method that receives set and update results.
     */
    public void verifyMobileCode(String mobileNo, String code) {
        final Map<String, String> params = RequestParamsBuilder.getInstance().buildVerifyCodeParams( mobileNo,code);

        HttpClient.postForm(api.IP_ADDRESS+"/user/checkMobileCode", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.error("IOException e:" + e);
                callback.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.error("result" + result);
                PwdBean bean = JsonUtils.fromJson(result, PwdBean.class);
                callback.onPassword(bean);
            }
        });
    }


    /**
     * Sends the new password with the token to /user/payPwdUpdate; there is no old-password
     * argument.
     */
    public void updatePayPassword(String newPassword,String token) {
        final Map<String, String> params = RequestParamsBuilder.getInstance().buildChangePasswordParams(newPassword, token);

        HttpClient.postForm(api.IP_ADDRESS+"/user/payPwdUpdate", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.error("IOException e:" + e);
                callback.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.error("result" + result);
                PwdBean bean = JsonUtils.fromJson(result, PwdBean.class);
                callback.onPassword(bean);
            }
        });

    }

    /**
     * GET without a parameter map, so this class supplies nothing beyond the URL. The parsed
     * PwdBean also goes to onPassword.
     */
    public void getPayPassword() {

        HttpClient.get(api.IP_ADDRESS+"/user/getPayPwd", new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.error("IOException e:" + e);
                callback.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.error("result" + result);
                PwdBean bean = JsonUtils.fromJson(result, PwdBean.class);
                callback.onPassword(bean);
            }
        });

    }
}
