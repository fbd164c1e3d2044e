/*
 * Callbacks through which EvaluatePresenter hands back evaluation data parsed into
 * MineEvaluateBean: one for evaluations looked up by id, one for the self-evaluation request.
 */
package com.example.tianheng.driver.shenxing.home.fragment.contract;

import com.example.tianheng.driver.base.BaseView;
import com.example.tianheng.driver.model.MineEvaluateBean;

public class EvaluateContract {
    public interface EvaluateView extends BaseView<Object> {
        void showEvaluations(MineEvaluateBean evaluateBean);
        void showSelfEvaluation(MineEvaluateBean evaluateBean);
    }
}
