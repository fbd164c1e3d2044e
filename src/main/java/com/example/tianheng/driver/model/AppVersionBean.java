/*
 * Read-only holder of the version reply: code and msg report the outcome of the call, and data
 * describes the release.
 */
package com.example.tianheng.driver.model;

/**
 * The newest app version: its name, notes, APK address and whether the update is forced.
 */
public class AppVersionBean {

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

        private String appName;
        private String versionDes;
        private String versionName;
        private String versionAddress;
        /**
         * Stays false when the reply omits it, so a missing flag reads as an optional update.
         */
        private boolean forceUpdate;

        public String getAppName() {
            return appName;
        }

        public String getVersionDes() {
            return versionDes;
        }

        public String getVersionName() {
            return versionName;
        }

        /**
         * The download address exactly as the server sends it; nothing here checks or completes
         * it.
         */
        public String getVersionAddress() {
            return versionAddress;
        }

        public boolean isForceUpdate() {
            return forceUpdate;
        }
    }
}
