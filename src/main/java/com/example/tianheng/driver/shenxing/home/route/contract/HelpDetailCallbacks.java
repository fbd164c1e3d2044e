package com.example.tianheng.driver.shenxing.home.route.contract;

import com.example.tianheng.driver.base.BaseView;
import com.example.tianheng.driver.model.HelpBean;

public class HelpDetailCallbacks {

    /**
     * RangeHelpPresenter reports its range help results through onHelpDetailLoaded.
     */
    public interface HelpDetailListener extends BaseView<Object> {

        void onHelpDetailLoaded(HelpBean responseBody);
    }
}
