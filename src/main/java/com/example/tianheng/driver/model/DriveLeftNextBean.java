/*
 * Reply to submitting one execution node: only code and msg come back, and code is an int.
 */
package com.example.tianheng.driver.model;

/**
 * Answer of /driver/orderexecution: whether the submitted node was recorded.
 */
public class DriveLeftNextBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
