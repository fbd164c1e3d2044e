/*
 * Declares the callbacks a screen implements to receive the results of an app-config request and
 * of a login request, each as a success and a failure method carrying the response bean.
 */
package com.example.tianheng.driver.shenxing.login.contract;

import com.example.tianheng.driver.base.BaseView;
import com.example.tianheng.driver.model.AppConstantBean;
import com.example.tianheng.driver.model.LoginBean;

public class AppConfigContract {
    public interface AppConfigView extends BaseView<Object> {
        void onConfigSuccess(AppConstantBean appConstantBean);

        void onLoginSuccess(LoginBean loginBean);

        void onConfigFailure(AppConstantBean appConstantBean);

        void onLoginFailure(LoginBean loginBean);
    }

}
