/*
 * A lazily created, double-checked singleton around the AMap location client that reports position
 * fixes to one registered callback. Callers run initLocation first, which builds the client on the
 * application context with high accuracy and repeated fixes, then setCallback, then startLocation.
 * Each fix goes through locationListener, is logged and is handed to the callback.
 * runWithPermission lets callers put any of this behind the location permission request.
 */
package com.example.tianheng.driver.util;

import android.app.Activity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.tianheng.driver.app.SxApp;
import com.example.tianheng.driver.constant.PermissionConstants;

public class LocationHelper {
    public AMapLocationClient locationClient = null;

    public AMapLocationClientOption clientOption = null;

    /**
     * volatile keeps the double-checked locking in getInstance from publishing a partly built
     * instance to other threads.
     */
    private static volatile LocationHelper instance = null;

    public interface LocationCallback {
        void onLocation(AMapLocation location);
    }

    public LocationCallback callback;

    public static LocationHelper getInstance() {
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new LocationHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Every fix is passed on, so callback must be set before startLocation.
     */
    private AMapLocationListener locationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation location) {
            LogUtils.verbose("----------------:" + location.toString());
            callback.onLocation(location);
        }
    };

    public void initLocation() {
        locationClient = new AMapLocationClient(SxApp.getInstance());

        locationClient.setLocationListener(locationListener);

        clientOption = new AMapLocationClientOption();

        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        clientOption.setOnceLocation(false);

        // The interval is in milliseconds: 300000, one fix every five minutes, and it only matters
        // because setOnceLocation(false) asks for repeated fixes.
        clientOption.setInterval(1000 * 60 * 5);

        locationClient.setLocationOption(clientOption);
    }

    public void startLocation() {
        // Returns early when the client is already running, so repeated calls do not restart it.
        if (null != locationClient && locationClient.isStarted()) {
            return;
        }
        locationClient.startLocation();
    }

    public void setCallback(LocationCallback callback) {
        this.callback = callback;
    }

    public static void runWithPermission(Activity activity, Runnable action) {
        PermissionManager.request(activity, PermissionConstants.LOCATION, action);
    }
}
