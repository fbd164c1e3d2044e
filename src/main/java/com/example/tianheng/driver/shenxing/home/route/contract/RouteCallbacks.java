/*
 * Listener contract that delivers a RouteBean through onRouteLoaded; the other view hooks come
 * from BaseView.
 */
package com.example.tianheng.driver.shenxing.home.route.contract;

import com.example.tianheng.driver.base.BaseView;
import com.example.tianheng.driver.model.RouteBean;

public class RouteCallbacks {

    public interface RouteListener extends BaseView<Object> {

        void onRouteLoaded(RouteBean routeBean);
    }
}
