/*
 * Declares the callback that CustomGoodsPresenter reports a parsed ReleaseBean to.
 */
package com.example.tianheng.driver.shenxing.home.GoodsFragment.callbacks;

import com.example.tianheng.driver.base.BaseView;
import com.example.tianheng.driver.model.ReleaseBean;

public class CustomGoodsCallbacks {
    public interface CustomGoodsListener extends BaseView<Object> {
        void onLoaded(ReleaseBean bean);
    }
}
