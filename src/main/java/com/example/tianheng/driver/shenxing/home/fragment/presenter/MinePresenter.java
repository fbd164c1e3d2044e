/*
 * Fetches one user's profile and shows it in a MineView. loadUserInfo posts the user id as a form,
 * then either forwards the IOException to showError or parses the response into a MineBean for
 * showMine.
 */
package com.example.tianheng.driver.shenxing.home.fragment.presenter;

import com.example.tianheng.driver.http.HttpClient;
import com.example.tianheng.driver.model.MineBean;
import com.example.tianheng.driver.model.api;
import com.example.tianheng.driver.shenxing.home.RequestParamsBuilder;
import com.example.tianheng.driver.shenxing.home.fragment.contract.MineContract;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.LogUtils;

import okhttp3.Request;

import java.io.IOException;
import java.util.Map;

public class MinePresenter {

    private MineContract.MineView view;

    public MinePresenter(MineContract.MineView view) {
        this.view = view;
    }

    public void loadUserInfo(String userId) {
        // userId is handed to buildIdCardSeqParams, so the id travels under whatever key that
        // builder assigns, not one chosen here.
        Map params = RequestParamsBuilder.getInstance().buildIdCardSeqParams(userId);
        HttpClient.postForm(api.IP_ADDRESS + "/user/getUserInfo", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.error("IOException e:" + e);
                view.showError(e);
            }

            @Override
            public void onSuccess(String response) throws Exception {
                LogUtils.error("result" + response);
                // A parse exception here leaves onSuccess, so showMine is called only with a bean
                // that fromJson actually produced.
                MineBean mineBean = JsonUtils.fromJson(response, MineBean.class);
                view.showMine(mineBean);
            }
        });
    }
}
