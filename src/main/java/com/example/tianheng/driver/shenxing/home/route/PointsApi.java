/*
 * Fetches a user's point rules, point total and point records, and delivers each through its own
 * callback on one PointCallbacks listener. Each method builds parameters, makes a request with a
 * different HttpClient method (GET, form post or sendRequest) and parses the body. The rules call
 * returns a PointRuleBean. The other two both return a PointBean, so callers tell them apart by
 * whether onPoint or onPointUpdate fires.
 */
package com.example.tianheng.driver.shenxing.home.route;

import com.example.tianheng.driver.http.HttpClient;
import com.example.tianheng.driver.model.PointBean;
import com.example.tianheng.driver.model.PointRuleBean;
import com.example.tianheng.driver.model.api;
import com.example.tianheng.driver.shenxing.home.RequestParamsBuilder;
import com.example.tianheng.driver.shenxing.mine.presenter.view.PointCallbacks;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.LogUtils;

import okhttp3.Request;

import java.io.IOException;
import java.util.Map;

public class PointsApi {
    /**
     * The listener type comes from the mine package's view contract, unlike the other route
     * classes, which use route contracts.
     */
    private PointCallbacks.Callback listener;

    public PointsApi(PointCallbacks.Callback listener){
        this.listener = listener;
    }

    /**
     * Needs no caller input, since the builder supplies the app-type parameters. Both the failure
     * and the reply are logged at error level.
     */
    public void loadPointRules(){
        Map<String, String> params = RequestParamsBuilder.getInstance().buildAppTypeParams();
        HttpClient.get(api.IP_ADDRESS + "/user/integral/getUserIntegralRules", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.error("IOException e:" + e);
                listener.showError(e);
            }

            @Override
            public void onSuccess(String response) throws Exception {
                LogUtils.error("result" + response);
                PointRuleBean rulesBean = JsonUtils.fromJson(response, PointRuleBean.class);
                listener.onPointRule(rulesBean);
            }
        });
    }

    public void loadPoints(String deviceAppType, String token) {
        // The device app type and token are passed positionally into buildIdCardTypeParams.
        Map<String, String> params = RequestParamsBuilder.getInstance().buildIdCardTypeParams(deviceAppType,token);
        HttpClient.postForm(api.IP_ADDRESS + "/user/integral/getUserIntegral", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                listener.showError(e);
            }

            @Override
            public void onSuccess(String response) throws Exception {
                PointBean pointBean = JsonUtils.fromJson(response, PointBean.class);
                listener.onPoint(pointBean);
            }
        });
    }

    /**
     * Takes only a token and sends it through sendRequest instead of the get or postForm used
     * elsewhere. Its PointBean goes to onPointUpdate, so it does not trigger the onPoint handler
     * used by loadPoints.
     */
    public void loadUserPoints( String token) {
        Map<String, String> params = RequestParamsBuilder.getInstance().buildRuleIdParams(token);
        HttpClient.sendRequest(api.IP_ADDRESS + "/user/integral/userIntegrals", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                listener.showError(e);
            }

            @Override
            public void onSuccess(String response) throws Exception {
                PointBean pointBean = JsonUtils.fromJson(response, PointBean.class);
                listener.onPointUpdate(pointBean);
            }
        });
    }
}
