/*
 * Declares a listener with separate onPay and onPayUpdate methods, both receiving a PayBean, over
 * BaseView<Object>.
 */
package com.example.tianheng.driver.shenxing.mine.presenter.view;

import com.example.tianheng.driver.base.BaseView;
import com.example.tianheng.driver.model.PayBean;

public class PayCallbacks {
    public interface Callback extends BaseView<Object> {
        void onPay(PayBean payBean);

        void onPayUpdate(PayBean payBean);

    }
}
