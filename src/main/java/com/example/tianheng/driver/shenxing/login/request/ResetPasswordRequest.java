/*
 * Runs the password-reset flow against the server: sendSmsCode first requests a reset code, then
 * forgetPassword submits the account, that code and the new password. Both methods post form
 * parameters built by LoginRequestFactory. They parse the reply into LoginBean and pass it to the
 * LoginView given at construction, while transport errors go to showError. The callback is the
 * only shared state.
 */
package com.example.tianheng.driver.shenxing.login.request;

import com.example.tianheng.driver.http.HttpClient;
import com.example.tianheng.driver.model.LoginBean;
import com.example.tianheng.driver.model.api;
import com.example.tianheng.driver.shenxing.login.LoginRequestFactory;
import com.example.tianheng.driver.shenxing.login.contract.LoginContract;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.LogUtils;

import okhttp3.Request;

import java.io.IOException;
import java.util.Map;

public class ResetPasswordRequest {
    /**
     * Receives both replies and transport errors; it must be non-null by the time any response
     * arrives.
     */
    private LoginContract.LoginView callback;


    public ResetPasswordRequest(LoginContract.LoginView callback) {
        this.callback = callback;
    }

    /**
     * The user type is fixed to "1"; code is expected to be the one sent by sendSmsCode in this
     * class.
     */
    public void forgetPassword(String account, String code, String password) {
        Map<String, String> map = LoginRequestFactory.getInstance().forgetPasswordParams(account, code, password, "1");
        HttpClient.postForm(api.IP_ADDRESS + "/user/forgetpassword", map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.error("IOException e " + e);
                callback.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.error("result " + result);
                LoginBean bean = JsonUtils.fromJson(result, LoginBean.class);
                // The reset reply reaches the view through onLoginSuccess, so that handler has to
                // cope with a reset result as well as a login.
                callback.onLoginSuccess(bean);
            }
        });
    }

    public void sendSmsCode(String account) {
        // Action "2" asks for a reset code, while LoginRequest uses "3" for a login code at the
        // same endpoint.
        Map<String, String> map = LoginRequestFactory.getInstance().sendCodeParams("2", account);
        HttpClient.postForm(api.IP_ADDRESS + "/user/sendShortmessageCode", map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.error("IOException e " + e);
                callback.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.error("result " + result);
                LoginBean bean = JsonUtils.fromJson(result, LoginBean.class);
                callback.onLoginFailure(bean);
            }
        });
    }
}
