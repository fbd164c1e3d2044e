/*
 * Draws one string with its own Paint and sizes itself to the text's ascent only. This leaves out
 * the descent below the baseline, so digits sit flush with the bottom padding. Colour, size,
 * typeface style and text come from styled attributes. onMeasure uses paint.measureText and the
 * font ascent unless the spec is EXACTLY. onDraw puts the baseline at -ascent below the top
 * padding.
 */
package com.example.tianheng.driver.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.example.tianheng.driver.R;

public class NoDescentNumberTextView extends View {
    private final Paint paint;
    private String text;
    private Paint.FontMetrics fontMetrics;

    public NoDescentNumberTextView(Context context) {
        this(context, null);
    }

    public NoDescentNumberTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoDescentNumberTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray styles = context.obtainStyledAttributes(attrs, R.styleable.NoDescentNumberTextView);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. The size falls back to 12 pixels when the attribute is
        // missing.
        this.paint = new Paint(1);
        this.paint.setColor(styles.getColor(1, Color.BLACK));
        this.paint.setTextSize((float)styles.getDimensionPixelSize(2, 12));
        int typefaceId = styles.getInt(3, -1);
        // -1 means no style was given; any other value is used as a Typeface style on the default
        // family.
        if (typefaceId != -1) {
            this.paint.setTypeface(Typeface.create(Typeface.DEFAULT, typefaceId));
        }

        this.text = styles.getString(0);
        styles.recycle();
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // AT_MOST and UNSPECIFIED are both treated as "fit the text", so an AT_MOST limit is not
        // applied. A null text measures 0, but "" still measures as the horizontal padding.
        if (widthMode != MeasureSpec.EXACTLY) {
            if (this.text == null) {
                width = 0;
            } else {
                width = (int)((float)this.getPaddingLeft() + (float)this.getPaddingRight() + this.paint.measureText(this.text, 0, this.text.length()));
            }
        }

        if (heightMode != MeasureSpec.EXACTLY) {
            if (this.text == null) {
                height = 0;
            } else {
                this.fontMetrics = this.paint.getFontMetrics();
                // Only the ascent counts toward height. Example: an ascent of -28.5 gives 28 plus
                // the top and bottom padding. The metrics are cached here for onDraw; the paint is
                // not changed after construction, so they stay valid.
                height = (int)(-this.fontMetrics.ascent) + this.getPaddingTop() + this.getPaddingBottom();
            }
        }

        this.setMeasuredDimension(width, height);
    }

    public void setText(String text) {
        // Null is stored as "", which draws nothing but still measures padding.
        if (text == null) {
            text = "";
        }

        // Layout is requested only when the string actually differs.
        if (!text.equals(this.text)) {
            this.text = text;
            this.requestLayout();
        }

    }

    public final void setText(@StringRes int id) {
        this.setText(this.getContext().getResources().getText(id).toString());
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (TextUtils.isEmpty(this.text)) {
            return;
        }
        // With an exact height spec onMeasure never reads the metrics.
        if (this.fontMetrics == null) {
            this.fontMetrics = this.paint.getFontMetrics();
        }
        canvas.save();
        canvas.translate((float)this.getPaddingLeft(), (float)this.getPaddingTop());
        // The baseline is drawn at -ascent, so the top of the tallest glyph meets the top padding.
        // Whatever lies below the baseline falls outside the measured height.
        canvas.drawText(this.text, 0.0F, -this.fontMetrics.ascent, this.paint);
        canvas.restore();
    }
}
