// Stand-in for AMap's com.amap.api.location.AMapLocationClientOption (the location jar can't work
// on this host): how often the client reports and whether fixes carry an address.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }

    /**
     * The mode is kept and copied but the client never reads it, while the SDK uses it to choose
     * GPS, network or both.
     */
    AMapLocationMode mode = AMapLocationMode.Hight_Accuracy;
    boolean onceLocation;
    long interval = 2000;
    boolean needAddress = true;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.mode = mode;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    /** Waiting for the most accurate of several first fixes: every fix here is the same, so no effect. */
    public AMapLocationClientOption setOnceLocationLatest(boolean onceLocationLatest) {
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = Math.max(1000, interval);
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    /** Wi-Fi scanning: there is no radio here, so no effect. */
    public AMapLocationClientOption setWifiActiveScan(boolean wifiActiveScan) {
        return this;
    }

    /** Allowing mock locations: the fix here comes from a setting, so no effect. */
    public AMapLocationClientOption setMockEnable(boolean mockEnable) {
        return this;
    }

    AMapLocationClientOption copy() {
        AMapLocationClientOption copy = new AMapLocationClientOption();
        copy.mode = mode;
        copy.onceLocation = onceLocation;
        copy.interval = interval;
        copy.needAddress = needAddress;
        return copy;
    }
}
