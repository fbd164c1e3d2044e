/*
 * Writes log lines under one fixed tag, prefixing each message with the current thread's name.
 * verbose, debug and info obey the enabled flag, while error always logs.
 */
package com.example.tianheng.driver.util;

import android.util.Log;

public final class LogUtils {
    private static boolean enabled = true;

    private static String formatMessage(String msg) {
        String name = Thread.currentThread().getName();

        // OkHttp thread names are shortened to OkHttp, so a thread called OkHttp Dispatcher yields
        // [OkHttp] msg.
        if (name.startsWith("OkHttp")) {
            name = "OkHttp";
        }
        return "[" + name + "] " + msg;
    }

    public static void verbose(String msg) {
        if (enabled) {
            Log.v("easyshop", formatMessage(msg));
        }
    }

    public static void debug(String msg) {
        if (enabled) {
            Log.d("easyshop", formatMessage(msg));
        }
    }

    public static void info(String msg) {
        if (enabled) {
            Log.i("easyshop", formatMessage(msg));
        }
    }

    public static void error(String msg) {
        Log.e("easyshop", formatMessage(msg));
    }
}
