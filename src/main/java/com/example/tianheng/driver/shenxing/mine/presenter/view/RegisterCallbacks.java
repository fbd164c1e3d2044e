/*
 * Declares a listener with four methods, onStep1 to onStep4, each taking a RegisterBean. Each
 * step's result arrives through its own method, all over BaseView<Object>.
 */
package com.example.tianheng.driver.shenxing.mine.presenter.view;

import com.example.tianheng.driver.base.BaseView;
import com.example.tianheng.driver.model.RegisterBean;

public class RegisterCallbacks {
    public interface Callback extends BaseView<Object> {
        void onStep1(RegisterBean registerBean);

        void onStep2(RegisterBean registerBean);

        void onStep3(RegisterBean registerBean);
        void onStep4(RegisterBean registerBean);
    }
}
