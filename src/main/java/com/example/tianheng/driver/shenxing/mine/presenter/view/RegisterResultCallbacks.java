/*
 * Declares the listener that receives a RegisterBean through onRegister, on top of the
 * BaseView<Object> members.
 */
package com.example.tianheng.driver.shenxing.mine.presenter.view;

import com.example.tianheng.driver.base.BaseView;
import com.example.tianheng.driver.model.RegisterBean;

public class RegisterResultCallbacks {
    public interface Callback extends BaseView<Object> {
        void onRegister(RegisterBean registerBean);
    }
}
