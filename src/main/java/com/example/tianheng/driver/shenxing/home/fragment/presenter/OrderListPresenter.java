/*
 * Serves a release list view through ReleaseContract.ReleaseView. It loads a page of the driver's
 * orders, opens the phone dialer and cancels a concern on an order. Both network calls parse their
 * reply into ReleaseBean, and cancelConcern also hands back the row position it was given.
 */
package com.example.tianheng.driver.shenxing.home.fragment.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.example.tianheng.driver.http.HttpClient;
import com.example.tianheng.driver.model.ReleaseBean;
import com.example.tianheng.driver.model.api;
import com.example.tianheng.driver.shenxing.home.RequestParamsBuilder;
import com.example.tianheng.driver.shenxing.home.fragment.contract.ReleaseContract;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.LogUtils;

import okhttp3.Request;

import java.io.IOException;
import java.util.Map;

public class OrderListPresenter {
    private ReleaseContract.ReleaseView view;

    public OrderListPresenter(ReleaseContract.ReleaseView view) {
        this.view = view;
    }

    public void loadOrders(int page, int status, String rows) {
        // All three values are sent as text in the builder's order rows, status, page; page 2 with
        // status 1 sends "2" and "1".
        Map<String, String> params = RequestParamsBuilder.getInstance()
                .buildTypePageParams(rows, String.valueOf(status), String.valueOf(page));

        HttpClient.postForm(api.IP_ADDRESS + "/driver/listmyorder", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.error("IOException e:" + e);
                view.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.error("IOException e:" + result);
                ReleaseBean data = JsonUtils.fromJson(result, ReleaseBean.class);
                view.showReleases(data);
            }

        });

    }

    public void dialPhone(Context context, String tel){
        //用intent启动拨打电话
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+tel));
        context.startActivity(intent);
    }

    /**
     * position is never sent to the server; it is only echoed back with the result so the view can
     * update that row.
     */
    public void cancelConcern(String orderId, String userId, final int position) {
        Map<String, String> params = RequestParamsBuilder.getInstance().buildOrderParams(orderId, userId);

        HttpClient.postForm(api.IP_ADDRESS + "/driver/cancelconcern", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.error("IOException e:" + e);
                view.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.error("IOException e:" + result);
                ReleaseBean data = JsonUtils.fromJson(result, ReleaseBean.class);
                view.showReleaseAt(data, position);
            }
        });

    }

}
