/*
 * Loads a user's profile by user type and token and offers helpers to call or chat with that user.
 * loadUserInfo posts a form, logs the raw and parsed reply, and passes a UserBean to onUserLoaded,
 * or the IOException to showError. The dial and chat helpers only start activities and do not use
 * the listener.
 */
package com.example.tianheng.driver.shenxing.home.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.example.tianheng.driver.http.HttpClient;
import com.example.tianheng.driver.model.UserBean;
import com.example.tianheng.driver.model.api;
import com.example.tianheng.driver.shenxing.home.MessageActivity;
import com.example.tianheng.driver.shenxing.home.RequestParamsBuilder;
import com.example.tianheng.driver.shenxing.home.route.contract.UserCallbacks;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.LogUtils;

import okhttp3.Request;

import java.io.IOException;
import java.util.Map;

public class UserInfoApi {
    /**
     * Only the profile request uses the listener. The Intent helpers work without it.
     */
    private UserCallbacks.UserListener listener;

    public UserInfoApi(UserCallbacks.UserListener listener){
        this.listener = listener;
    }

    public void loadUserInfo(String userType, String token) {
        Map<String, String> params = RequestParamsBuilder.getInstance().buildUserAccountParams(userType, token);
        // Sent as a form post to a consignor endpoint, with the parameters from
        // buildUserAccountParams.
        HttpClient.postForm(api.IP_ADDRESS + "/consignor/getUserInfoByUserType", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.info("IOException e" + e);
                listener.showError(e);
            }

            @Override
            public void onSuccess(String response) throws Exception {
                LogUtils.info("result" + response);
                UserBean userBean = JsonUtils.fromJson(response, UserBean.class);
                // The parsed bean is logged after the raw body, so the log shows both the text and
                // its parsed result.
                LogUtils.info("result" + userBean);
                listener.onUserLoaded(userBean);
            }
        });
    }

    public void dialPhone(Context context,String phone) {
        // Opens the dialer with the number filled in. Because ACTION_DIAL does not place the call,
        // no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        context.startActivity(intent);
    }

    public void openChat(Context context, String fromUserId) {
        // Uses the same chat account id format as OrderPayApi.openChat, so both screens open the
        // same conversation for a given user id.
        Intent intent = new Intent(context, MessageActivity.class);
        // chat account id of the other party
        intent.putExtra("userId", "sxbim_" + fromUserId + "_2");
        context.startActivity(intent);
    }

}
