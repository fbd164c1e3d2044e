/*
 * Holds the login-family replies. code is text and must be compared with equals. token stays null
 * on replies that do not return one.
 */
package com.example.tianheng.driver.model;

/**
 * Answer of the login, quick-login, SMS-code and password calls: code as a String ("200" on
 * success), the message and, after a login, the token.
 */
public class LoginBean {

    private String code;
    private String msg;
    private String token;

    public String getCode() {
        return code;
    }

    public String getmsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }
}
