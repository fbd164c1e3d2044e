/*
 * Combines status-bar styling built on StatusBarUtils with unrelated device helpers: storage
 * folder, version name and comparison, device ids, timestamps and installed-app checks. Styling
 * always ends in the private three-argument setStatusBarColor, which paints through StatusBarUtils
 * and then turns on dark icons. setStatusBar, setStatusBarDark, applyStatusBar and init all give
 * the same white bar with dark icons. The translucent methods hand straight over to
 * StatusBarUtils.
 */
package com.example.tianheng.driver.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import java.io.File;
import java.util.UUID;

/**
 * Status bar styles plus a few device and app facts.
 */
public class StatusBarUtils2 {

    /**
     * White status bar with dark icons, for the light title bars.
     */
    public static void setStatusBarDarkMode(Activity activity) {
        // The third argument makes this call resolve to the private colour-value overload, not the
        // public resource-id one.
        setStatusBarColor(activity, Color.WHITE, true);
    }

    public static void setStatusBar(Activity activity) {
        setStatusBarDarkMode(activity);
    }

    public static void setStatusBarDark(Activity activity) {
        setStatusBarDarkMode(activity);
    }

    public static void applyStatusBar(Activity activity) {
        setStatusBarDarkMode(activity);
    }

    public static void init(Activity activity) {
        setStatusBarDarkMode(activity);
    }

    /**
     * The bar takes the colour resource, with dark icons over it.
     */
    public static void setStatusBarColor(Activity activity, @ColorRes int colorRes) {
        if (activity == null) {
            return;
        }
        // The resource id is turned into a colour value here. A raw colour passed to this public
        // method would instead be looked up as a resource id.
        setStatusBarColor(activity, ContextCompat.getColor(activity, colorRes), true);
    }

    public static void setTranslucentStatusBar(Activity activity) {
        StatusBarUtils.setTranslucentStatusBar(activity);
    }

    public static void setTranslucentWindow(Activity activity) {
        StatusBarUtils.setTranslucentStatusBar(activity);
    }

    private static void setStatusBarColor(Activity activity, int color, boolean darkIcons) {
        if (activity == null) {
            return;
        }
        StatusBarUtils.setStatusBarColor(activity, color);
        // The light-status-bar flag exists only from Android M, so older systems just get the
        // colour. The flag is OR-ed into the current value, so other visibility flags survive.
        if (darkIcons && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's own status_bar_height dimension by name; the result is 0 when no
        // such id is found.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * The phone's IMEI where the system still gives it, else the ANDROID_ID; "" when neither is
     * available.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceId(Context context) {
        String id = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                id = tm.getDeviceId();
            }
        } catch (Exception ignored) {
            // Refused without READ_PHONE_STATE, and to ordinary apps from Android 10 on.
        }
        if (TextUtils.isEmpty(id)) {
            // Used when the telephony id is null or empty, including when the call threw.
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return id == null ? "" : id;
    }

    public static String createDeviceId() {
        // A random UUID without its dashes: 32 hex characters, different on every call. A caller
        // that needs a stable id has to store it.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String getTimestamp() {
        // Milliseconds since the epoch, as decimal text.
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * The app's own folder on external storage when it is mounted, else its internal files folder.
     */
    public static String getStorageDir(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalFilesDir can still return null while the state reads mounted; the next
            // check covers that case.
            dir = context.getExternalFilesDir(null);
        }
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The result is an empty string when the package cannot be found.
            return "";
        }
    }

    /**
     * Compares dotted versions part by part as numbers: 1 when version1 is newer, -1 when older,
     * 0 when equal ("1.10" is newer than "1.9"; missing parts count as 0).
     */
    public static int compareVersion(String version1, String version2) {
        // A null version counts as having no parts, and an empty one splits into a single empty
        // part. Both compare equal to "0".
        String[] a = version1 == null ? new String[0] : version1.trim().split("\\.");
        String[] b = version2 == null ? new String[0] : version2.trim().split("\\.");
        // The shorter version is padded with zeros, so "1.2" and "1.2.0" are equal while "1.2.1"
        // is newer than "1.2".
        int n = Math.max(a.length, b.length);
        for (int i = 0; i < n; i++) {
            long x = i < a.length ? parsePart(a[i]) : 0;
            long y = i < b.length ? parsePart(b[i]) : 0;
            if (x != y) {
                // The first differing part decides: "1.10" against "1.9" reaches 10 against 9 and
                // returns 1.
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    private static long parsePart(String part) {
        StringBuilder digits = new StringBuilder();
        // Only the leading digits count: "3beta" reads as 3 and "rc1" as 0.
        for (char c : part.toCharArray()) {
            if (!Character.isDigit(c)) {
                break;
            }
            digits.append(c);
        }
        // A digit run larger than Long.MAX_VALUE makes parseLong throw NumberFormatException.
        return digits.length() == 0 ? 0 : Long.parseLong(digits.toString());
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            // Reached only when the package manager finds the package.
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
