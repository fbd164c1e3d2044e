// Stand-in for AMap's com.amap.api.services.core.AMapException (the search jar needs the maker's
// servers, which can't be reached from here): the result code a search reports on success.
package com.amap.api.services.core;

public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;
}
