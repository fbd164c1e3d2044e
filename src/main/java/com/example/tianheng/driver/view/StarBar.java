/*
 * Draws five stars inside the padding and fills them from starMark: one star for each whole unit
 * and a left-side slice of a star for any fraction. onMeasure fixes starSize, and both onDraw and
 * markAt use it, so drawing and touch hit-testing share the same cell width of starSize plus
 * starGap. A touch goes through markAt to get a whole mark. onMarkTouched is the one place where a
 * changed mark is applied, which is why subclasses override it to add reporting.
 */
package com.example.tianheng.driver.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars showing a mark from 0 to 5 (fractions fill part of a star). Touching or
 * dragging across the row sets a whole-star mark.
 */
public class StarBar extends View {
    private static final int STAR_COUNT = 5;
    private static final int FILL_COLOR = 0xFFFFB400;
    private static final int EMPTY_COLOR = 0xFFDDDDDD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    /**
     * Star edge of 16dp, used whenever the height is not given exactly.
     */
    private final int defaultStarSize;
    private final int starGap;
    private int starSize;
    /**
     * Always within 0 to 5, because setStarMark clamps it.
     */
    private float starMark;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        defaultStarSize = Math.round(16 * density);
        starGap = Math.round(4 * density);
        starSize = defaultStarSize;
    }

    public float getStarMark() {
        return starMark;
    }

    public void setStarMark(float mark) {
        // Out-of-range input is clamped, so 7 becomes 5 and -1 becomes 0, and then a redraw is
        // requested.
        starMark = Math.max(0f, Math.min(STAR_COUNT, mark));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int padV = getPaddingTop() + getPaddingBottom();
        // An exact height sets the star size to the space inside the vertical padding, never below
        // 1px; otherwise the default size is used and the height follows from it.
        if (heightMode == MeasureSpec.EXACTLY) {
            starSize = Math.max(1, MeasureSpec.getSize(heightMeasureSpec) - padV);
        } else {
            starSize = defaultStarSize;
        }
        // At density 2 the stars are 32px with 8px gaps, so the width is 5*32 + 4*8 = 192px plus
        // the horizontal padding.
        int width = getPaddingLeft() + getPaddingRight() + STAR_COUNT * starSize + (STAR_COUNT - 1) * starGap;
        int height = starSize + padV;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path is rebuilt at the current size on every draw, so a new starSize from a later
        // measure is picked up.
        buildStar(starSize);
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (starSize + starGap);
            canvas.save();
            canvas.translate(left, getPaddingTop());
            paint.setColor(EMPTY_COLOR);
            canvas.drawPath(starPath, paint);
            // The filled share of star i: with a mark of 3.5, stars 0 to 2 get 1, star 3 gets 0.5,
            // and star 4 gets 0 and stays grey.
            float fill = Math.max(0f, Math.min(1f, starMark - i));
            if (fill > 0f) {
                // The clip limits the coloured second draw to the left fraction of the star; the
                // restore below drops the clip before the next star.
                canvas.clipRect(0, 0, starSize * fill, starSize);
                paint.setColor(FILL_COLOR);
                canvas.drawPath(starPath, paint);
            }
            canvas.restore();
        }
    }

    private void buildStar(float size) {
        starPath.reset();
        float cx = size / 2f;
        float cy = size / 2f;
        float outer = size / 2f;
        // The ten points alternate between the outer radius and an inner radius of 0.4 of it,
        // stepping 36 degrees from straight up.
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            // Shifting every point down by a tenth of the radius evens out the margins: the top
            // tip sits 0.1*outer below the cell top, and the lowest tips sit about 0.91*outer
            // below the centre.
            float y = cy + (float) (r * Math.sin(angle)) + outer * 0.1f;
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    /**
     * The whole-star mark under a touch at x: 1 to 5 over the stars, 0 left of the first.
     */
    protected float markAt(float x) {
        float pos = x - getPaddingLeft();
        if (pos <= 0) {
            return 0f;
        }
        // Each cell is a star plus the gap after it, so a touch in a gap counts for the star
        // before it. With 48px stars and 12px gaps, a touch 130px past the padding gives 130/60 =
        // 2, so mark 3. Anything past the fifth cell is capped at 5.
        int mark = (int) (pos / (starSize + starGap)) + 1;
        return Math.min(STAR_COUNT, mark);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the drag, so moving sideways keeps
                // changing the mark.
                getParent().requestDisallowInterceptTouchEvent(true);
                onMarkTouched(markAt(event.getX()));
                return true;
            case MotionEvent.ACTION_MOVE:
                onMarkTouched(markAt(event.getX()));
                return true;
            case MotionEvent.ACTION_UP:
                onMarkTouched(markAt(event.getX()));
                // Runs click listeners and accessibility click handling once for each finished
                // touch.
                performClick();
                return true;
            // Cancel and other actions get the default handling and leave the mark as the last
            // move set it.
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    protected void onMarkTouched(float mark) {
        // Skips the redraw while the finger stays over the same star.
        if (mark != starMark) {
            setStarMark(mark);
        }
    }
}
