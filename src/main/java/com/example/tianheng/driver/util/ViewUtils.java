/*
 * Static helpers for views that share no state and can be called in any order: closing the soft
 * keyboard, enabling or disabling a whole view tree, setting a background, and clearing views the
 * input method manager still holds for a finished context. The keyboard and input-manager helpers
 * return quietly on a null activity or context, or on a missing system service.
 */
package com.example.tianheng.driver.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public class ViewUtils {

    /**
     * Closes the soft keyboard if it is open for this activity's window.
     */
    public static void hideSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        // The focused view's window token is used when there is one; otherwise the decor view
        // belongs to the same window, so the keyboard closes even when nothing has focus.
        View target = focus != null ? focus : activity.getWindow().getDecorView();
        if (imm != null && target != null) {
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }

    public static void setViewEnabledRecursive(View view, boolean enabled) {
        if (view == null) {
            return;
        }
        // The parent is set before its children, depth first, and every descendant gets the same
        // flag, so any state a child had on its own is overwritten.
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setViewEnabledRecursive(group.getChildAt(i), enabled);
            }
        }
    }

    public static void setBackgroundCompat(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    /**
     * InputMethodManager keeps the last served views in fields of its own; those that still belong
     * to the given context are cleared so the closed activity can be freed. Fields a platform
     * does not have are skipped.
     */
    public static void fixInputMethodMemoryLeak(Context context) {
        if (context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        String[] names = {"mCurRootView", "mServedView", "mNextServedView"};
        for (String name : names) {
            // Each name has its own try, so a failure on one name, such as refused reflective
            // access, still lets the remaining names be cleared.
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object value = field.get(imm);
                // Only a view whose context is this same instance is cleared; views that belong to
                // other contexts are left in place.
                if (value instanceof View && ((View) value).getContext() == context) {
                    field.set(imm, null);
                }
            } catch (Throwable ignored) {
            }
        }
    }
}
