/*
 * Runs a point-of-interest search around a destination or the current location and passes the
 * parsed PoiBean to the listener. The seven inputs are turned into strings and posted as a form. A
 * failure goes to showError.
 */
package com.example.tianheng.driver.shenxing.home.route;

import com.example.tianheng.driver.http.HttpClient;
import com.example.tianheng.driver.model.PoiBean;
import com.example.tianheng.driver.model.api;
import com.example.tianheng.driver.shenxing.home.RequestParamsBuilder;
import com.example.tianheng.driver.shenxing.home.route.contract.PoiCallbacks;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.LogUtils;

import okhttp3.Request;

import java.io.IOException;
import java.util.Map;

public class PoiSearcher {
    /**
     * Unlike the other classes here, this field is package-private and not final, so code in the
     * same package can replace the listener after construction.
     */
    PoiCallbacks.PoiListener listener;

    public PoiSearcher(PoiCallbacks.PoiListener listener){
        this.listener = listener;
    }

    public void searchPoi(String destinationLat,String orderId, String userType, String keyword, boolean isStart, String currentLong, String currentLat) {
        // The boolean is sent as the text "true" or "false" through String.valueOf.
        Map<String, String> params = RequestParamsBuilder.getInstance().buildSearchParams(destinationLat, orderId, userType, keyword, String.valueOf(isStart), currentLong, currentLat);
        // POI_SEARCH_ADDRESS is used as the full URL, with no IP_ADDRESS prefix.
        HttpClient.postForm(api.POI_SEARCH_ADDRESS, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.error("IOException e:" + e);
                listener.showError(e);
            }

            @Override
            public void onSuccess(String response) throws Exception {
                LogUtils.error("result :" + response);
                PoiBean poiBean = JsonUtils.fromJson(response, PoiBean.class);
                listener.onPoiLoaded(poiBean);
            }
        });
    }
}
