/*
 * Listener used by WalletRequest, with one method per call. onWalletDetail takes the paged list,
 * onWallet a single entry and onRelease the order info, while showError is inherited from
 * BaseView<Object>.
 */
package com.example.tianheng.driver.shenxing.mine.presenter.view;

import com.example.tianheng.driver.base.BaseView;
import com.example.tianheng.driver.model.ReleaseBean;
import com.example.tianheng.driver.model.WalletBean;
import com.example.tianheng.driver.model.WalletDetailBean;

public class WalletDetailCallbacks {
    public interface Callback extends BaseView<Object> {
        void onWalletDetail(WalletDetailBean walletDetailBean);

        void onWallet(WalletBean walletBean);
        void onRelease(ReleaseBean releaseBean);
    }
}
