/*
 * Fetches evaluation details for an order as a form post and hands the parsed ReleaseBean, or the
 * IO error, to the ReleaseCallback given at construction.
 */
package com.example.tianheng.driver.shenxing.mine.fragment.request;

import com.example.tianheng.driver.http.HttpClient;
import com.example.tianheng.driver.model.ReleaseBean;
import com.example.tianheng.driver.model.api;
import com.example.tianheng.driver.shenxing.home.RequestParamsBuilder;
import com.example.tianheng.driver.shenxing.mine.fragment.callback.ReleaseCallbacks.ReleaseCallback;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.LogUtils;

import okhttp3.Request;

import java.io.IOException;
import java.util.Map;

/**
 * 评价订单请求
 */

public class EvaluateOrderRequest {

    /**
     * Receives every result; it is assigned only in the constructor.
     */
    private ReleaseCallback view;

    public EvaluateOrderRequest(ReleaseCallback view) {
        this.view = view;
    }

    //加载评论内容的详情
    public void loadEvaluateDetails(long orderId, int text, int pageNum) {
        // text is turned into a string by concatenation, so 5 is sent as "5"; orderId and pageNum
        // go to the builder as numbers.
        Map<String, String> params = RequestParamsBuilder.getInstance().buildEvaluateListParams(orderId, "" + text, pageNum);
        HttpClient.postForm(api.IP_ADDRESS + "/user/evaluate/findEvaluateOrderDetailsForDriver", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.error("IOException e:" + e);
                view.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.error("result" + result);
                // A parse error here leaves onSuccess as an exception and does not reach
                // showError.
                ReleaseBean bean = JsonUtils.fromJson(result, ReleaseBean.class);
                view.onRelease(bean);
            }
        });
    }
}
