/*
 * Connects a QueryGoodsActivity to its inflated layout. The constructor looks up each annotated
 * view by id in source, checks its type and stores it in the activity's field. It also attaches a
 * DebouncingOnClickListener to each of the six clickable views, which forwards the click to
 * onViewClicked. Those six views are kept in fields here so unbind can remove their listeners.
 * unbind then clears every activity field and finally the target, so a second call throws
 * IllegalStateException.
 */
package com.example.tianheng.driver.shenxing.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.view.StatefulLayout;
import com.example.tianheng.driver.view.starFocusableBar;
import com.facebook.drawee.view.SimpleDraweeView;

public class QueryGoodsActivity_ViewBinding<T extends QueryGoodsActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind finishes; unbind uses null here to detect that
     * bindings were already cleared.
     */
    protected T target;

    /**
     * These six view references exist only so unbind can detach the click listeners set in the
     * constructor.
     */
    private View viewToolbarLeft;
    private View viewRelAddFriend;
    private View viewRelEvaluateMore;
    private View viewTivChat;
    private View viewTivVoice;
    private View viewTivPhone;

    /**
     * Must run on the UI thread. Each lookup throws if its id is missing from source or the view
     * has a different type, and the quoted text names the field in that error.
     */
    @UiThread
    public QueryGoodsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView is used here instead of findRequiredViewAsType because the plain View
        // is also needed for the listener and for viewToolbarLeft.
        view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'toolbarLeft' and method 'onViewClicked'");
        target.toolbarLeft = Utils.castView(view, R.id.toolbar_left, "field 'toolbarLeft'", ImageView.class);
        viewToolbarLeft = view;
        // The debouncing listener ignores a second click that arrives before it re-enables itself,
        // so a double tap does not finish or open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handlers are looked up and cast in one call, and no reference to
        // them is kept here.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextImageView.class);
        target.imageHeadGoods = Utils.findRequiredViewAsType(source, R.id.image_head_goods, "field 'imageHeadGoods'", SimpleDraweeView.class);
        target.tvNameGoods = Utils.findRequiredViewAsType(source, R.id.tv_name_goods, "field 'tvNameGoods'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_add_friend, "field 'relAddFriend' and method 'onViewClicked'");
        target.relAddFriend = Utils.castView(view, R.id.rel_add_friend, "field 'relAddFriend'", RelativeLayout.class);
        viewRelAddFriend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tivNameAuth = Utils.findRequiredViewAsType(source, R.id.tiv_name_auth, "field 'tivNameAuth'", TextImageView.class);
        target.tivHeadUrlAuth = Utils.findRequiredViewAsType(source, R.id.tiv_headUrl_auth, "field 'tivHeadUrlAuth'", TextImageView.class);
        target.tivCompanyAuth = Utils.findRequiredViewAsType(source, R.id.tiv_company_auth, "field 'tivCompanyAuth'", TextImageView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
        target.tvReleaseNumber = Utils.findRequiredViewAsType(source, R.id.tv_release_number, "field 'tvReleaseNumber'", TextView.class);
        target.tvDealNumber = Utils.findRequiredViewAsType(source, R.id.tv_deal_number, "field 'tvDealNumber'", TextView.class);
        // The evaluation entry opens UserEvaluateActivity through onViewClicked, so it gets the
        // same debounced forwarding as the buttons.
        view = Utils.findRequiredView(source, R.id.rel_evaluate_more, "field 'relEvaluateMore' and method 'onViewClicked'");
        target.relEvaluateMore = Utils.castView(view, R.id.rel_evaluate_more, "field 'relEvaluateMore'", RelativeLayout.class);
        viewRelEvaluateMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.reclQueryGoods = Utils.findRequiredViewAsType(source, R.id.recl_query_goods, "field 'reclQueryGoods'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tiv_chat, "field 'tivChat' and method 'onViewClicked'");
        target.tivChat = Utils.castView(view, R.id.tiv_chat, "field 'tivChat'", TextImageView.class);
        viewTivChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tiv_voice, "field 'tivVoice' and method 'onViewClicked'");
        target.tivVoice = Utils.castView(view, R.id.tiv_voice, "field 'tivVoice'", TextImageView.class);
        viewTivVoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tiv_phone, "field 'tivPhone' and method 'onViewClicked'");
        target.tivPhone = Utils.castView(view, R.id.tiv_phone, "field 'tivPhone'", TextImageView.class);
        viewTivPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDealNum = Utils.findRequiredViewAsType(source, R.id.tv_deal_num, "field 'tvDealNum'", TextView.class);
        target.tvEvaluateGoods = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_goods, "field 'tvEvaluateGoods'", TextView.class);
        target.tvEvaluateNum = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_num, "field 'tvEvaluateNum'", TextView.class);
        target.starBarOne = Utils.findRequiredViewAsType(source, R.id.starBar_one, "field 'starBarOne'", starFocusableBar.class);
        target.starBarTwo = Utils.findRequiredViewAsType(source, R.id.starBar_two, "field 'starBarTwo'", starFocusableBar.class);
        target.starBarThree = Utils.findRequiredViewAsType(source, R.id.starBar_three, "field 'starBarThree'", starFocusableBar.class);
        // After this line every field of target is non-null, which QueryGoodsActivity relies on
        // from ButterKnife.bind onward.
        target.stateFullLayout = Utils.findRequiredViewAsType(source, R.id.state_full_layout, "field 'stateFullLayout'", StatefulLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and fails here instead of dereferencing the
        // cleared view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the activity's fields lets the views be collected with the layout even if the
        // activity object lives on.
        target.toolbarLeft = null;
        target.title = null;
        target.imageHeadGoods = null;
        target.tvNameGoods = null;
        target.relAddFriend = null;
        target.tivNameAuth = null;
        target.tivHeadUrlAuth = null;
        target.tivCompanyAuth = null;
        target.tvCompanyName = null;
        target.tvCompanyAddress = null;
        target.tvReleaseNumber = null;
        target.tvDealNumber = null;
        target.relEvaluateMore = null;
        target.reclQueryGoods = null;
        target.tivChat = null;
        target.tivVoice = null;
        target.tivPhone = null;
        target.tvDealNum = null;
        target.tvEvaluateGoods = null;
        target.tvEvaluateNum = null;
        target.starBarOne = null;
        target.starBarTwo = null;
        target.starBarThree = null;
        target.stateFullLayout = null;

        // Removing each listener before dropping the reference ensures no forwarded click can
        // reach onViewClicked after unbinding.
        viewToolbarLeft.setOnClickListener(null);
        viewToolbarLeft = null;
        viewRelAddFriend.setOnClickListener(null);
        viewRelAddFriend = null;
        viewRelEvaluateMore.setOnClickListener(null);
        viewRelEvaluateMore = null;
        viewTivChat.setOnClickListener(null);
        viewTivChat = null;
        viewTivVoice.setOnClickListener(null);
        viewTivVoice = null;
        viewTivPhone.setOnClickListener(null);
        viewTivPhone = null;

        // Cleared last, so the already-cleared check at the top only takes effect once every other
        // reference has been released.
        this.target = null;
    }
}
