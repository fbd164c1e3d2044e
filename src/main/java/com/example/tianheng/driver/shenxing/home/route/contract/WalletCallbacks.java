/*
 * Listener contract that combines wallet loading with help records: one hook takes a WalletBean,
 * and three take a HelpBean for listing, saving and deleting.
 */
package com.example.tianheng.driver.shenxing.home.route.contract;

import com.example.tianheng.driver.base.BaseView;
import com.example.tianheng.driver.model.HelpBean;
import com.example.tianheng.driver.model.WalletBean;

public class WalletCallbacks {

    public interface WalletListener extends BaseView<Object> {

        void onWalletLoaded(WalletBean walletBean);

        void onHelpListLoaded(HelpBean helpBean);

        void onHelpSaved(HelpBean helpBean);

        void onHelpDeleted(HelpBean helpBean);
    }
}
