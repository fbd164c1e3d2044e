/*
 * Declares a listener for point data, over BaseView<Object>. onPoint and onPointUpdate each take a
 * PointBean, and onPointRule takes a PointRuleBean.
 */
package com.example.tianheng.driver.shenxing.mine.presenter.view;

import com.example.tianheng.driver.base.BaseView;
import com.example.tianheng.driver.model.PointBean;
import com.example.tianheng.driver.model.PointRuleBean;

public class PointCallbacks {
    public interface Callback extends BaseView<Object> {
        void onPoint(PointBean pointBean);

        void onPointUpdate(PointBean pointBean);
        void onPointRule(PointRuleBean pointRuleBean);
    }
}
