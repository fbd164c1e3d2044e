/*
 * Listener used by BalanceRequest: onWallet gets the balance WalletBean, and onTrendMap gets the
 * TrendMapBean from the wallet count call.
 */
package com.example.tianheng.driver.shenxing.mine.presenter.view;

import com.example.tianheng.driver.base.BaseView;
import com.example.tianheng.driver.model.TrendMapBean;
import com.example.tianheng.driver.model.WalletBean;

public class WalletCountCallbacks {
    public interface Callback extends BaseView<Object> {
        void onWallet(WalletBean walletBean);

        void onTrendMap(TrendMapBean trendMapBean);
    }
}
