/*
 * Holds the profile reply. data stays null unless the reply sets it, so check it before reading
 * any field.
 */
package com.example.tianheng.driver.model;

/**
 * The signed-in user's profile for the mine page: nickname, phone, avatar path and account state
 * (2 and 3 are authenticated).
 */
public class MineBean {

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

    public static class DataBean {

        private String nickname;
        private String useraccount;
        private String imageurl;
        /**
         * Only 2 and 3 count as authenticated. Any other value, including 0 when state was never
         * set, means not authenticated.
         */
        private int state;

        public String getNickname() {
            return nickname;
        }

        public String getUseraccount() {
            return useraccount;
        }

        public String getImageurl() {
            return imageurl;
        }

        public int getState() {
            return state;
        }
    }
}
