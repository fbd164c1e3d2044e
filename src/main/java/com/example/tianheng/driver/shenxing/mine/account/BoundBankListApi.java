/*
 * Queries the bank cards already bound to a given ID card number with a form POST to
 * /user/bank/boundUserBankList. The callback stored at construction receives either the
 * IOException via showError or the parsed BackCardBean via onBackCard.
 */
package com.example.tianheng.driver.shenxing.mine.account;

import com.example.tianheng.driver.http.HttpClient;
import com.example.tianheng.driver.model.BackCardBean;
import com.example.tianheng.driver.model.api;
import com.example.tianheng.driver.shenxing.home.RequestParamsBuilder;
import com.example.tianheng.driver.shenxing.mine.presenter.view.BackCardCallbacks;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.LogUtils;

import okhttp3.Request;

import java.io.IOException;
import java.util.Map;

public class BoundBankListApi {
    private BackCardCallbacks.Callback callback;

    public BoundBankListApi(BackCardCallbacks.Callback callback) {
        this.callback = callback;
    }
    /**
     * idCard is the only request-specific input and is placed into the form by
     * buildIdCardOnlyParams. Nothing here checks it for null or emptiness before sending.
     */
    public void getBoundBankList(String idCard) {
        final Map<String, String> params = RequestParamsBuilder.getInstance().buildIdCardOnlyParams(idCard);

        HttpClient.postForm(api.IP_ADDRESS+"/user/bank/boundUserBankList", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.error("IOException e:" + e);
                callback.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.error("result" + result);
                BackCardBean backCardBean = JsonUtils.fromJson(result, BackCardBean.class);
                callback.onBackCard(backCardBean);
            }
        });

    }
}
