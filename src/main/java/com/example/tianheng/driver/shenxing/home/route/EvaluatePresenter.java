/*
 * Fetches a user's evaluation and hands it to the listener given at construction. loadEvaluate
 * builds form parameters from the ID card and user ID and posts them to the evaluate endpoint. On
 * success it parses the body into EvaluateBean and calls onEvaluateLoaded; a transport failure
 * goes to showError instead.
 */
package com.example.tianheng.driver.shenxing.home.route;

import com.example.tianheng.driver.http.HttpClient;
import com.example.tianheng.driver.model.EvaluateBean;
import com.example.tianheng.driver.model.api;
import com.example.tianheng.driver.shenxing.home.RequestParamsBuilder;
import com.example.tianheng.driver.shenxing.home.route.contract.EvaluateCallbacks;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.LogUtils;

import okhttp3.Request;

import java.io.IOException;
import java.util.Map;

public class EvaluatePresenter {
    private EvaluateCallbacks.EvaluateListener listener;

    public EvaluatePresenter(EvaluateCallbacks.EvaluateListener listener) {
        this.listener = listener;
    }

    public void loadEvaluate(String idCard, String userId) {
        Map<String, String> params = RequestParamsBuilder.getInstance()
                .buildIdCardParams(idCard, userId);
        HttpClient.postForm(api.IP_ADDRESS+"/user/evaluate/getUserEvaluate", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                LogUtils.info("IOException e" + e);
                listener.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.info("result" + result);
                EvaluateBean bean = JsonUtils.fromJson(result, EvaluateBean.class);
                LogUtils.info("result" + bean);
                listener.onEvaluateLoaded(bean);
            }
        });
    }
}
