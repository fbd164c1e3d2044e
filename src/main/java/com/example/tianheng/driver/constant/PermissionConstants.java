/*
 * Holds the permission arrays that screens pass when asking for a feature, one array per feature.
 * Callers share these array objects, so writing into one changes it for every later request that
 * uses it.
 */
package com.example.tianheng.driver.constant;

import android.Manifest;

/**
 * Groups of runtime permissions asked for through PermissionManager.
 */
public class PermissionConstants {

    public static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Reading pictures needs only read access, unlike STORAGE, which also asks to write.
     */
    public static final String[] ALBUM = {
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    public static final String[] CAMERA = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static final String[] LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    // Asked for once at sign-in: storage, camera, location and the phone state the device id needs.
    public static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
    };
}
