/*
 * Connects MyBackCardActivity to its layout. The title, list, placeholder text and placeholder
 * layout are stored on the target. The placeholder, back and add views each get a click listener
 * that calls onViewClicked. The back and add views are kept only here, for unbind, which clears
 * the four target fields and detaches the three listeners, and can run only once.
 */
package com.example.tianheng.driver.shenxing.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.textview.TextImageView;

public class MyBackCardActivity_ViewBinding<T extends MyBackCardActivity> implements Unbinder {
    protected T target;
    private View backView;
    private View addView;
    private View noBakCardView;

    @UiThread
    public MyBackCardActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextImageView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.noBackTv = Utils.findRequiredViewAsType(source, R.id.noBackTv, "field 'noBackTv'", TextView.class);
        View view;
        // noBakCard is both a field, whose visibility onBackCard toggles, and a click target that
        // starts adding a card.
        view = Utils.findRequiredView(source, R.id.noBakCard, "field 'noBakCard' and method 'onViewClicked'");
        target.noBakCard = Utils.castView(view, R.id.noBakCard, "field 'noBakCard'", LinearLayout.class);
        noBakCardView = view;
        // Debounced listener: a second click that arrives before the main thread re-enables clicks
        // is dropped, so a quick double tap does not start the add flow twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // back and add have no target field, so the description names only the method.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.add, "method 'onViewClicked'");
        addView = view;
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
        // target is null only if unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.listView = null;
        target.noBackTv = null;
        target.noBakCard = null;

        // Each listener is removed before its view reference is dropped.
        noBakCardView.setOnClickListener(null);
        noBakCardView = null;
        backView.setOnClickListener(null);
        backView = null;
        addView.setOnClickListener(null);
        addView = null;

        this.target = null;
    }
}
