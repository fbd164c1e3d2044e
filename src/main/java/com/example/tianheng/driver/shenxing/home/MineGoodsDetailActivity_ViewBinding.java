/*
 * Connects MineGoodsDetailActivity to its layout. The constructor looks up each required view in
 * source by id and casts it into the matching activity field. Clicks on four of those views (the
 * back arrow, the two sort/select rows and the delete card) all go to the activity's single
 * onViewClicked(View). Those four views are also kept here so unbind can detach their listeners.
 * The constructor must run on the UI thread before the activity reads any bound field, and unbind
 * undoes it once: it nulls the fields, removes the listeners, then clears target so a second
 * unbind fails.
 */
package com.example.tianheng.driver.shenxing.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.view.PullToRefreshRecyclerView;
import com.example.tianheng.driver.view.StatefulLayout;

public class MineGoodsDetailActivity_ViewBinding<T extends MineGoodsDetailActivity> implements Unbinder {
    /**
     * Activity that receives the bound views; it is non-null from construction until unbind, and
     * its null state marks the binding as already cleared.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listener; the same view object is also stored in
     * target.toolbarLeft, and the other three View fields below follow the same pattern.
     */
    private View toolbarLeftView;

    private View relDefaultSortGoodsView;

    private View relSelectGoodsView;

    private View cardDeleteView;

    @UiThread
    public MineGoodsDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, using the description text, when the id is absent from source,
        // so a layout without this id cannot be bound at all.
        view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'toolbarLeft' and method 'onViewClicked'");
        target.toolbarLeft = Utils.castView(view, R.id.toolbar_left, "field 'toolbarLeft'", ImageView.class);
        toolbarLeftView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the current one has been
        // handled, so a quick double tap runs onViewClicked once; all four clickable views share
        // that handler, which has to branch on v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextImageView.class);
        // findRequiredViewAsType both locates and casts, so a view whose class doesn't match the
        // field type fails here rather than later when it is used.
        target.up_address = Utils.findRequiredViewAsType(source, R.id.tv_city_goods_title_arrows, "field 'up_address'", TextView.class);
        target.down_address = Utils.findRequiredViewAsType(source, R.id.tv_periphery_goods_title_arrows, "field 'down_address'", TextView.class);
        target.linPointGoodsTitle = Utils.findRequiredViewAsType(source, R.id.lin_point_goods_title, "field 'linPointGoodsTitle'", LinearLayout.class);
        target.tivDefaultSortGoods = Utils.findRequiredViewAsType(source, R.id.tiv_default_sort_goods, "field 'tivDefaultSortGoods'", TextImageView.class);
        // Clickable views are found and cast in two steps because the raw View is also needed for
        // storing and for attaching the listener.
        view = Utils.findRequiredView(source, R.id.rel_default_sort_goods, "field 'relDefaultSortGoods' and method 'onViewClicked'");
        target.relDefaultSortGoods = Utils.castView(view, R.id.rel_default_sort_goods, "field 'relDefaultSortGoods'", RelativeLayout.class);
        relDefaultSortGoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tivSelectGoods = Utils.findRequiredViewAsType(source, R.id.tiv_select_goods, "field 'tivSelectGoods'", TextImageView.class);
        view = Utils.findRequiredView(source, R.id.rel_select_goods, "field 'relSelectGoods' and method 'onViewClicked'");
        target.relSelectGoods = Utils.castView(view, R.id.rel_select_goods, "field 'relSelectGoods'", RelativeLayout.class);
        relSelectGoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.linCondition = Utils.findRequiredViewAsType(source, R.id.lin_Condition, "field 'linCondition'", LinearLayout.class);
        target.pullToMineGoodsDetail = Utils.findRequiredViewAsType(source, R.id.pull_to_mine_goods_detail, "field 'pullToMineGoodsDetail'", PullToRefreshRecyclerView.class);
        target.stateFullLayout = Utils.findRequiredViewAsType(source, R.id.state_full_layout, "field 'stateFullLayout'", StatefulLayout.class);
        target.linContinue = Utils.findRequiredViewAsType(source, R.id.lin_continue, "field 'linContinue'", LinearLayout.class);
        // Looked up by its own id, independently of the PullToRefreshRecyclerView bound above.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.card_delete, "field 'cardDelete' and method 'onViewClicked'");
        target.cardDelete = Utils.castView(view, R.id.card_delete, "field 'cardDelete'", CardView.class);
        cardDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // After the first unbind target is null, so a second call throws here instead of
        // dereferencing the already-nulled listener fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Once these are nulled the activity must not read its bound views again.
        target.toolbarLeft = null;
        target.title = null;
        target.up_address = null;
        target.down_address = null;
        target.linPointGoodsTitle = null;
        target.tivDefaultSortGoods = null;
        target.relDefaultSortGoods = null;
        target.tivSelectGoods = null;
        target.relSelectGoods = null;
        target.linCondition = null;
        target.pullToMineGoodsDetail = null;
        target.stateFullLayout = null;
        target.linContinue = null;
        target.recyclerView = null;
        target.cardDelete = null;

        // Each anonymous listener holds target, so it is removed before the view reference is
        // dropped; otherwise the activity would stay reachable through the view.
        toolbarLeftView.setOnClickListener(null);
        toolbarLeftView = null;
        relDefaultSortGoodsView.setOnClickListener(null);
        relDefaultSortGoodsView = null;
        relSelectGoodsView.setOnClickListener(null);
        relSelectGoodsView = null;
        cardDeleteView.setOnClickListener(null);
        cardDeleteView = null;

        // Cleared last so that the guard at the top trips on any later unbind.
        this.target = null;
    }
}
