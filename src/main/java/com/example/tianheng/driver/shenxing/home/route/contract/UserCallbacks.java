/*
 * Listener contract that delivers a UserBean through onUserLoaded; the other view hooks come from
 * BaseView.
 */
package com.example.tianheng.driver.shenxing.home.route.contract;

import com.example.tianheng.driver.base.BaseView;
import com.example.tianheng.driver.model.UserBean;

public class UserCallbacks {

    public interface UserListener extends BaseView<Object> {

        void onUserLoaded(UserBean userBean);
    }
}
