/*
 * Declares the listener for app version results: one onAppVersion method plus the members
 * inherited from BaseView<Object>.
 */
package com.example.tianheng.driver.shenxing.mine.presenter.view;

import com.example.tianheng.driver.base.BaseView;
import com.example.tianheng.driver.model.AppVersionBean;

public class AppVersionCallbacks {
    public interface Callback extends BaseView<Object> {
        void onAppVersion(AppVersionBean appVersionBean);

    }
}
