/*
 * Loads the excellent-goods list from a large set of order filters and can open the phone dialer.
 * RequestParamsBuilder collects the filters into a map, Gson serialises it to JSON, and HttpClient
 * posts that JSON as the request body. The response is parsed into a ReleaseBean and passed to the
 * listener; an IOException goes to showError instead.
 */
package com.example.tianheng.driver.shenxing.home.GoodsFragment.presenters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.example.tianheng.driver.http.HttpClient;
import com.example.tianheng.driver.model.ReleaseBean;
import com.example.tianheng.driver.model.api;
import com.example.tianheng.driver.shenxing.home.GoodsFragment.callbacks.ExcellentGoodsCallbacks;
import com.example.tianheng.driver.shenxing.home.RequestParamsBuilder;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.LogUtils;
import com.google.gson.Gson;

import okhttp3.Request;

import java.io.IOException;
import java.util.Map;

public class ExcellentGoodsPresenter {
    private ExcellentGoodsCallbacks.ExcellentGoodsListener listener;

    public ExcellentGoodsPresenter(ExcellentGoodsCallbacks.ExcellentGoodsListener listener) {
        this.listener = listener;
    }

    /**
     * length, weight, width, height, start and count are typed Object, so Gson writes whatever
     * runtime type the caller passes: a number, a string or null.
     */
    public void loadExcellentGoods(String language ,String consignorAddr, String arrivalAddr, String packaging, Object length, Object weight,
                                   Object width, Object height, String transPrice, String transNumber, String transTime, String transTon, String isUrgent,
                                   String shifTime,  Object start, Object count, String unitNum) {
        RequestParamsBuilder builder = RequestParamsBuilder.getInstance();
        Map<String, Object> map = builder.buildOrderSearchParams(  language ,consignorAddr,  arrivalAddr,  packaging,  length,  weight,
                 width,  height,  transPrice,  transNumber,  transTime,  transTon,  isUrgent,
                 shifTime,   start,  count,  unitNum);
        // A new Gson is built on each call; by default it leaves out map entries whose value is
        // null, so filters that are not set are absent from the JSON.
        Gson gson = new Gson();
        String json = gson.toJson(map) ;
        // Posts raw JSON rather than a form, so the endpoint receives the filters as one object
        // keyed by the builder's map keys.
        HttpClient.postBody( api.IP_ADDRESS + "/driver/listallexcellentgoods", json, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.info("IOException e" + e);
                listener.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.info("result" + result);
                // A parse exception leaves onSuccess and onLoaded is not called; a null bean is
                // passed on unchecked.
                ReleaseBean releaseBean = JsonUtils.fromJson(result, ReleaseBean.class);
                listener.onLoaded(releaseBean);
            }
        });
    }



    /**
     * Identical to CustomGoodsPresenter.dialPhone: it opens the dialer with a tel: URI and does
     * not place the call.
     */
    public void dialPhone(Context context, String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        context.startActivity(intent);
    }

}
