/*
 * Declares the listener through which a BackListBean result is delivered; implementers also fulfil
 * BaseView<Object>.
 */
package com.example.tianheng.driver.shenxing.mine.presenter.view;

import com.example.tianheng.driver.base.BaseView;
import com.example.tianheng.driver.model.BackListBean;

public class BackListCallbacks {
    public interface Callback extends BaseView<Object> {
        void onBackList(BackListBean backListBean);
    }
}
