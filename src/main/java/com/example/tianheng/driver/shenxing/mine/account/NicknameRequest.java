/*
 * Sends a driver's new nickname as a form POST. The server's reply is parsed as a ReleaseBean and
 * forwarded to a NicknameCallbacks listener through onNickname. Network failures reported by
 * HttpClient as an IOException are passed to showError.
 */
package com.example.tianheng.driver.shenxing.mine.account;

import com.example.tianheng.driver.http.HttpClient;
import com.example.tianheng.driver.model.ReleaseBean;
import com.example.tianheng.driver.model.api;
import com.example.tianheng.driver.shenxing.home.RequestParamsBuilder;
import com.example.tianheng.driver.shenxing.mine.presenter.view.NicknameCallbacks;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.LogUtils;

import okhttp3.Request;

import java.io.IOException;
import java.util.Map;

public class NicknameRequest {
    private NicknameCallbacks.Callback listener;

    public NicknameRequest(NicknameCallbacks.Callback listener) {
        this.listener = listener;
    }

    public void modifyNickname(String driverId, String newNick) {
        // driverId and newNick are handed to RequestParamsBuilder as given; neither is checked for
        // null or empty here.
        Map params = RequestParamsBuilder.getInstance().buildNickNameParams(driverId,newNick);
        HttpClient.postForm(api.IP_ADDRESS + "/user/modifyNickname", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                LogUtils.error("IOException e:" + e);
                listener.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.error("result" + result);
                // An exception from JsonUtils on a malformed body propagates out of onSuccess to
                // HttpClient. It never reaches showError, which only sees the IOException from
                // onFailure.
                ReleaseBean bean = JsonUtils.fromJson(result, ReleaseBean.class);

                listener.onNickname(bean);
            }
        });
    }
}
