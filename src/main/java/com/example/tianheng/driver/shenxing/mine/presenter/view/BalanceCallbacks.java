/*
 * Listener used by WithdrawRequest: onBalance receives the parsed WalletBean, and showError comes
 * from BaseView<Object>.
 */
package com.example.tianheng.driver.shenxing.mine.presenter.view;

import com.example.tianheng.driver.base.BaseView;
import com.example.tianheng.driver.model.WalletBean;

public class BalanceCallbacks {
    public interface Callback extends BaseView<Object> {
        void onBalance(WalletBean walletBean);

    }
}
