/*
 * Listener contract for WelfareSpikePresenter: onWelfareSpikeLoaded receives the parsed result,
 * and the showLoading and hideLoading it calls come from BaseView.
 */
package com.example.tianheng.driver.shenxing.home.route.contract;

import com.example.tianheng.driver.base.BaseView;
import com.example.tianheng.driver.model.result.WelfarespikeResult;

public class WelfareSpikeCallbacks {

    public interface WelfareSpikeListener extends BaseView<Object> {

        void onWelfareSpikeLoaded(WelfarespikeResult welfareSpikeResult);
    }

}
