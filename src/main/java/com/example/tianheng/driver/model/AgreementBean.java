/*
 * Holds the parsed agreement reply. data stays null unless the reply sets it, so check it before
 * calling getContent.
 */
package com.example.tianheng.driver.model;

/**
 * Answer of /system/protocol: the user agreement's HTML in data.content.
 */
public class AgreementBean {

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
        private String content;

        public String getContent() {
            return content;
        }
    }
}
