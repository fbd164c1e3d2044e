/*
 * Serves an order list: it pages through the driver's orders, cancels an order, and opens the
 * screens and system actions reached from a list row. The two network methods post forms through
 * HttpClient and answer the OrderView with showError or a parsed bean. cancelOrder carries the row
 * position through its callback so the view can update that row. The remaining methods only build
 * Intents and start them on the Context the caller passes, so they need a live Context and use no
 * network.
 */
package com.example.tianheng.driver.shenxing.home.fragment.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.example.tianheng.driver.http.HttpClient;
import com.example.tianheng.driver.model.AuthenticationBean;
import com.example.tianheng.driver.model.ReleaseBean;
import com.example.tianheng.driver.model.api;
import com.example.tianheng.driver.shenxing.home.DriveTaskActivity;
import com.example.tianheng.driver.shenxing.home.EvaluateActivity;
import com.example.tianheng.driver.shenxing.home.MessageActivity;
import com.example.tianheng.driver.shenxing.home.RequestParamsBuilder;
import com.example.tianheng.driver.shenxing.home.fragment.contract.OrderContract;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.LogUtils;

import okhttp3.Request;

import java.io.IOException;
import java.util.Map;

public class OrderPresenter {

    private OrderContract.OrderView view;

    public OrderPresenter(OrderContract.OrderView view) {
        this.view = view;
    }

    public void loadOrders(int pageCount, int currentPage, String type) {
        // The builder takes type first, then currentPage before pageCount, which is the reverse of
        // this method's parameter order; for example, loadOrders(10, 2, t) calls
        // buildTypePageParams(t, "2", "10").
        Map params = RequestParamsBuilder.getInstance().buildTypePageParams(type, currentPage + "", pageCount + "");
        HttpClient.postForm(api.IP_ADDRESS + "/driver/listmyorder", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.error("IOException e:" + e);
                view.showError(e);
            }

            @Override
            public void onSuccess(String response) throws Exception {
                LogUtils.error("IOException e:" + response);
                ReleaseBean orderBean = JsonUtils.fromJson(response, ReleaseBean.class);
                view.showOrders(orderBean);
            }
        });
    }

    public void dialPhone(Context context, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, so the user still has to
        // place the call and no call permission is needed.
        Intent dialIntent = new Intent("android.intent.action.DIAL");
        dialIntent.setData(Uri.parse("tel:" + phone));
        context.startActivity(dialIntent);
    }

    public void openMessage(Context context, String id) {
        Intent messageIntent = new Intent(context, MessageActivity.class);
        // The extra wraps the id in a fixed prefix and suffix; for id 42 it is sxbim_42_2.
        messageIntent.putExtra("userId", "sxbim_" + id + "_2");
        context.startActivity(messageIntent);
    }

    /**
     * position is never sent to the server; the callback holds it and returns it with the result
     * so the view knows which row the cancel was for.
     */
    public void cancelOrder(String id, String reason, int position) {
        Map params = RequestParamsBuilder.getInstance().buildOrderIdParams(id, reason);
        HttpClient.postForm(api.IP_ADDRESS + "/driver/cancelorder", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.error("IOException e:" + e);
                view.showError(e);
            }

            @Override
            public void onSuccess(String response) throws Exception {
                LogUtils.error("IOException e:" + response);
                AuthenticationBean authenticationBean = JsonUtils.fromJson(response, AuthenticationBean.class);
                view.showCancelResult(authenticationBean, position);
            }
        });
    }

    public void openDriveTask(Context context, ReleaseBean.DataBean bean) {
        Intent driveTaskIntent = new Intent(context, DriveTaskActivity.class);
        // putExtra with a bean compiles only if DataBean is Serializable or Parcelable, and the
        // key dataBean has to match what DriveTaskActivity reads.
        driveTaskIntent.putExtra("dataBean", bean);
        context.startActivity(driveTaskIntent);
    }

    public void openEvaluate(Context context, String id) {
        EvaluateActivity.start(context, id, "orderListFragment");
    }
}
