/*
 * Declares the callbacks through which RegisterPresenter hands parsed registration and SMS-code
 * responses back to its view.
 */
package com.example.tianheng.driver.shenxing.register.presenter.contract;

import com.example.tianheng.driver.base.BaseView;
import com.example.tianheng.driver.model.RegisterBean;

public class RegisterContract {

    public interface RegisterView extends BaseView<Object> {

        void onRegisterResult(RegisterBean bean);

        void onSmsCodeResult(RegisterBean code);

    }
}
