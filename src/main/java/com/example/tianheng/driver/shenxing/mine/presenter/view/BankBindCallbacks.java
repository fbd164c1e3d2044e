/*
 * Listener used by BankBindRequest: onBankBound receives the parsed BackListBean, with errors
 * going to BaseView's showError.
 */
package com.example.tianheng.driver.shenxing.mine.presenter.view;

import com.example.tianheng.driver.base.BaseView;
import com.example.tianheng.driver.model.BackListBean;

public class BankBindCallbacks {
    public interface Callback extends BaseView<Object> {
        void onBankBound(BackListBean backListBean);

    }
}
