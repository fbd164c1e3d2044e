/*
 * A TextImageView whose text colour and background come from three colour sets: default, active
 * and pressed, for fill, text and edge. The constructor reads them from styled attributes. Any
 * active or pressed value left at 0 falls back to its default. refreshColors then turns all
 * fields, plus edge widths, group position and the ripple flag, into a ColorStateList and a
 * background drawable. Every setter changes a field and calls refreshColors again. With touchMode
 * 1, each touch-down flips the selected state, and setSelected reports every call to the optional
 * checked listener.
 */
package com.example.tianheng.driver.textview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.util.ViewUtils;
import com.example.tianheng.driver.util.ColorUtils;
import com.example.tianheng.driver.util.DrawableUtils;

@SuppressLint("AppCompatCustomView")
public class AwesomeTextView extends TextImageView {

    /**
     * 1 makes touch-downs toggle selection; any other value leaves touches to the TextView.
     */
    private int touchMode;

    private int defaultFillColor;
    private int activeFillColor;
    private int pressedFillColor;
    private int defaultTextColor;
    private int activeTextColor;
    private int pressedTextColor;
    private int defaultEdgeColor;
    private int activeEdgeColor;
    private int pressedEdgeColor;
    private int edgeWidth;
    private boolean rippleEnabled;
    private int pressedEdgeWidth;
    private AwesomeTextView.OnCheckedChangedListener checkedListener;
    AwesomeTextView.GroupPosition position = GroupPosition.SOLO;

    public AwesomeTextView(Context context) {
        this(context, null);
    }

    public AwesomeTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AwesomeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray styles = context.obtainStyledAttributes(attrs, R.styleable.AwesomeTextView, defStyleAttr, 0);
        try {
            this.defaultFillColor = styles.getColor(6, 0);
            this.activeFillColor = styles.getColor(1, 0);
            this.pressedFillColor = styles.getColor(9, 0);
            this.defaultTextColor = styles.getColor(7, -1);
            this.activeTextColor = styles.getColor(2, 0);
            this.pressedTextColor = styles.getColor(10, 0);
            this.defaultEdgeColor = styles.getColor(5, 0);
            this.activeEdgeColor = styles.getColor(0, 0);
            this.pressedEdgeColor = styles.getColor(8, 0);
            this.edgeWidth = styles.getDimensionPixelSize(12, 0);
            this.rippleEnabled = styles.getBoolean(11, false);
            this.pressedEdgeWidth = styles.getDimensionPixelSize(4, 0);
            this.touchMode = styles.getInt(3, 0);
            // 0 stands for "not given", so a fully transparent active or pressed colour cannot be
            // kept. It is replaced by the default. For example, defaultFillColor red with active
            // unset makes active red too.
            if (this.activeFillColor == 0) {
                this.activeFillColor = defaultFillColor;
            }

            if (pressedFillColor == 0) {
                this.pressedFillColor = defaultFillColor;
            }

            if (activeTextColor == 0) {
                this.activeTextColor = defaultTextColor;
            }

            if (pressedTextColor == 0) {
                this.pressedTextColor = defaultTextColor;
            }

            if (this.activeEdgeColor == 0) {
                this.activeEdgeColor = defaultEdgeColor;
            }

            if (this.pressedEdgeColor == 0) {
                this.pressedEdgeColor = defaultEdgeColor;
            }
        } finally {
            // Recycled in finally so the TypedArray is returned even if a lookup throws.
            styles.recycle();
        }

        // Needed once here because the fields are set directly, not through the setters.
        this.refreshColors();
    }

    private void refreshColors() {
        // Text colours and background are both rebuilt from all fields on every call, so one
        // setter change redraws the whole style.
        this.setTextColor(ColorUtils.createColorStateList(this.defaultTextColor, this.activeTextColor, this.pressedTextColor));
        ViewUtils.setBackgroundCompat(this, DrawableUtils.createBackgroundDrawable(this.defaultFillColor, this.activeFillColor, this.pressedFillColor, this.defaultEdgeColor, this.activeEdgeColor, this.pressedEdgeColor, this.edgeWidth, this.pressedEdgeWidth, this.position, this.rippleEnabled));
    }

    public boolean onTouchEvent(MotionEvent event) {
        // The toggle runs before the framework's own handling, and its result is ignored, so click
        // and press behaviour still happen.
        if (this.touchMode == 1) {
            this.handleTouch(event);
        }

        return super.onTouchEvent(event);
    }

    private boolean handleTouch(@NonNull MotionEvent event) {
        // Action 0 is MotionEvent.ACTION_DOWN, so each press flips the selection once, whatever
        // the later move or up events.
        if (event.getAction() == 0) {
            this.setSelected(!this.isSelected());
            return true;
        } else {
            return false;
        }
    }

    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The listener fires on every call, even when the value has not changed.
        if (this.checkedListener != null) {
            this.checkedListener.onCheckedChanged(this, selected);
        }

    }

    /**
     * These setters take colour resource ids, not colour ints. ColorUtils.getColor resolves them
     * against the context.
     */
    public void setDefaultFillColor(@ColorRes int defaultFillColor) {
        this.defaultFillColor = ColorUtils.getColor(defaultFillColor, this.getContext());
        this.refreshColors();
    }

    public void setActiveFillColor(@ColorRes int activeFillColor) {
        this.activeFillColor = ColorUtils.getColor(activeFillColor, this.getContext());
        this.refreshColors();
    }

    public void setActiveEdgeColor(@ColorRes int activeEdgeColor) {
        this.activeEdgeColor = ColorUtils.getColor(activeEdgeColor, this.getContext());
        this.refreshColors();
    }

    /**
     * Despite its name, the argument is resolved as a colour resource id like the other setters.
     * All three fill colours get the same value; edge and text colours stay as they are.
     */
    public void setDefaultColor(int colorInt) {
        colorInt = ColorUtils.getColor(colorInt, this.getContext());
        this.pressedFillColor = colorInt;
        this.activeFillColor = colorInt;
        this.defaultFillColor = colorInt;
        this.refreshColors();
    }

    public void setDefaultTextColor(@ColorRes int defaultTextColor) {
        this.defaultTextColor = ColorUtils.getColor(defaultTextColor, this.getContext());
        this.refreshColors();
    }

    public void setDefaultEdgeColor(@ColorRes int defaultEdgeColor) {
        this.defaultEdgeColor = ColorUtils.getColor(defaultEdgeColor, this.getContext());
        this.refreshColors();
    }

    /**
     * The position is passed into the background drawable, so it takes effect through
     * refreshColors.
     */
    public void setViewGroupPosition(AwesomeTextView.GroupPosition position) {
        this.position = position;
        this.refreshColors();
    }

    public void setOnCheckedChangedListener(AwesomeTextView.OnCheckedChangedListener listener) {
        this.checkedListener = listener;
    }

    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(l);
    }


    public enum GroupPosition {
        SOLO,
        MIDDLE_HORI,
        MIDDLE_VERT,
        TOP,
        BOTTOM,
        START,
        RIGHT,
        LEFT,
        END
    }

    public interface OnCheckedChangedListener {
        void onCheckedChanged(AwesomeTextView view, boolean checked);
    }
}
