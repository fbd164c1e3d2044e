/*
 * Wraps the requests for a single help post: loading its details, deleting or changing its status,
 * posting a comment, and paging its comments. Each method builds parameters from the numeric help
 * id, sends a GET, form or JSON request, logs the reply and parses it into a model. The results go
 * to separate callbacks on a WalletListener, and every failure goes to showError. The details come
 * back as a WalletBean, while the three other calls parse a HelpBean.
 */
package com.example.tianheng.driver.shenxing.home.route;

import com.example.tianheng.driver.http.HttpClient;
import com.example.tianheng.driver.model.HelpBean;
import com.example.tianheng.driver.model.WalletBean;
import com.example.tianheng.driver.model.api;
import com.example.tianheng.driver.shenxing.home.RequestParamsBuilder;
import com.example.tianheng.driver.shenxing.home.route.contract.WalletCallbacks;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.LogUtils;

import okhttp3.Request;

import java.io.IOException;
import java.util.Map;

public class RiverHelpApi {
    /**
     * One listener serves all four calls, so its callback names, not the request, decide where
     * each result appears.
     */
    private WalletCallbacks.WalletListener listener;

    public RiverHelpApi(WalletCallbacks.WalletListener listener){
        this.listener = listener;
    }

    /**
     * The details reply is parsed as a WalletBean and passed to onWalletLoaded.
     */
    public void loadHelpInfo(int riversLakesHelpId) {
        Map<String, String> params = RequestParamsBuilder.getInstance().buildIdParams(riversLakesHelpId);
        HttpClient.get(api.IP_ADDRESS + "/riversLakes/getRiversLakesHelpInfo", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.info("IOException e" + e);
                listener.showError(e);
            }

            @Override
            public void onSuccess(String response) throws Exception {
                LogUtils.info("result" + response);
                WalletBean walletBean = JsonUtils.fromJson(response, WalletBean.class);
                listener.onWalletLoaded(walletBean);
            }
        });
    }

    /**
     * The id and status are sent together in one form post. The reply reaches onHelpListLoaded.
     */
    public void delOrUpdateHelp(int riversLakesHelpId, int status) {
        Map<String, String> params = RequestParamsBuilder.getInstance().buildIdStatusParams(riversLakesHelpId, status);
        HttpClient.postForm(api.IP_ADDRESS + "/riversLakes/delOrUpRiversLakesHelp", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.info("IOException e" + e);
                listener.showError(e);
            }

            @Override
            public void onSuccess(String response) throws Exception {
                LogUtils.info("result" + response);
                HelpBean helpBean = JsonUtils.fromJson(response, HelpBean.class);
                listener.onHelpListLoaded(helpBean);
            }
        });
    }

    /**
     * The comment text and help id are posted as JSON, and the HelpBean reply goes to onHelpSaved.
     */
    public void pushHelpComment(String content, int riversLakesHelpId) {
        Map<String, String> params = RequestParamsBuilder.getInstance().buildCommentParams(content, riversLakesHelpId);
        HttpClient.postJson(api.IP_ADDRESS + "/riversLakesComment/riversLakesHelpCommentPush", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.info("IOException e" + e);
                listener.showError(e);
            }

            @Override
            public void onSuccess(String response) throws Exception {
                LogUtils.info("result" + response);
                HelpBean helpBean = JsonUtils.fromJson(response, HelpBean.class);
                listener.onHelpSaved(helpBean);
            }
        });
    }

    /**
     * The comment page is fetched by help id and page number, and the parsed HelpBean is passed to
     * onHelpDeleted. Implementations of that callback therefore receive comment lists.
     */
    public void loadHelpComments(int riversLakesHelpId, int page) {
        Map<String, String> params = RequestParamsBuilder.getInstance().buildIdPageParams(riversLakesHelpId, page);
        HttpClient.get(api.IP_ADDRESS + "/riversLakesComment/getRiversLakesHelpCommentList", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.info("IOException e" + e);
                listener.showError(e);
            }

            @Override
            public void onSuccess(String response) throws Exception {
                LogUtils.info("result" + response);
                HelpBean helpBean = JsonUtils.fromJson(response, HelpBean.class);
                listener.onHelpDeleted(helpBean);
            }
        });
    }
}
