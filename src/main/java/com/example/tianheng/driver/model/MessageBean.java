/*
 * Both replies share this shape: a list of DataBean messages, where messageType and status decide
 * how each message is shown.
 */
package com.example.tianheng.driver.model;

import java.util.List;

/**
 * Reply of /user/integral/userTypeFirstMessage and /user/integral/userMessages.
 */
public class MessageBean {

    private String msg;
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        /** 0 system message, 1 order message. */
        private int messageType;
        private String title;
        private String content;
        /** 1 unread, 0 read. */
        private int status;
        /**
         * Kept as the server's text, not parsed.
         */
        private String createTime;
        /**
         * Kept as text, so the order id comes through exactly as the server sends it.
         */
        private String orderId;

        public int getId() {
            return id;
        }

        public int getMessageType() {
            return messageType;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public int getStatus() {
            return status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getOrderId() {
            return orderId;
        }
    }
}
