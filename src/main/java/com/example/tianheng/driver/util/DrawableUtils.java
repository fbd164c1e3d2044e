/*
 * Builds view backgrounds and loads drawables in a way that works across Android versions.
 * createBackgroundDrawable makes three GradientDrawables for the normal, pressed and disabled
 * looks and gives them fill colors and an optional stroke. It then shapes their corners through
 * applyCornerRadius and buildCornerRadii according to the view's place in a group, and wraps all
 * three in a StateListDrawable from createStateListDrawable. getDrawable stands apart from that
 * path and only resolves a resource id, using the context's theme where the platform supports it.
 */
package com.example.tianheng.driver.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.support.annotation.DrawableRes;

import com.example.tianheng.driver.textview.AwesomeTextView;

public class DrawableUtils {
    /**
     * Lollipop and later use the two-argument getDrawable, so theme attributes inside the drawable
     * resolve against the context's theme; older versions only have the one-argument form, which
     * ignores themes.
     */
    public static Drawable getDrawable(Context context, @DrawableRes int id) {
        Resources resources = context.getResources();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return resources.getDrawable(id, context.getTheme());
        } else {
            return resources.getDrawable(id);
        }
    }

    /**
     * fillColor, pFillColor and dFillColor go to the default, pressed and disabled drawables, and
     * the three stroke colors follow the same order. position may only be null when roundCorners
     * is false, because buildCornerRadii switches on it and a switch on a null enum throws
     * NullPointerException.
     */
    public static Drawable createBackgroundDrawable(int fillColor, int pFillColor, int dFillColor,
                                                    int strokeColor, int pStrokeColor, int dStrokeColor,
                                                    int strokeWidth, int cornerRadius, AwesomeTextView.GroupPosition position,
                                                    boolean roundCorners) {
        GradientDrawable defaultDrawable = new GradientDrawable();
        GradientDrawable pressedDrawable = new GradientDrawable();
        GradientDrawable disabledDrawable = new GradientDrawable();

        defaultDrawable.setColor(fillColor);
        pressedDrawable.setColor(pFillColor);
        disabledDrawable.setColor(dFillColor);
        // A width of zero or less leaves all three drawables without a stroke, so the three stroke
        // colors are then ignored.
        if (strokeWidth > 0) {
            defaultDrawable.setStroke(strokeWidth, strokeColor);
            pressedDrawable.setStroke(strokeWidth, pStrokeColor);
            disabledDrawable.setStroke(strokeWidth, dStrokeColor);
        }

        applyCornerRadius(position, roundCorners, cornerRadius, defaultDrawable, pressedDrawable, disabledDrawable);

        return createStateListDrawable(position, strokeWidth, defaultDrawable, pressedDrawable, disabledDrawable);
    }

    private static StateListDrawable createStateListDrawable(AwesomeTextView.GroupPosition position, int strokeWidth,
                                                             GradientDrawable defaultDrawable, GradientDrawable pressedDrawable,
                                                             GradientDrawable disabledDrawable) {
        // A StateListDrawable shows the first entry whose states all match, so order matters here.
        // The five pressed-look entries come before the disabled one, so a disabled view that is
        // also focused or selected still shows the pressed drawable.
        StateListDrawable background = new StateListDrawable();
        // The hover entry is only added from Ice Cream Sandwich on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            background.addState(new int[]{
                    android.R.attr.state_hovered
            }, pressedDrawable);
        }
        background.addState(new int[]{
                android.R.attr.state_activated
        }, pressedDrawable);
        background.addState(new int[]{
                android.R.attr.state_focused
        }, pressedDrawable);
        background.addState(new int[]{
                android.R.attr.state_pressed
        }, pressedDrawable);
        background.addState(new int[]{
                android.R.attr.state_selected
        }, pressedDrawable);
        background.addState(new int[]{
                -android.R.attr.state_enabled
        }, disabledDrawable);
        // Must stay last: an empty state array matches every state, so it acts as the fallback and
        // would hide any entry added after it.
        background.addState(new int[]{}, defaultDrawable);

        return background;
    }

    private static void applyCornerRadius(AwesomeTextView.GroupPosition position, boolean roundCorners, int cornerRadius, GradientDrawable defaultDrawable,
                                          GradientDrawable pressedDrawable, GradientDrawable disabledDrawable) {
        // When roundCorners is false no radius is set, so all corners stay square.
        if (roundCorners) {
            // A SOLO view is rounded equally on all four corners; any other position gets
            // per-corner radii, with one shared array applied to all three drawables.
            if (position == AwesomeTextView.GroupPosition.SOLO) {
                defaultDrawable.setCornerRadius(cornerRadius);
                pressedDrawable.setCornerRadius(cornerRadius);
                disabledDrawable.setCornerRadius(cornerRadius);
            } else {
                float[] radii = buildCornerRadii(position, cornerRadius);
                defaultDrawable.setCornerRadii(radii);
                pressedDrawable.setCornerRadii(radii);
                disabledDrawable.setCornerRadii(radii);
            }
        }
    }

    /**
     * Returns the eight values GradientDrawable.setCornerRadii expects: an x and a y radius for
     * top-left, top-right, bottom-right and bottom-left, in that order. For example, START with
     * cornerRadius 8 gives {8,8,0,0,0,0,8,8}, rounding only the two left corners, while END rounds
     * only the two right corners.
     */
    private static float[] buildCornerRadii(AwesomeTextView.GroupPosition position, int cornerRadius) {
        float[] radii;
        switch (position) {
            case START:
                radii = new float[]{
                        cornerRadius, cornerRadius, 0, 0, 0, 0, cornerRadius, cornerRadius
                };
                break;
            case END:
                radii = new float[]{
                        0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0
                };
                break;
            case MIDDLE_HORI:
                radii = new float[]{
                        0, 0, 0, 0, 0, 0, 0, 0
                };
                break;
            case TOP:
                radii = new float[]{
                        cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0
                };
                break;
            case BOTTOM:
                radii = new float[]{
                        0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius
                };
                break;
            case MIDDLE_VERT:
                radii = new float[]{
                        0, 0, 0, 0, 0, 0, 0, 0
                };
                break;
            // LEFT rounds every corner except the top-left, and RIGHT rounds every corner except
            // the top-right.
            case LEFT:
                radii = new float[]{
                        0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius
                };
                break;
            case RIGHT:
                radii = new float[]{
                        cornerRadius, cornerRadius, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius
                };
                break;
            // Any other value, SOLO included if it ever reached here, yields square corners.
            default:
                radii = new float[]{
                        0, 0, 0, 0, 0, 0, 0, 0
                };
                break;
        }
        return radii;
    }
}
