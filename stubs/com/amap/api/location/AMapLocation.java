// Stand-in for AMap's com.amap.api.location.AMapLocation (the location jar can't work on this
// host): a fix with its address parts and error code (0 = success).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    /** GPS, as the location type reports it. */
    public static final int LOCATION_TYPE_GPS = 1;

    int errorCode;
    String errorInfo = "success";
    int locationType = LOCATION_TYPE_GPS;
    String province = "";
    String city = "";
    String district = "";
    String address = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public int getLocationType() {
        return locationType;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }
}
