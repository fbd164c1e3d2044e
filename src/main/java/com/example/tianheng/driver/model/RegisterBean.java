/*
 * Carries a registration reply whose code, message, token, account and sequence number are all
 * Strings, each stored and returned unchanged.
 */
package com.example.tianheng.driver.model;

public class RegisterBean {

    private String code;
    private String msg;
    private String token;
    /**
     * A String here, while PersonBean.DataBean keeps idcardseqno as an int.
     */
    private String idcardseqno;
    private String useraccount;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUseraccount() {
        return useraccount;
    }

    public void setUseraccount(String useraccount) {
        this.useraccount = useraccount;
    }

    public String getIdcardseqno() {
        return idcardseqno;
    }

    public void setIdcardseqno(String idcardseqno) {
        this.idcardseqno = idcardseqno;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Named getmsg and setmsg, not getMsg and setMsg.
     */
    public String getmsg() {
        return msg;
    }

    public void setmsg(String msg) {
        this.msg = msg;
    }
}
