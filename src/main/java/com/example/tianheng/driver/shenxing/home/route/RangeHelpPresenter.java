/*
 * Fetches help entries within a distance of a location and hands the parsed result to a
 * HelpDetailListener. RequestParamsBuilder builds the location params and HttpClient sends the
 * GET. The listener then hears either showError with the IOException or onHelpDetailLoaded with
 * the HelpBean parsed from the response body.
 */
package com.example.tianheng.driver.shenxing.home.route;

import com.example.tianheng.driver.http.HttpClient;
import com.example.tianheng.driver.model.HelpBean;
import com.example.tianheng.driver.model.api;
import com.example.tianheng.driver.shenxing.home.RequestParamsBuilder;
import com.example.tianheng.driver.shenxing.home.route.contract.HelpDetailCallbacks;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.LogUtils;

import okhttp3.Request;

import java.io.IOException;
import java.util.Map;

/**
 * Requests help entries around a point and hands the parsed HelpBean to the detail listener.
 */
public class RangeHelpPresenter {

    /**
     * The single receiver of both outcomes. It is used without a null check, so a null listener
     * fails at the first response.
     */
    private HelpDetailCallbacks.HelpDetailListener listener;


    public RangeHelpPresenter(HelpDetailCallbacks.HelpDetailListener listener) {
        this.listener = listener;
    }

    /**
     * distance, latitude and longitude go into the location params unchanged; the result arrives
     * through onHelpDetailLoaded, not a list callback.
     */
    public void loadRangeHelp(double distance, double latitude, double longitude) {
        Map<String, String> params = RequestParamsBuilder.getInstance()
                .buildLocationParams(distance, latitude, longitude);
        HttpClient.get(api.IP_ADDRESS+"/riversLakes/getRangeRiversLakesHelpList", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // Failure only logs and forwards the IOException; no loading state is toggled.
                LogUtils.error("IOException e:" + e);
                listener.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.error("result"+result);
                // The HelpBean is passed on without any check of a status code or of its contents,
                // so judging a failed result is left to the listener.
                HelpBean helpbean = JsonUtils.fromJson(result, HelpBean.class);
                listener.onHelpDetailLoaded(helpbean);
            }
        });
    }
}
