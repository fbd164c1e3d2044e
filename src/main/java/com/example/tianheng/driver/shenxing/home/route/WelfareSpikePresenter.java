/*
 * Loads the welfare spike list for one listener, calling showLoading before the request and
 * hideLoading after it. On success the body is parsed into WelfarespikeResult and passed to
 * onWelfareSpikeLoaded.
 */
package com.example.tianheng.driver.shenxing.home.route;

import com.example.tianheng.driver.http.HttpClient;
import com.example.tianheng.driver.model.api;
import com.example.tianheng.driver.model.result.WelfarespikeResult;
import com.example.tianheng.driver.shenxing.home.route.contract.WelfareSpikeCallbacks;
import com.example.tianheng.driver.util.JsonUtils;

import okhttp3.Request;

import java.io.IOException;

public class WelfareSpikePresenter {

    private WelfareSpikeCallbacks.WelfareSpikeListener listener;

    public WelfareSpikePresenter(WelfareSpikeCallbacks.WelfareSpikeListener listener) {
        this.listener = listener;
    }

    public void loadWelfareSpikes() {
        listener.showLoading();
        HttpClient.get(api.IP_ADDRESS+"/signin/listwelfarespike", new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // A failure only hides the loading state; no error reaches the listener.
                listener.hideLoading();
            }

            @Override
            public void onSuccess(String result) throws Exception {
                // Because loading is hidden before parsing, a parse exception still leaves the
                // loading state cleared.
                listener.hideLoading();
                WelfarespikeResult welfareSpikeResult = JsonUtils.fromJson(result, WelfarespikeResult.class);
                listener.onWelfareSpikeLoaded(welfareSpikeResult);
            }
        });
    }


}
