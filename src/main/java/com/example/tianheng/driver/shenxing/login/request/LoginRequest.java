/*
 * Sends the login screen's HTTP requests and reports each outcome to the AppConfigView passed in
 * at construction. Each method builds its parameters through LoginRequestFactory, or through
 * RequestParamsBuilder for third-party login. It then posts them to a path under api.IP_ADDRESS
 * with HttpClient. On a response it parses the JSON body into LoginBean or AppConstantBean and
 * passes that bean to one of the callback's methods. Transport errors arrive as IOException and go
 * to showError. The methods share no state besides the callback, so they can be called in any
 * order.
 */
package com.example.tianheng.driver.shenxing.login.request;

import com.example.tianheng.driver.http.HttpClient;
import com.example.tianheng.driver.model.AppConstantBean;
import com.example.tianheng.driver.model.LoginBean;
import com.example.tianheng.driver.model.api;
import com.example.tianheng.driver.shenxing.home.RequestParamsBuilder;
import com.example.tianheng.driver.shenxing.login.LoginRequestFactory;
import com.example.tianheng.driver.shenxing.login.contract.AppConfigContract;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.LogUtils;

import okhttp3.Request;

import java.io.IOException;
import java.util.Map;

public class LoginRequest {
    /**
     * Receives every result and error; it is never null-checked, so it must be non-null when a
     * response arrives.
     */
    private AppConfigContract.AppConfigView callback;

    public LoginRequest(AppConfigContract.AppConfigView callback) {
        this.callback = callback;
    }

    /**
     * Password login with user type fixed to "1"; the body is sent as a form post.
     */
    public void login(String account, String password, String deviceId) {
        Map<String, String> map = LoginRequestFactory.getInstance().passwordLoginParams(account, password, deviceId, "1");
        HttpClient.postForm(api.IP_ADDRESS + "/user/login", map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.error("IOException e:" + e);
                callback.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.error("result:" + result);
                // The whole response body is mapped to LoginBean, and the callback decides from
                // its contents whether the login succeeded.
                LoginBean bean = JsonUtils.fromJson(result, LoginBean.class);
                callback.onLoginSuccess(bean);
            }
        });
    }

    /**
     * Verification-code login: unlike login, the caller supplies userType, and the code should
     * come from sendSmsCode.
     */
    public void speedLogin(String account, String code, String deviceId, String userType) {
        Map<String, String> map = LoginRequestFactory.getInstance().codeLoginParams(account, code, deviceId, userType);
        HttpClient.postForm(api.IP_ADDRESS + "/user/speedlogin", map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.error("IOException e:" + e);
                callback.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.error("result:" + result);
                LoginBean bean = JsonUtils.fromJson(result, LoginBean.class);
                callback.onLoginSuccess(bean);
            }
        });
    }

    /**
     * Requests a login SMS code using action "3"; the reset flow in ResetPasswordRequest sends "2"
     * to the same endpoint.
     */
    public void sendSmsCode(String account) {
        Map<String, String> map = LoginRequestFactory.getInstance().sendCodeParams("3", account);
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

    /**
     * Looks up one server configuration value by name and delivers it as AppConstantBean to
     * onConfigSuccess.
     */
    public void fetchParameters(String parameterName) {
        Map<String, String> map = LoginRequestFactory.getInstance().parameterNameParams(parameterName);
        HttpClient.postForm(api.IP_ADDRESS + "/parameters", map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {

                // This is the only failure path in the class that does not log before forwarding
                // the error.
                callback.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.error("result :" + result);
                AppConstantBean bean = JsonUtils.fromJson(result, AppConstantBean.class);
                callback.onConfigSuccess(bean);
            }
        });
    }

    /**
     * Third-party login: the social profile fields are packed by RequestParamsBuilder, not by
     * LoginRequestFactory.
     */
    public void thirdPartyLogin(String openId, String accessToken, String iconUrl, String nickName, String cityName,
                                String gender, String provinceName, String mediaType) {
        Map<String, String> map = RequestParamsBuilder.getInstance().buildLoginParams(openId, accessToken, iconUrl,
                nickName, cityName, gender, provinceName, mediaType);
        // Uses postJson, so this request goes out as a JSON body, unlike the form posts in the
        // other methods.
        HttpClient.postJson(api.IP_ADDRESS + "/login/thirdPartyLogin", map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.error("IOException e :" + e);
                callback.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.error("result :" + result);
                AppConstantBean bean = JsonUtils.fromJson(result, AppConstantBean.class);
                callback.onConfigFailure(bean);
            }
        });
    }
}
