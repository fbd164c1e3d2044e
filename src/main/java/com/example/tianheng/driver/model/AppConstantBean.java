/*
 * Holds one reply shape shared by two calls, and each caller reads only the fields its call fills.
 * Fields a reply leaves unset keep Java defaults: null for strings and false for the two flags.
 */
package com.example.tianheng.driver.model;

/**
 * Answer of /parameters (one server parameter's value) and of the third-party login (token,
 * idcardseqno and whether the user still has to register or bind a phone).
 */
public class AppConstantBean {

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
     * When a reply carries no login result, needRegister and needBoundMobile read false, so a
     * false flag means something only on the login reply.
     */
    public static class DataBean {
        private String parameterValue;
        private String token;
        private String idcardseqno;
        private boolean needRegister;
        private boolean needBoundMobile;

        public String getParameterValue() {
            return parameterValue;
        }

        public String getToken() {
            return token;
        }

        public String getIdcardseqno() {
            return idcardseqno;
        }

        public boolean isNeedRegister() {
            return needRegister;
        }

        public boolean isNeedBoundMobile() {
            return needBoundMobile;
        }
    }
}
