/*
 * Listener contract covering payment, authentication and release data. Payment and authentication
 * each have separate hooks for loaded and for submitted results.
 */
package com.example.tianheng.driver.shenxing.home.route.contract;

import com.example.tianheng.driver.base.BaseView;
import com.example.tianheng.driver.model.AuthenticationBean;
import com.example.tianheng.driver.model.PayBean;
import com.example.tianheng.driver.model.ReleaseBean;

public class OrderCallbacks {

    public interface OrderListener extends BaseView<Object> {

        void onPayLoaded(PayBean payBean);

        void onAuthenticationResult(AuthenticationBean authenticationBean);

        /**
         * Receives only the nested DataBean, not the whole ReleaseBean.
         */
        void onReleaseDataLoaded(ReleaseBean.DataBean dataBean);

        void onPaySubmitted(PayBean payBean);

        void onAuthenticationSubmitted(AuthenticationBean authenticationBean);
    }
}
