// Stand-in for the QQ SDK's QQToken: the app id, open id and access token of a QQ sign-in.
package com.tencent.connect.auth;

public class QQToken {
    private final String appId;
    private String openId;
    private String accessToken;
    private String expiresIn;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }

    /**
     * Unlike the QQ SDK, expiresIn is never checked here.
     */
    public boolean isSessionValid() {
        return accessToken != null && openId != null;
    }
}
