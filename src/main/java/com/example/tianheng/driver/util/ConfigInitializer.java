/*
 * Holds one application-wide Context in a static field, for code that runs without a screen.
 */
package com.example.tianheng.driver.util;

import android.content.Context;

/**
 * Keeps the application context for the parts that work outside any screen (the HTTP client
 * reads the stored token through it). SxApp calls init first thing in onCreate.
 */
public final class ConfigInitializer {

    private static Context appContext;

    private ConfigInitializer() {
    }

    public static void init(Context context) {
        // Keeping the application context rather than the given one stops the static field from
        // holding an activity. A second init replaces the stored value.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Null until init has run. */
    public static Context getContext() {
        return appContext;
    }
}
