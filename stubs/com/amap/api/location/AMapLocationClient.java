// Stand-in for AMap's com.amap.api.location.AMapLocationClient (the location jar can't work on this
// host): after startLocation the listener gets the fix from LocationSetting on the looper of the
// thread that made the client (the main one if it has none), once or every interval, until
// stopLocation or onDestroy.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class AMapLocationClient {

    private final Handler handler;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocationListener l = listener;
            boolean once = option.onceLocation;
            if (once) {
                started = false;
            } else {
                handler.postDelayed(this, option.interval);
            }
            if (l != null) {
                l.onLocationChanged(fix());
            }
        }
    };

    public AMapLocationClient(Context context) {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option != null ? option.copy() : new AMapLocationClientOption();
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        started = true;
        // The first fix comes after the work already queued, as a device's does, not before it.
        handler.post(() -> handler.post(report));
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation fix() {
        LocationSetting setting = LocationSetting.read();
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(setting.latitude);
        location.setLongitude(setting.longitude);
        // Accuracy and speed are fixed and every fix keeps the GPS location type, whereas the SDK
        // reports what was measured.
        location.setAccuracy(10f);
        location.setSpeed(0f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        if (option.needAddress) {
            location.province = setting.province;
            location.city = setting.city;
            location.district = setting.district;
            location.address = setting.address;
        }
        return location;
    }
}
