/*
 * Reshapes a TabLayout's tab views in place, and ends a BGARefreshLayout's refresh states.
 * setIndicator and setTabPadding repeat setIndicatorMargin; endRefreshing, endRefresh and
 * finishRefresh repeat stopRefreshing.
 */
package com.example.tianheng.driver.util;

import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

public class TabLayoutUtil {

    /**
     * Gives every tab equal width with the given left and right margins (dp). The indicator spans
     * a tab's own bounds, so it becomes that much shorter than the tab's share of the row.
     */
    public static void setIndicatorMargin(TabLayout tabLayout, int leftDip, int rightDip) {
        if (tabLayout == null || tabLayout.getChildCount() == 0) {
            return;
        }
        // The TabLayout's first child holds the tab views. If that child is anything other than a
        // ViewGroup, the tabs are left untouched.
        View strip = tabLayout.getChildAt(0);
        if (!(strip instanceof ViewGroup)) {
            return;
        }
        // Each margin is converted once for all tabs. The cast truncates: at density 1.5, 10dp
        // gives 15 px and 3dp gives 4 px.
        int left = dp(tabLayout, leftDip);
        int right = dp(tabLayout, rightDip);
        ViewGroup tabs = (ViewGroup) strip;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            // Tab padding is removed so that the margins alone set the gap.
            tab.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives every tab the same share of the row, whatever the length
            // of its text. Replacing the params drops any layout settings the tab had before.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            tab.setLayoutParams(params);
            tab.invalidate();
        }
    }

    public static void setIndicator(TabLayout tabLayout, int leftDip, int rightDip) {
        setIndicatorMargin(tabLayout, leftDip, rightDip);
    }

    public static void setTabPadding(TabLayout tabLayout, int leftDip, int rightDip) {
        setIndicatorMargin(tabLayout, leftDip, rightDip);
    }

    /**
     * Ends both the pull-to-refresh and the load-more indicator.
     */
    public static void stopRefreshing(BGARefreshLayout refreshLayout) {
        if (refreshLayout == null) {
            return;
        }
        // Ending both states lets one call close whichever of pull-to-refresh or load-more is
        // active.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    public static void endRefreshing(BGARefreshLayout refreshLayout) {
        stopRefreshing(refreshLayout);
    }

    public static void endRefresh(BGARefreshLayout refreshLayout) {
        stopRefreshing(refreshLayout);
    }

    public static void finishRefresh(BGARefreshLayout refreshLayout) {
        stopRefreshing(refreshLayout);
    }

    private static int dp(View view, int dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, view.getResources().getDisplayMetrics());
    }
}
