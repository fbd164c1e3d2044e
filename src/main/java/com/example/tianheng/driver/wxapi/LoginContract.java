/*
 * Declares the callbacks the WeChat login screen receives: the backend login result, plus raw JSON
 * from the token and user-info requests.
 */
package com.example.tianheng.driver.wxapi;

import com.example.tianheng.driver.base.BaseView;
import com.example.tianheng.driver.model.AppConstantBean;

public class LoginContract  {
    public interface  LoginView extends BaseView<Object>{
       void onLoginResult(AppConstantBean result);
       void onTokenResult(String result);//微信access_token接口返回的信息
       void onUserInfoResult(String result);//微信用户信息
    }
}
