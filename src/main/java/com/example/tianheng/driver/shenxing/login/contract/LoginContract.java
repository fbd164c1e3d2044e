/*
 * Declares the callbacks a view implements to receive a login result, as success and failure
 * methods that both carry the LoginBean.
 */
package com.example.tianheng.driver.shenxing.login.contract;

import com.example.tianheng.driver.base.BaseView;
import com.example.tianheng.driver.model.LoginBean;

public class LoginContract {
    public interface LoginView extends BaseView<Object> {
        void onLoginSuccess(LoginBean loginBean);

        void onLoginFailure(LoginBean loginBean);
    }
}
