/*
 * Holds the nodes already recorded for an order. Because entries come in node order, the list
 * length tells how far the order has got; for example, two entries mean loading and transit are
 * recorded.
 */
package com.example.tianheng.driver.model;

import java.util.List;

/**
 * Answer of /driver/queryorderexecution: the execution nodes already recorded for one order, in
 * node order (loading, transit, unloading, receipt).
 */
public class DriveLeftBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One recorded node: its photos and exception photos as comma-joined server paths.
     */
    public static class DataBean {
        private String picUrl;
        /**
         * This field, exceptionMark and exceptionPic describe a problem reported at this node;
         * they may be null or empty when no problem was reported.
         */
        private String exceptionType;
        private String exceptionMark;
        private String exceptionPic;
        private String nodeAddress;
        /**
         * A long, because epoch times in milliseconds overflow an int.
         */
        private long createTimeMilli;

        public String getPicUrl() {
            return picUrl;
        }

        public String getExceptionType() {
            return exceptionType;
        }

        public String getExceptionMark() {
            return exceptionMark;
        }

        public String getExceptionPic() {
            return exceptionPic;
        }

        public String getNodeAddress() {
            return nodeAddress;
        }

        public long getCreateTimeMilli() {
            return createTimeMilli;
        }
    }
}
