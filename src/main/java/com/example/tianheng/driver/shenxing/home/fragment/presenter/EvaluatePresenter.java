/*
 * Fetches evaluation data from the server and pushes it into an EvaluateView. Each load method
 * issues a callback-based request through HttpClient. Its callback either reports the IOException
 * through showError, or parses the response with JsonUtils into a MineEvaluateBean and hands it to
 * the matching view method. The presenter holds no state beyond its view, so each call issues a
 * fresh, independent request.
 */
package com.example.tianheng.driver.shenxing.home.fragment.presenter;

import com.example.tianheng.driver.http.HttpClient;
import com.example.tianheng.driver.model.MineEvaluateBean;
import com.example.tianheng.driver.model.api;
import com.example.tianheng.driver.shenxing.home.RequestParamsBuilder;
import com.example.tianheng.driver.shenxing.home.fragment.contract.EvaluateContract;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.LogUtils;

import okhttp3.Request;

import java.io.IOException;
import java.util.Map;

public class EvaluatePresenter {

    /**
     * Captured by every request callback, and nothing here clears it, so a response that arrives
     * later still reaches this view.
     */
    private EvaluateContract.EvaluateView view;

    public EvaluatePresenter(EvaluateContract.EvaluateView view) {
        this.view = view;
    }

    /**
     * toId goes into buildStatusParams and is sent as a form POST; the result lands in
     * showEvaluations, kept apart from the self-evaluation path.
     */
    public void loadEvaluations(String toId) {
        Map params = RequestParamsBuilder.getInstance().buildStatusParams(toId);
        HttpClient.postForm(api.IP_ADDRESS + "/user/evaluate/getUserEvaluateByStatus", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.error("IOException e:" + e);
                view.showError(e);
            }

            @Override
            public void onSuccess(String response) throws Exception {
                LogUtils.error("result" + response);
                // If fromJson throws, the exception leaves onSuccess (declared throws Exception)
                // and showEvaluations is never reached.
                MineEvaluateBean evaluateBean = JsonUtils.fromJson(response, MineEvaluateBean.class);
                view.showEvaluations(evaluateBean);
            }
        });
    }

    /**
     * No arguments and no parameter map are built; the server decides whose evaluation to return,
     * and the result goes to showSelfEvaluation.
     */
    public void loadSelfEvaluation()  {
        HttpClient.post(api.IP_ADDRESS + "/user/evaluate/getYourself", new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.error("IOException e:" + e);
                view.showError(e);
            }

            @Override
            public void onSuccess(String response) throws Exception {
                LogUtils.error("result" + response);
                MineEvaluateBean evaluateBean = JsonUtils.fromJson(response, MineEvaluateBean.class);
                view.showSelfEvaluation(evaluateBean);
            }
        });
    }
}
