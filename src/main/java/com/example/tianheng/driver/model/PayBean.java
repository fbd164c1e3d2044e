/*
 * Holds a server reply as a numeric code, a message and one data object. Every field is private
 * with getters only, so values arrive only through reflection, as a JSON reader fills them, and
 * data stays null when the reply has none.
 */
package com.example.tianheng.driver.model;

/**
 * Reply to a payment request: the WeChat prepay order to hand to the WeChat SDK, or the result of
 * a payment query.
 */
public class PayBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * All seven values are Strings, timestamp included, and nothing here parses or checks them; a
     * caller passes them on exactly as they arrived.
     */
    public static class DataBean {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String nonceStr;
        private String timestamp;
        private String sign;
        private String orderPayId;

        public String getAppId() {
            return appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        public String getOrderPayId() {
            return orderPayId;
        }
    }
}
