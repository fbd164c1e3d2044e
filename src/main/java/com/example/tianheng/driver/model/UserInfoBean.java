/*
 * Is the greenDAO entity for the signed-in user: @Entity has greenDAO build a table and DAO from
 * these fields, and @Id makes idcardseqno the row key. greenDAO builds rows through a constructor,
 * and the no-argument one lets code fill a row field by field through the setters. Apart from the
 * key and state, every column is a String stored exactly as given, with no checks or conversion
 * here.
 */
package com.example.tianheng.driver.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The signed-in user, stored as the one row of the local greenDAO table after login.
 */
@Entity
public class UserInfoBean {
    @Id
    private long idcardseqno;
    private String useraccount;
    private String password;
    private String faceurl;
    /**
     * An int column, 0 until set; its codes are not named here.
     */
    private int state;
    private String nickname;
    private String imageurl;
    private String idcardfronturl;
    private String idcardbackurl;
    private String consignorname;
    /**
     * A String column kept apart from idcardseqno, which alone is the table key.
     */
    private String id;
    private String sex;
    private String nation;
    private String birthday;
    private String address;
    private String authority;
    private String timelimit;
    private String imUserName;
    private String imUserPassword;

    /**
     * Takes all nineteen values in field order; seventeen are Strings, so Java does not catch two
     * swapped String arguments and the values land in the wrong columns. Example: passing nickname
     * where faceurl goes stores the name as the face URL.
     */
    public UserInfoBean(long idcardseqno, String useraccount, String password, String faceurl, int state, String nickname, String imageurl, String idcardfronturl, String idcardbackurl, String consignorname, String id, String sex, String nation, String birthday, String address, String authority, String timelimit, String imUserName, String imUserPassword) {
        this.idcardseqno = idcardseqno;
        this.useraccount = useraccount;
        this.password = password;
        this.faceurl = faceurl;
        this.state = state;
        this.nickname = nickname;
        this.imageurl = imageurl;
        this.idcardfronturl = idcardfronturl;
        this.idcardbackurl = idcardbackurl;
        this.consignorname = consignorname;
        this.id = id;
        this.sex = sex;
        this.nation = nation;
        this.birthday = birthday;
        this.address = address;
        this.authority = authority;
        this.timelimit = timelimit;
        this.imUserName = imUserName;
        this.imUserPassword = imUserPassword;
    }

    /**
     * Leaves idcardseqno at 0 and every String null until the setters run, so set the key before
     * inserting.
     */
    public UserInfoBean() {
    }

    public long getIdcardseqno() {
        return this.idcardseqno;
    }

    /**
     * Changing the key of a stored object makes a later update aim at the row with the new key,
     * not the old one.
     */
    public void setIdcardseqno(long idcardseqno) {
        this.idcardseqno = idcardseqno;
    }

    public String getUseraccount() {
        return this.useraccount;
    }

    public void setUseraccount(String useraccount) {
        this.useraccount = useraccount;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFaceurl() {
        return this.faceurl;
    }

    public void setFaceurl(String faceurl) {
        this.faceurl = faceurl;
    }

    public int getState() {
        return this.state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getImageurl() {
        return this.imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getIdcardfronturl() {
        return this.idcardfronturl;
    }

    public void setIdcardfronturl(String idcardfronturl) {
        this.idcardfronturl = idcardfronturl;
    }

    public String getIdcardbackurl() {
        return this.idcardbackurl;
    }

    public void setIdcardbackurl(String idcardbackurl) {
        this.idcardbackurl = idcardbackurl;
    }

    public String getConsignorname() {
        return this.consignorname;
    }

    public void setConsignorname(String consignorname) {
        this.consignorname = consignorname;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSex() {
        return this.sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNation() {
        return this.nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAuthority() {
        return this.authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public String getTimelimit() {
        return this.timelimit;
    }

    public void setTimelimit(String timelimit) {
        this.timelimit = timelimit;
    }

    public String getImUserName() {
        return this.imUserName;
    }

    public void setImUserName(String imUserName) {
        this.imUserName = imUserName;
    }

    public String getImUserPassword() {
        return this.imUserPassword;
    }

    public void setImUserPassword(String imUserPassword) {
        this.imUserPassword = imUserPassword;
    }
}
