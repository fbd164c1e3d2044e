/*
 * Both methods request the storage permission through PermissionManager. In the Runnable they pass
 * it, they configure and launch an image selector with the given activity and request code.
 */
package com.example.tianheng.driver.util;

import android.app.Activity;

import com.example.tianheng.driver.constant.PermissionConstants;

import java.util.ArrayList;

public class ImageSelectorUtils {

    public static void openImageSelector(final Activity activity, final int code) {
        PermissionManager.request(activity, PermissionConstants.STORAGE, new Runnable() {

            @Override
            public void run() {
                com.donkingliang.imageselector.c.b_2.a()
                        .d(true)
                        .b(true)
                        .c(true)
                        .a(activity, code);
            }
        });
    }

    /**
     * Unlike openImageSelector, this passes the caller's showCamera, multiSelect, selectedImages
     * and limit values into the selector chain.
     */
    public static void openImageSelectorWithOptions(final Activity activity, final int code, final boolean multiSelect, final boolean showCamera, final ArrayList<String> selectedImages, final int limit) {
        PermissionManager.request(activity, PermissionConstants.STORAGE, new Runnable() {

            @Override
            public void run() {
                com.donkingliang.imageselector.c.b_2.a()
                        .d(showCamera)
                        .a(multiSelect)
                        .a(selectedImages)
                        .a(limit)
                        .a(activity, code);
            }
        });
    }
}
