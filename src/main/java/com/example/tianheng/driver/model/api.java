/*
 * IP_ADDRESS is read once, when the class loads, so the property must be set before anything first
 * touches api; after that every derived address is fixed.
 */
package com.example.tianheng.driver.model;

/**
 * The server's addresses. The host is the setting "tianheng.server" (a system property), which
 * points at the server on this machine.
 */
public class api {

    public static final String IP_ADDRESS = System.getProperty("tianheng.server", "http://127.0.0.1:8089");

    /** Prefix of a stored picture's path. */
    public static final String IP_ADDRESS_ICON = IP_ADDRESS + "/files/";

    /** The map maker's place search, answered by the same server. */
    public static final String POI_SEARCH_ADDRESS = IP_ADDRESS + "/place/text";

    public static class function {
        /** Uploads pictures; answers their stored paths. */
        public static final String AD_PIC = "/file/uploadFiles";
        /** The newest app version. */
        public static final String APP_UPDATA = "/system/appVersion";
    }
}
