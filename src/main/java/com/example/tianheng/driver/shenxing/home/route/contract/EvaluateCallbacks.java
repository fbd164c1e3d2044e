/*
 * Listener contract for EvaluatePresenter: onEvaluateLoaded receives the parsed bean, and the
 * showError it also calls comes from BaseView.
 */
package com.example.tianheng.driver.shenxing.home.route.contract;

import com.example.tianheng.driver.base.BaseView;
import com.example.tianheng.driver.model.EvaluateBean;

public class EvaluateCallbacks {

    public interface EvaluateListener extends BaseView<Object> {

        void onEvaluateLoaded(EvaluateBean evaluateBean);
    }
}
