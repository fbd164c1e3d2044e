/*
 * Declares the listener that receives a BankBean through onBankCard, alongside the
 * BaseView<Object> members.
 */
package com.example.tianheng.driver.shenxing.mine.presenter.view;

import com.example.tianheng.driver.base.BaseView;
import com.example.tianheng.driver.model.BankBean;

public class BankCardCallbacks {
    public interface Callback extends BaseView<Object> {
        void onBankCard(BankBean backListBean);
    }
}
