/*
 * Lists a user's saved lines and deletes one of them, reporting to a RouteListener. Both methods
 * build form parameters with RequestParamsBuilder and post them to separate endpoints, parsing the
 * reply into a RouteBean. A load reply goes to onLoaded. A delete reply goes to
 * onLoadedWithPosition together with the caller's list position, and failures in either go to
 * showError.
 */
package com.example.tianheng.driver.shenxing.home.GoodsFragment.presenters;

import com.example.tianheng.driver.http.HttpClient;
import com.example.tianheng.driver.model.RouteBean;
import com.example.tianheng.driver.model.api;
import com.example.tianheng.driver.shenxing.home.GoodsFragment.callbacks.RouteCallbacks;
import com.example.tianheng.driver.shenxing.home.RequestParamsBuilder;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.LogUtils;

import okhttp3.Request;

import java.io.IOException;
import java.util.Map;

public class OffLinePresenter {
    private RouteCallbacks.RouteListener  listener;

    public OffLinePresenter(RouteCallbacks.RouteListener  listener) {
        this.listener = listener;
    }

    /**
     * The only parameter sent is the user id; an empty or null id is passed on to the builder
     * unchecked.
     */
    public void loadOffLine(String  userId) {
        RequestParamsBuilder builder = RequestParamsBuilder.getInstance();
        Map map = builder.buildUserParams( userId);
        HttpClient.postForm(api.IP_ADDRESS + "/driver/listoffenline", map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.info("IOException e" + e);
                listener.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.info("result" + result);
                RouteBean bean = JsonUtils.fromJson(result, RouteBean.class) ;
                listener.onLoaded(bean);
            }
        });
    }

    /**
     * position is final so the anonymous callback can capture it; the presenter does not read it,
     * it only returns it with the result.
     */
    public void deleteOffLine(String loginName, String lineId, final int position) {
        RequestParamsBuilder builder = RequestParamsBuilder.getInstance();
        Map map = builder.buildLineParams(  loginName, lineId);
        HttpClient.postForm(api.IP_ADDRESS + "/driver/deleteoffenline", map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.info("IOException e" + e);
                listener.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.info("result" + result);
                RouteBean bean = JsonUtils.fromJson(result, RouteBean.class) ;
                // The bean here is the delete response, not a refreshed list; the view has to
                // decide from it whether to remove the row at position.
                listener.onLoadedWithPosition(bean,position);
            }
        });
    }

}
