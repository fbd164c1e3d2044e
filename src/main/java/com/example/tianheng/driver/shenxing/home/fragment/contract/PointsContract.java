/*
 * PointsPresenter calls showPoints with the parsed points data, and calls configureWindow
 * afterwards on both the success and failure paths.
 */
package com.example.tianheng.driver.shenxing.home.fragment.contract;

import com.example.tianheng.driver.base.BaseView;
import com.example.tianheng.driver.model.PointRuleBean;

public class PointsContract {
    public interface PointsView extends BaseView<Object> {
        void showPoints(PointRuleBean pointRuleBean);

        void configureWindow();
    }
}
