/*
 * Declares an order listener that receives a ReleaseBean result. It also exposes
 * setTranslucentWindow and an onError method that takes a plain message string.
 */
package com.example.tianheng.driver.shenxing.mine.presenter.view;

import com.example.tianheng.driver.base.BaseView;
import com.example.tianheng.driver.model.ReleaseBean;

public class OrderCallbacks {
    public interface Callback extends BaseView<Object> {
        void onOrder(ReleaseBean releaseBean);

        void setTranslucentWindow();

        void onError(String msg);
    }
}
