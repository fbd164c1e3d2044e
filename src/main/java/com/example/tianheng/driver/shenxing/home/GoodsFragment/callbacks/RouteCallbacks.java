/*
 * Declares the callback OffLinePresenter uses: one method for a loaded list, another for a delete
 * result.
 */
package com.example.tianheng.driver.shenxing.home.GoodsFragment.callbacks;

import com.example.tianheng.driver.base.BaseView;
import com.example.tianheng.driver.model.RouteBean;

public class RouteCallbacks {
    public interface RouteListener extends BaseView<Object> {
        void onLoaded(RouteBean bean);
        /**
         * The position is handed back unchanged, so the view knows which row the delete request
         * concerned.
         */
        void onLoadedWithPosition(RouteBean bean,int postion);
    }
}
