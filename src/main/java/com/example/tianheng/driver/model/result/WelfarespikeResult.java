/*
 * Holds the platform-list reply with getters only; isSuccess treats only code 200 as success, so a
 * reply without a code (0) reads as failure.
 */
package com.example.tianheng.driver.model.result;

import java.util.List;

/**
 * Reply of /signin/listwelfarespike: the discount-shopping platforms.
 */
public class WelfarespikeResult {

    private String msg;
    private int code;
    private List<WelfarespikeInfo> data;

    public boolean isSuccess() {
        return code == 200;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Null if the reply omits data; check isSuccess before reading it.
     */
    public List<WelfarespikeInfo> getData() {
        return data;
    }

    public static class WelfarespikeInfo {
        private int id;
        private String platformName;
        private String imageurl;
        /**
         * The key as it stands; with no name mapping on the field, renaming it would leave the
         * link null.
         */
        private String lingk;
        /** 1 open, anything else closed. */
        private int status;

        public int getId() {
            return id;
        }

        public String getPlatformName() {
            return platformName;
        }

        public String getImageurl() {
            return imageurl;
        }

        public String getLingk() {
            return lingk;
        }

        public int getStatus() {
            return status;
        }
    }
}
