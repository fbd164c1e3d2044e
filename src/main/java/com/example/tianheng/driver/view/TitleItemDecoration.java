/*
 * Gives each row that starts a new letter a header-sized top offset, paints the header into that
 * gap under the rows, and paints one more header over the rows for the first visible item. All
 * three steps read an adapter position's letter from the shared list at call time, so the list
 * must match the adapter; positions outside the list get no header. The pinned header is drawn
 * only under a LinearLayoutManager.
 */
package com.example.tianheng.driver.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.example.tianheng.driver.model.SortModel;

import java.util.List;

/**
 * Letter headers for a list sorted by letter: a header above the first row of each letter, and
 * the current letter's header pinned to the top while scrolling. Reads the shared list at draw
 * time, so a list refilled in place is followed.
 */
public class TitleItemDecoration extends RecyclerView.ItemDecoration {
    private static final int TITLE_BG_COLOR = 0xFFF2F2F2;
    private static final int TITLE_TEXT_COLOR = 0xFF666666;

    /**
     * Held by reference and not copied.
     */
    private final List<SortModel> data;
    private final Paint bgPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    /**
     * 30dp in pixels, used by the offset and by both kinds of header.
     */
    private final int titleHeight;
    private final int textPadding;

    public TitleItemDecoration(Context context, List<SortModel> data) {
        this.data = data;
        titleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
                context.getResources().getDisplayMetrics());
        textPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                context.getResources().getDisplayMetrics());
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
        textPaint.setColor(TITLE_TEXT_COLOR);
        bgPaint.setColor(TITLE_BG_COLOR);
    }

    private String letterAt(int position) {
        // Covers NO_POSITION (-1), which RecyclerView reports for a view being removed, and a list
        // shorter than the adapter.
        if (position < 0 || position >= data.size()) {
            return null;
        }
        return data.get(position).getLetters();
    }

    private boolean startsGroup(int position) {
        String letter = letterAt(position);
        if (letter == null) {
            return false;
        }
        // With letters A, A, B, the rows at 0 and 2 start a group and get headers; row 1 does not.
        return position == 0 || !letter.equals(letterAt(position - 1));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (startsGroup(position)) {
            outRect.set(0, titleHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (startsGroup(position)) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The header fills the offset reserved above the child and ends where the child's
                // top margin begins.
                int bottom = child.getTop() - params.topMargin;
                drawTitle(c, left, right, bottom - titleHeight, letterAt(position));
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        // This is -1 when nothing is visible; letterAt turns that into null, which causes an early
        // return.
        int first = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        String letter = letterAt(first);
        if (letter == null) {
            return;
        }
        int top = parent.getPaddingTop();
        View child = parent.findViewHolderForLayoutPosition(first) == null
                ? null : parent.findViewHolderForLayoutPosition(first).itemView;
        // The pinned header is pushed up by the next letter's header.
        if (child != null && !letter.equals(letterAt(first + 1)) && child.getBottom() < top + titleHeight) {
            // If the first visible row is the last of its letter and its bottom has risen into the
            // header band, the header ends at that bottom. With a 90px header, no top padding and
            // the row bottom at 40px, the header is drawn from -50 to 40.
            top = child.getBottom() - titleHeight;
        }
        drawTitle(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), top, letter);
    }

    private void drawTitle(Canvas c, int left, int right, int top, String letter) {
        c.drawRect(left, top, right, top + titleHeight, bgPaint);
        textPaint.getTextBounds(letter, 0, letter.length(), textBounds);
        // Centres the glyphs vertically by placing the baseline half the measured text height
        // below the band's middle.
        float baseline = top + titleHeight / 2f + textBounds.height() / 2f;
        c.drawText(letter, left + textPadding, baseline, textPaint);
    }
}
