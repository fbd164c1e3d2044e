/*
 * Lazily creates one shared instance. init passes the licence id and file name from contacts to
 * the face SDK and learns the result only through the callback. Because of that, faceSdkReady
 * keeps its earlier value until the SDK answers, which may be after init has returned.
 */
package com.example.tianheng.driver.app;

import android.content.Context;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.example.tianheng.driver.model.contacts;
import com.example.tianheng.driver.util.LogUtils;

/**
 * Starts the face liveness SDK with the app's licence once per process and records the outcome in
 * SxApp.faceSdkReady, which the liveness screens read when they configure a check.
 */
public class FaceManager {
    private static FaceManager instance;

    public static synchronized FaceManager getInstance() {
        if (instance == null) {
            instance = new FaceManager();
        }
        return instance;
    }

    public void init(Context context) {
        FaceSDKManager.getInstance().initialize(context, contacts.licenseID, contacts.licenseFileName,
                new FaceSDKManager.InitCallback() {
                    @Override
                    public void initSuccess() {
                        SxApp.faceSdkReady = true;
                    }

                    @Override
                    public void initFailure(int errCode, String errMsg) {
                        // A failure also logs the SDK's error code and message, so a false flag
                        // can be traced to its cause.
                        SxApp.faceSdkReady = false;
                        LogUtils.error("face sdk init failed: " + errCode + " " + errMsg);
                    }
                });
    }
}
