/*
 * Helpers for looking up a colour and for building a colour state list keyed on pressed, selected
 * and activated.
 */
package com.example.tianheng.driver.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;

public class ColorUtils {

    /**
     * Pressed shows pressedColor, selected or activated shows activeColor, anything else
     * defaultColor.
     */
    public static ColorStateList createColorStateList(int defaultColor, int activeColor, int pressedColor) {
        // ColorStateList uses the first row whose states all match, so the order decides. A view
        // that is both pressed and selected shows pressedColor, and the empty row, which matches
        // everything, must stay last.
        int[][] states = {
                {android.R.attr.state_pressed},
                {android.R.attr.state_selected},
                {android.R.attr.state_activated},
                {}
        };
        int[] colors = {pressedColor, activeColor, activeColor, defaultColor};
        return new ColorStateList(states, colors);
    }

    /**
     * The colour id comes first, the reverse of the argument order of ContextCompat.getColor.
     */
    public static int getColor(@ColorRes int colorRes, Context context) {
        return ContextCompat.getColor(context, colorRes);
    }
}
