// Stand-in for the QQ SDK's UserInfo: asks QQ for the signed-in user's profile. There is no QQ
// server here, so the answer is always onError.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    /** No valid QQ session. */
    public static final int ERROR_NOT_SIGNED_IN = -1;
    /** The QQ server cannot be reached. */
    public static final int ERROR_NO_SERVER = -2;

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        if (token == null || !token.isSessionValid()) {
            listener.onError(new UiError(ERROR_NOT_SIGNED_IN, "QQ未登录", null));
        } else {
            listener.onError(new UiError(ERROR_NO_SERVER, "无法连接QQ服务器", null));
        }
    }
}
