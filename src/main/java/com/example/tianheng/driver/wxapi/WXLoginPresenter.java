/*
 * Runs the three network steps of WeChat login for a LoginView and reports each result back to it.
 * requestAccessToken exchanges the authorization code for a token reply, requestUserInfo fetches
 * the profile with that token and openid, and thirdPartyLogin posts the profile to the app's
 * backend. The presenter does not chain the calls itself; the view starts each step from the
 * previous callback. Any IOException goes to the view's showError instead of the result callback.
 */
package com.example.tianheng.driver.wxapi;

import com.example.tianheng.driver.http.HttpClient;
import com.example.tianheng.driver.model.AppConstantBean;
import com.example.tianheng.driver.model.api;
import com.example.tianheng.driver.shenxing.home.RequestParamsBuilder;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.LogUtils;

import okhttp3.Request;

import java.io.IOException;
import java.util.Map;

public class WXLoginPresenter  {
    /**
     * The only state; every callback reports to this view.
     */
    private LoginContract.LoginView view;

    public WXLoginPresenter(LoginContract.LoginView view) {
        this.view = view;
    }

    public   void  requestAccessToken(String authCode,String appid) {
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token";
        // RequestParamsBuilder builds the query parameters; the presenter only supplies the code
        // and appid.
        Map urlParams = RequestParamsBuilder.getInstance().buildWechatCodeParams(authCode,appid);

        HttpClient.get(url, urlParams, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.error("IOException e:" + e);
                view.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {

                // 响应中含有access_token，不写入日志
                LogUtils.error("result received");
                // The raw JSON string is passed on unparsed, and the view extracts access_token
                // and openid from it.
                view.onTokenResult(result);


            }
        });
    }

    /**
     * 得到accessToken后，获取微信用户信息
     * @param accessToken
     * @param openId
     */
    public  void requestUserInfo(String accessToken,String openId){
        String url = "https://api.weixin.qq.com/sns/userinfo";
        Map urlParams = RequestParamsBuilder.getInstance().buildWechatUserInfoParams(accessToken,openId);

        HttpClient.get(url, urlParams, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.error("IOException e:" + e);
                view.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {

                LogUtils.error("result" + result);
                // The raw profile JSON goes to the view, which builds the backend login call from
                // its fields.
                view.onUserInfoResult(result);


            }
        });

    }

    /**
     * 第三方登陆
     * @param loginType     登陆类型
     * @param Platform      登陆平台
     * @param Token         第三方登陆的accessToken
     * @param openId         第三方登陆的openId
     * @param NickName      用户名
     * @param headImgUrl    头像地址
     *  @param sex    性别
     */
    public void thirdPartyLogin(String loginType,String Platform,String Token,String openId
    ,String NickName,String headImgUrl,String sex,String imei) {
        String url = api.IP_ADDRESS +"/login/thirdPartyLogin";

        // Unlike the two WeChat calls, which send query parameters with GET, this one sends its
        // parameters as a JSON POST body.
        Map urlParams =  RequestParamsBuilder.getInstance().buildLoginParams( loginType, Platform, Token, openId
        , NickName, headImgUrl, sex, imei);
        HttpClient.postJson(url, urlParams, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.error("IOException e:" + e);
                view.showError(e);

            }

            @Override
            public void onSuccess(String jsonString) throws Exception {
                // 响应中含有登录token，不写入日志
                LogUtils.error("result received");
                // The reply is mapped to AppConstantBean before delivery, so the view receives a
                // typed code, message and data block.
                AppConstantBean appConstantBean = JsonUtils.fromJson(jsonString, AppConstantBean.class);
                view.onLoginResult(appConstantBean);


            }
        });

    }
}
