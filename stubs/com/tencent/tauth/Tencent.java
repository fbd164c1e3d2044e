// Stand-in for the QQ SDK's Tencent entry point (com.tencent.tauth, not served). QQ is not
// installed here and there is no QQ server, so a login always answers onError on its listener.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.auth.QQToken;

public class Tencent {

    /** No QQ app to hand the login to. */
    public static final int ERROR_QQ_UNAVAILABLE = -6;

    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    /**
     * The context is ignored, and each call makes a new instance with its own token, unlike the QQ
     * SDK, which keeps one instance per app id.
     */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        listener.onError(new UiError(ERROR_QQ_UNAVAILABLE, "QQ不可用，无法登录", null));
        return ERROR_QQ_UNAVAILABLE;
    }

    /** Returns whether the result belonged to a QQ request; no QQ request is ever started here. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /** No QQ app answers, so the data never carries a login result. */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        listener.onError(new UiError(ERROR_QQ_UNAVAILABLE, "没有QQ登录结果", null));
        return false;
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public String getOpenId() {
        return token.getOpenId();
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public QQToken getQQToken() {
        return token;
    }
}
