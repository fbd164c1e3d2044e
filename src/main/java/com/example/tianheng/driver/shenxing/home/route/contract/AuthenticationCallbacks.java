/*
 * Holds the listener through which authentication results arrive as an AuthenticationBean; the
 * loading and error hooks come from BaseView.
 */
package com.example.tianheng.driver.shenxing.home.route.contract;

import com.example.tianheng.driver.base.BaseView;
import com.example.tianheng.driver.model.AuthenticationBean;

public class AuthenticationCallbacks {

    public interface AuthenticationListener extends BaseView<Object> {

        void onAuthenticationLoaded(AuthenticationBean responseBody);
    }
}
