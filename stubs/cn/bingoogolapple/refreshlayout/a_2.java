// Stand-in for BGARefreshLayout's normal refresh view holder (shrunk name a_2; the library is not
// served): builds the pull-down header and the load-more footer and shows the state as text.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Text only: the library's normal refresh holder also shows an arrow and a spinning image, and it
 * lets the texts be changed.
 */
public class a_2 {

    final Context context;
    /** Whether this holder allows load-more at all. */
    final boolean loadingMoreEnabled;
    TextView header;
    TextView footer;

    public a_2(Context context, boolean isLoadingMoreEnabled) {
        this.context = context;
        this.loadingMoreEnabled = isLoadingMoreEnabled;
    }

    TextView getHeaderView() {
        if (header == null) {
            header = makeText("下拉刷新");
        }
        return header;
    }

    TextView getFooterView() {
        if (footer == null) {
            footer = makeText("加载中...");
        }
        return footer;
    }

    /** Height in pixels a pull must reach to start refreshing, and the header's height meanwhile. */
    int refreshHeight() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56,
                context.getResources().getDisplayMetrics());
    }

    void showPulling(boolean releaseToRefresh) {
        getHeaderView().setText(releaseToRefresh ? "释放更新" : "下拉刷新");
    }

    void showRefreshing() {
        getHeaderView().setText("正在刷新...");
    }

    private TextView makeText(String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return view;
    }
}
