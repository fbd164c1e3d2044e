/*
 * One data object holds both fields: an invite-link reply leaves integral at 0 and a points reply
 * leaves link null.
 */
package com.example.tianheng.driver.model;

/**
 * The invite link, or the points an invited user brings.
 */
public class RecommandBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String link;
        private int integral;

        public String getLink() {
            return link;
        }

        public int getIntegral() {
            return integral;
        }
    }
}
