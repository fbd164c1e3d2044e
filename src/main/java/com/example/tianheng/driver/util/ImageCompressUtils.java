/*
 * Compresses one image file or a list of image paths with the Luban library, started on a new
 * background thread, and reports back through a FileCallback. Each success is forwarded to
 * callback.convert on the activity's UI thread, and an error calls callback.onComplete. The two
 * methods differ only in what they load.
 */
package com.example.tianheng.driver.util;

import android.app.Activity;

import java.io.File;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ImageCompressUtils {

    /**
     * Returns at once and results arrive later; if callback is null, results are dropped.
     */
    public static void compressImage(final Activity activity, File source, final FileCallback callback) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                Luban.with(activity)
                        .load(source)
                        .setCompressListener(new OnCompressListener() {

                            @Override
                            public void onSuccess(final File file) {
                                // If the activity is finishing when compression ends, the file is
                                // dropped and neither callback method is called.
                                if (activity != null && !activity.isFinishing()) {
                                    // convert is posted to the UI thread, so the callback may
                                    // touch views.
                                    activity.runOnUiThread(new Runnable() {

                                        @Override
                                        public void run() {
                                            if (callback != null) {
                                                callback.convert(file);
                                            }
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Unlike the success path, errors call onComplete directly on the
                                // listener's thread, without switching to the UI thread and
                                // without checking whether the activity is finishing.
                                if (callback != null) {
                                    callback.onComplete();
                                }
                            }
                        })
                        .launch();
            }
        }).start();
    }

    /**
     * Same flow as compressImage, except that every onSuccess call Luban makes for the list is
     * forwarded to convert in turn.
     */
    public static void compressImages(final Activity activity, List<String> list, final FileCallback callback) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                Luban.with(activity)
                        .load(list)
                        .setCompressListener(new OnCompressListener() {

                            @Override
                            public void onSuccess(final File file) {
                                if (activity != null && !activity.isFinishing()) {
                                    activity.runOnUiThread(new Runnable() {

                                        @Override
                                        public void run() {
                                            if (callback != null) {
                                                callback.convert(file);
                                            }
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                if (callback != null) {
                                    callback.onComplete();
                                }
                            }
                        })
                        .launch();
            }
        }).start();
    }
}
