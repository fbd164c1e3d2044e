/*
 * Wraps a single view callback that receives a ReleaseBean, extending BaseView<Object> like its
 * sibling contracts.
 */
package com.example.tianheng.driver.shenxing.mine.fragment.callback;

import com.example.tianheng.driver.base.BaseView;
import com.example.tianheng.driver.model.ReleaseBean;

public class ReleaseCallbacks {

    public interface ReleaseCallback extends BaseView<Object> {
        void onRelease(ReleaseBean releaseBean);
    }

}
