// Stand-in for com.freelib.multiitem's item view binder (shrunk name a_2; the library is not
// served): a() names the row layout, a(holder, data) binds one item of type T, and a(holder, id)
// finds a view in the row.
package com.freelib.multiitem.adapter.holder;

import android.view.View;

public abstract class a_2<T> {

    /** The layout resource inflated for each row. */
    protected abstract int a();

    public abstract void a(BaseViewHolder holder, T data);

    protected final View a(BaseViewHolder holder, int viewId) {
        View view = holder.views.get(viewId);
        if (view == null) {
            view = holder.itemView.findViewById(viewId);
            holder.views.put(viewId, view);
        }
        return view;
    }

    /** Called by BaseItemAdapter: the layout id, as the binder names it. */
    public final int layoutId() {
        return a();
    }
}
