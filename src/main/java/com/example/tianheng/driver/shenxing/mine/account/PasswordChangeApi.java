/*
 * Changes the login password by posting the current password, the new password and the token as a
 * form to /user/modifyingPassword. The reply is parsed into RegisterBean and delivered to
 * onRegister of the callback fixed at construction. Transport failures go to showError.
 */
package com.example.tianheng.driver.shenxing.mine.account;

import com.example.tianheng.driver.http.HttpClient;
import com.example.tianheng.driver.model.RegisterBean;
import com.example.tianheng.driver.model.api;
import com.example.tianheng.driver.shenxing.home.RequestParamsBuilder;
import com.example.tianheng.driver.shenxing.mine.presenter.view.RegisterResultCallbacks;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.LogUtils;

import okhttp3.Request;

import java.io.IOException;
import java.util.Map;

public class PasswordChangeApi {
    private RegisterResultCallbacks.Callback callback;

    public PasswordChangeApi(RegisterResultCallbacks.Callback callback) {
        this.callback = callback;
    }

    /**
     * Both passwords are forwarded as received. No comparison or format check happens here, so
     * validation is left to the caller or the server.
     */
    public void changePassword(String password, String newPassword, String token) {
        final Map<String, String> params = RequestParamsBuilder.getInstance().buildPasswordChangeParams(password, newPassword, token);

        HttpClient.postForm(api.IP_ADDRESS + "/user/modifyingPassword", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.error("IOException e:" + e);
                callback.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.error("result" + result);
                RegisterBean registerBean = JsonUtils.fromJson(result, RegisterBean.class);
                // Parsing precedes delivery, so an unparseable body throws out of onSuccess and
                // onRegister is not called.
                callback.onRegister(registerBean);
            }
        });

    }
}
