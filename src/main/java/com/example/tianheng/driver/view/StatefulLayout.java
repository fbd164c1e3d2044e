/*
 * Shows an empty-data page centred over the layout's own children, and can hide those children and
 * later restore them. The page is inflated on first use and then reused. showContent hides the
 * page and restores only the children that showOrHideContent(false) hid; hiddenContent remembers
 * those children until they are shown again.
 */
package com.example.tianheng.driver.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.tianheng.driver.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a screen's content and lays an empty-data page over it. The content can be hidden while
 * the page shows; showContent removes the page and shows the content again.
 */
public class StatefulLayout extends FrameLayout {
    private static final String DEFAULT_EMPTY_MESSAGE = "暂无数据";

    /**
     * Null until showEmpty is first called.
     */
    private View stateView;
    private TextView stateText;
    private final List<View> hiddenContent = new ArrayList<>();

    public StatefulLayout(Context context) {
        this(context, null);
    }

    public StatefulLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatefulLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showEmpty() {
        showEmpty(DEFAULT_EMPTY_MESSAGE);
    }

    public void showEmpty(String message) {
        if (stateView == null) {
            // Inflated without attaching, so it can be added with centred wrap-content params in
            // place of those from its layout.
            stateView = LayoutInflater.from(getContext()).inflate(R.layout.view_state_empty, this, false);
            stateText = stateView.findViewById(R.id.state_empty_text);
            addView(stateView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        stateText.setText(message);
        stateView.setVisibility(VISIBLE);
        // Moves the page to the end of the child order, which a FrameLayout draws last, so it
        // stays on top of children added after it.
        stateView.bringToFront();
    }

    public void showContent() {
        if (stateView != null) {
            stateView.setVisibility(GONE);
        }
        showOrHideContent(true);
    }

    /**
     * Hides the visible content views, or shows again those this layout hid.
     */
    public void showOrHideContent(boolean show) {
        if (show) {
            for (View child : hiddenContent) {
                child.setVisibility(VISIBLE);
            }
            // Cleared so that a later hide records a fresh set.
            hiddenContent.clear();
            return;
        }
        // Only children that are visible right now are hidden and recorded. A child that is
        // already gone is left alone, so a second call records nothing twice.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != stateView && child.getVisibility() == VISIBLE) {
                child.setVisibility(GONE);
                hiddenContent.add(child);
            }
        }
    }
}
