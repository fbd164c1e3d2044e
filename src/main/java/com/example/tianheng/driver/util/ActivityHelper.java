/*
 * Wraps a weakly held Activity or Fragment so that callers can show a short toast and start
 * activities without keeping the screen alive. Every instance call first resolves the activity
 * through getActivity and does nothing if it is gone or the fragment is detached. The static
 * helpers try to switch the status bar icons to dark. They try a MIUI reflection route first, then
 * a Meizu reflection route, then the standard light-status-bar flag on API 23 and up, and return a
 * code for the route that took effect.
 */
package com.example.tianheng.driver.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ActivityHelper {
    /**
     * Only one of the two references is set, depending on the constructor used; getActivity checks
     * the activity reference first.
     */
    private WeakReference<Activity> activityRef;
    private WeakReference<Fragment> fragmentRef;
    /**
     * Created lazily on the first showToast and then reused, so repeated calls replace the text of
     * one toast instead of queuing several. It is built from the application context, so the
     * cached toast holds no reference to the activity.
     */
    private Toast toast;

    public ActivityHelper(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public ActivityHelper(Fragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    @Nullable
    private Activity getActivity() {
        if (activityRef != null) {
            return activityRef.get();
        } else if (fragmentRef != null) {
            Fragment fragment = fragmentRef.get();
            // A fragment that is not attached has no activity, so callers get null here too.
            return fragment != null ? fragment.getActivity() : null;
        }
        return null;
    }

    public void showToast(CharSequence text) {
        Activity activity = getActivity();
        if (activity != null) {
            // makeText already sets the text, but the setText below is still needed for every
            // later call that reuses the cached toast.
            if (toast == null)
                toast = Toast.makeText(activity.getApplicationContext(), text, Toast.LENGTH_SHORT);
            toast.setText(text);
            toast.show();
        }
    }

    public void startActivity(Class<? extends Activity> cls) {
        Activity activity = getActivity();
        // A collected or detached host makes this a silent no-op.
        if (activity == null) return;
        Intent intent = new Intent(activity, cls);
        activity.startActivity(intent);
    }

    /**
     * Returns 1 for MIUI, 2 for Meizu, 3 for the standard flag, and 0 when nothing applied (below
     * KitKat, or API 19–22 with neither vendor route working). The first route that succeeds wins,
     * so MIUI is tried before Meizu. On M and up, setSystemUiVisibility replaces the whole flag
     * set, and LAYOUT_FULLSCREEN lets content draw under the status bar.
     */
    public static int setStatusBarDarkMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (setMiuiStatusBarDark(activity.getWindow(), true)) {
                return 1;
            } else if (setMeizuStatusBarDark(activity.getWindow(), true)) {
                return 2;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                return 3;
            }
        }
        return 0;
    }

    /**
     * Returns false when the window is null or when any reflective step throws, for example
     * because the MIUI class does not exist on other ROMs.
     */
    public static boolean setMiuiStatusBarDark(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The field is static, so the object argument to getInt is ignored.
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                // The flag is always passed as the second argument; the first argument is either
                // the flag or 0, depending on dark.
                extraFlagField.invoke(window, dark ? darkModeFlag : 0, darkModeFlag);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * Reads the Meizu bit constant and the meizuFlags field from LayoutParams, sets or clears that
     * one bit and writes the params back. With symbolic values, if value is 0100 and bit is 0001,
     * dark gives 0101 and light gives 0100. Any reflection failure returns false.
     */
    public static boolean setMeizuStatusBarDark(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // getInt(null) is valid only because this field is static.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // Changes to the params object take effect only when it is assigned back to the
                // window.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }
}
