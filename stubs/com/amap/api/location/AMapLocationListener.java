// Stand-in for AMap's com.amap.api.location.AMapLocationListener (the location jar can't work on
// this host).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
