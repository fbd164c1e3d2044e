/*
 * Reply carrying only an outcome. Because code is a String, test it with "200".equals(code), not
 * ==.
 */
package com.example.tianheng.driver.model;

/**
 * Plain reply with only a result code and message; the code is read as text ("200").
 */
public class AuthenticationBean {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
