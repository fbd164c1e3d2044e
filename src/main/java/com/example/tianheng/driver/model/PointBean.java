/*
 * Wraps code, message and the points data with getters only; data is null when the reply carries
 * none, and an absent total reads 0.
 */
package com.example.tianheng.driver.model;

/**
 * The user's points total, answered by the points query and by an exchange.
 */
public class PointBean {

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

        private int integralNum;

        public int getIntegralNum() {
            return integralNum;
        }
    }
}
