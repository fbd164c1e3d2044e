/*
 * Static pass-throughs to StringUtil, so both classes always give the same results.
 */
package com.example.tianheng.driver.util;

import android.net.Uri;

/**
 * The same text helpers as StringUtil, under the name some screens use.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return StringUtil.isEmpty(text);
    }

    public static String formatUrl(String path) {
        return StringUtil.formatUrl(path);
    }

    public static Uri toImageUri(String path) {
        return StringUtil.toImageUri(path);
    }
}
