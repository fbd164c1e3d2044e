/*
 * Declares the callback that ExcellentGoodsPresenter uses to deliver its parsed ReleaseBean
 * result.
 */
package com.example.tianheng.driver.shenxing.home.GoodsFragment.callbacks;

import com.example.tianheng.driver.base.BaseView;
import com.example.tianheng.driver.model.ReleaseBean;

public class ExcellentGoodsCallbacks {
    public interface ExcellentGoodsListener extends BaseView<Object> {
        void onLoaded(ReleaseBean releaseBean);
    }
}
