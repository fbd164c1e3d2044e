/*
 * Wraps three requests for the referral feature: one fetches the referral link, and two make the
 * same GET of /userIntegralRules/friendIntegral. Those two differ only in which callback method
 * receives the result. Every response is parsed into RecommandBean, and every transport failure
 * goes to showError of the single callback passed to the constructor. Choosing between
 * getFriendIntegral and getFriendIntegralRules is how the caller tells its handler which use the
 * data serves.
 */
package com.example.tianheng.driver.shenxing.mine.account;

import com.example.tianheng.driver.http.HttpClient;
import com.example.tianheng.driver.model.RecommandBean;
import com.example.tianheng.driver.model.api;
import com.example.tianheng.driver.shenxing.home.RequestParamsBuilder;
import com.example.tianheng.driver.shenxing.mine.presenter.view.RecommendCallbacks;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.LogUtils;

import okhttp3.Request;

import java.io.IOException;
import java.util.Map;

public class FriendLinkApi {
    private RecommendCallbacks.Callback callback;

    public FriendLinkApi(RecommendCallbacks.Callback callback) {
        this.callback = callback;
    }

/** 获取推荐链接 POST "/user/friend/getLink"*/
    public void getFriendLink(String token) {
        // The token is the only input and is handed to buildDriverIdParams. The parsed reply
        // arrives at onRecommend.
        final Map<String, String> params = RequestParamsBuilder.getInstance().buildDriverIdParams(token);

        HttpClient.postForm(api.IP_ADDRESS+"/user/friend/getLink", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.error("IOException e:" + e);
                callback.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.error("result" + result);
                RecommandBean recommandBean = JsonUtils.fromJson(result, RecommandBean.class);
                callback.onRecommend(recommandBean);
            }
        });

    }
    /** 好友奖励获取 GET "/userIntegralRules/friendIntegral"*/
    public void getFriendIntegral( int roleType) {
        // roleType is the only input and is handed to buildTypeIdParams to form the request
        // parameters.
        final Map<String, String> params = RequestParamsBuilder.getInstance().buildTypeIdParams(roleType);

        HttpClient.get(api.IP_ADDRESS+"/userIntegralRules/friendIntegral", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.error("IOException e:" + e);
                callback.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.error("result" + result);
                RecommandBean recommandBean = JsonUtils.fromJson(result, RecommandBean.class);
                // Same request as getFriendIntegralRules; only the delivery target differs,
                // onRecommendList here versus onRecommendUpdate there.
                callback.onRecommendList(recommandBean);
            }
        });

    }
/** 好友奖励获取 GET "/userIntegralRules/friendIntegral"，结果交给 onRecommendUpdate*/
public void getFriendIntegralRules( int roleType) {
    final Map<String, String> params = RequestParamsBuilder.getInstance().buildTypeIdParams(roleType);

    HttpClient.get(api.IP_ADDRESS+"/userIntegralRules/friendIntegral", params, new HttpClient.ResponseCallback() {
        @Override
        public void onFailure(Request call, IOException e) {
            LogUtils.error("IOException e:" + e);
            callback.showError(e);
        }

        @Override
        public void onSuccess(String result) throws Exception {
            LogUtils.error("result" + result);
            RecommandBean recommandBean = JsonUtils.fromJson(result, RecommandBean.class);
            // Delivered to onRecommendUpdate so the handler can tell this response apart from the
            // one fetched by getFriendIntegral.
            callback.onRecommendUpdate(recommandBean);
        }
    });

}
}
