/*
 * Reads and writes strings and booleans in one private SharedPreferences file. Every call fetches
 * the file through the given context, so any Context of the app reaches the same values.
 */
package com.example.tianheng.driver.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's small stored settings (phone, city, flags), all in one preferences file.
 */
public final class SpUtils {

    private static final String FILE_NAME = "sp_config";

    private SpUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply writes to disk in the background, but later reads see the new value at once.
        prefs(context).edit().putString(key, value).apply();
    }

    /** The stored text, or "" when none is stored. */
    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static String getStringOrDefault(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void clear(Context context) {
        // Removes every key in this file, phone and city included, not just one setting.
        prefs(context).edit().clear().apply();
    }
}
