/*
 * Listener contract that delivers a PoiBean through onPoiLoaded and inherits the remaining view
 * hooks from BaseView.
 */
package com.example.tianheng.driver.shenxing.home.route.contract;

import com.example.tianheng.driver.base.BaseView;
import com.example.tianheng.driver.model.PoiBean;

public class PoiCallbacks {

    public interface PoiListener extends BaseView<Object> {

        void onPoiLoaded(PoiBean poiBean);
    }
}
