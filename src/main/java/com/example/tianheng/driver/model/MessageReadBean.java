/*
 * Holds the reply for one opened message. Its status uses the same values as MessageBean.DataBean
 * and shows whether the server now counts the message as read.
 */
package com.example.tianheng.driver.model;

/**
 * Reply of /user/integral/userMessage: the message that was opened, with its status after reading.
 */
public class MessageReadBean {

    private String msg;
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private int messageType;
        private int status;

        public int getMessageType() {
            return messageType;
        }

        public int getStatus() {
            return status;
        }
    }
}
