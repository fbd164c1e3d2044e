/*
 * Declares the listener through which a BackCardBean result is delivered, extending
 * BaseView<Object> as well.
 */
package com.example.tianheng.driver.shenxing.mine.presenter.view;

import com.example.tianheng.driver.base.BaseView;
import com.example.tianheng.driver.model.BackCardBean;

public class BackCardCallbacks {
    public interface Callback extends BaseView<Object> {
        void onBackCard(BackCardBean backCardBean);
    }
}
