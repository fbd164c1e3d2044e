/*
 * Listener contract that delivers a HelpBean through onHelpLoaded; the other view hooks are
 * inherited from BaseView.
 */
package com.example.tianheng.driver.shenxing.home.route.contract;

import com.example.tianheng.driver.base.BaseView;
import com.example.tianheng.driver.model.HelpBean;

public class HelpCallbacks {

    public interface HelpListener extends BaseView<Object> {

        void onHelpLoaded(HelpBean helpBean);
    }
}
