/*
 * Declares one listener with two result methods, onLogin for a LoginBean and onPassword for a
 * PwdBean, both over BaseView<Object>.
 */
package com.example.tianheng.driver.shenxing.mine.presenter.view;

import com.example.tianheng.driver.base.BaseView;
import com.example.tianheng.driver.model.LoginBean;
import com.example.tianheng.driver.model.PwdBean;

public class LoginCallbacks {
    public interface Callback extends BaseView<Object> {
        void onLogin(LoginBean loginBean);

        void onPassword(PwdBean pwdBean);
    }
}
