/*
 * Declares the listener that receives a parsed AgreementBean, on top of what BaseView<Object>
 * requires.
 */
package com.example.tianheng.driver.shenxing.mine.presenter.view;

import com.example.tianheng.driver.base.BaseView;
import com.example.tianheng.driver.model.AgreementBean;

public class AgreementCallbacks {
    public interface Callback extends BaseView<Object> {
        void onAgreement(AgreementBean agreementBean);
    }
}
