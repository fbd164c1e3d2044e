/*
 * Sends a driver's evaluation of an order to the server and hands the parsed reply to a route
 * listener. The one method turns its arguments into a string map, posts it as JSON, and routes the
 * outcome to the listener: a network failure goes to showError, and a successful body is parsed
 * into a RouteBean and passed to onRouteLoaded.
 */
package com.example.tianheng.driver.shenxing.home.route;

import com.example.tianheng.driver.http.HttpClient;
import com.example.tianheng.driver.model.RouteBean;
import com.example.tianheng.driver.model.api;
import com.example.tianheng.driver.shenxing.home.RequestParamsBuilder;
import com.example.tianheng.driver.shenxing.home.route.contract.RouteCallbacks;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.LogUtils;

import okhttp3.Request;

import java.io.IOException;
import java.util.Map;

/**
 * Holds no state apart from the listener, so one instance can send several evaluations and each
 * reply reaches the same listener.
 */
public class EvaluateSubmitter {
    private RouteCallbacks.RouteListener listener;

    public EvaluateSubmitter(RouteCallbacks.RouteListener listener){
        this.listener = listener;
    }

    public void submitEvaluate(String orderNo, String score, String comment, String isDefer, float BSC_MedianValue, float TimelinessScore, float CapacityReliability, String confirmationRanking) {
        // The three float scores become strings through String.valueOf, so 4.5f is sent as "4.5"
        // and 5f as "5.0". The builder's parameters are all strings, so the argument order must
        // match its order.
        Map<String, String> params = RequestParamsBuilder.getInstance().buildEvaluateParams(orderNo,  score,  comment,  isDefer,  String.valueOf(BSC_MedianValue),  String.valueOf(TimelinessScore),  String.valueOf(CapacityReliability),  confirmationRanking);
        HttpClient.postJson(api.IP_ADDRESS + "/driver/addEvaluate", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.error("IOException e:" + e);
                listener.showError(e);
            }

            @Override
            public void onSuccess(String response) throws Exception {
                LogUtils.error("result :" + response);
                // The body is parsed before the listener is called, so the listener gets a
                // RouteBean and never the raw text.
                RouteBean routeBean = JsonUtils.fromJson(response, RouteBean.class);
                listener.onRouteLoaded(routeBean);
            }
        });
    }
}
