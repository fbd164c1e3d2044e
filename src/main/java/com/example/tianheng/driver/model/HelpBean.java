/*
 * One reply shape serves both help posts and their comments, so each caller reads only the fields
 * its list fills. The fields a reply leaves unset keep Java defaults: null for strings and 0 for
 * numbers.
 */
package com.example.tianheng.driver.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the road-help calls: code, msg and a list of entries. An entry is a help post (type,
 * status, position, pictures, address, remark) or, in the comment list, a comment (nickname or
 * driver name, comment content, time).
 */
public class HelpBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable so that a whole post can be handed between screens. As a static nested class it
     * holds no link to the outer HelpBean, so serialising it writes only the entry.
     */
    public static class DataBean implements Serializable {

        private int id;
        //类型：交通事故1/寻求帮助2/路况异常3
        private int type;
        //状态：1 进行中，0 已关闭
        private int status;
        /**
         * Latitude here and longitude in the next field. Both read 0.0 when not sent, and 0.0 is
         * also a valid coordinate, so a zero does not prove that a position was given.
         */
        private double tLatitude;
        private double tLongtitude;
        /**
         * The picture paths as one string, exactly as the server sends them.
         */
        private String picUrl;
        private String address;
        private String remark;
        private String createTime;
        /**
         * A comment carries either this field or drivername, and the other may be null, so display
         * whichever is set.
         */
        private String nickname;
        private String drivername;
        private String commentContent;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public double getTLatitude() {
            return tLatitude;
        }

        public double getTLongtitude() {
            return tLongtitude;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getAddress() {
            return address;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getNickname() {
            return nickname;
        }

        public String getDrivername() {
            return drivername;
        }

        public String getCommentContent() {
            return commentContent;
        }
    }
}
