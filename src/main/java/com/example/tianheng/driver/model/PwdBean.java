/*
 * The data field is a plain int, so a reply that omits it reads as 0, the same answer as no
 * password set.
 */
package com.example.tianheng.driver.model;

/**
 * The pay-password replies: data is 1 when a pay password is set, 0 when not (getPayPwd); the
 * set, check and update calls answer code and msg only.
 */
public class PwdBean {

    private int code;
    private String msg;
    private int data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getData() {
        return data;
    }
}
