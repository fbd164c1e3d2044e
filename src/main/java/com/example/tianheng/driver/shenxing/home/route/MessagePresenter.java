/*
 * Loads user messages for one listener and opens goods details. Each load method sends one request
 * to a user/integral endpoint and parses the reply into a model. loadUserMessage posts a message
 * ID and reports a MessageReadBean, while loadMessages and loadFirstTypeMessages both report a
 * MessageBean through onMessagesLoaded. Every transport failure goes to showError. No state is
 * kept besides the listener, so each call stands alone.
 */
package com.example.tianheng.driver.shenxing.home.route;

import android.content.Context;

import com.example.tianheng.driver.http.HttpClient;
import com.example.tianheng.driver.model.MessageBean;
import com.example.tianheng.driver.model.MessageReadBean;
import com.example.tianheng.driver.model.api;
import com.example.tianheng.driver.shenxing.home.GoodsDetailActivity;
import com.example.tianheng.driver.shenxing.home.RequestParamsBuilder;
import com.example.tianheng.driver.shenxing.home.route.contract.MessageCallbacks;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.LogUtils;

import okhttp3.Request;

import java.io.IOException;
import java.util.Map;

public class MessagePresenter {

    private MessageCallbacks.MessageListener listener;

    public MessagePresenter(MessageCallbacks.MessageListener listener) {
        this.listener = listener;
    }
    /**
     * Uses HttpClient.post, unlike the two list loads, which use get.
     */
    public void loadUserMessage(String messageId) {
        Map<String, String> params = RequestParamsBuilder.getInstance()
                .buildMessageIdParams(messageId);
        HttpClient.post(api.IP_ADDRESS+"/user/integral/userMessage", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                LogUtils.info("IOException e" + e);
                listener.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.info("result" + result);
                MessageReadBean bean = JsonUtils.fromJson(result, MessageReadBean.class);
                listener.onMessageReadLoaded(bean);
            }
        });
    }

    public void loadMessages(String type, int current) {
        // type and current are turned into request parameters by buildMessageListParams; this
        // method passes them through unchecked.
        Map<String, String> params = RequestParamsBuilder.getInstance()
                .buildMessageListParams(type, current);
        HttpClient.get(api.IP_ADDRESS+"/user/integral/userMessages", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                LogUtils.info("IOException e" + e);
                listener.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.info("result" + result);
                MessageBean bean = JsonUtils.fromJson(result, MessageBean.class);
                listener.onMessagesLoaded(bean);
            }
        });
    }

    /**
     * Sends no parameters. Its result arrives through the same onMessagesLoaded as loadMessages,
     * so a listener that issues both cannot tell which request a MessageBean answers.
     */
    public void loadFirstTypeMessages() {
        HttpClient.get(api.IP_ADDRESS+"/user/integral/userTypeFirstMessage", new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                LogUtils.info("IOException e" + e);
                listener.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.info("result" + result);
                MessageBean bean = JsonUtils.fromJson(result, MessageBean.class);
                listener.onMessagesLoaded(bean);
            }
        });
    }

    public void openGoodsDetail(Context context, String goodId) {
        // Only delegates to GoodsDetailActivity.start; no request is made.
        GoodsDetailActivity.start(context, goodId);
    }
}
