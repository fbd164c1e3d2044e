// Stand-in for com.freelib.multiitem.adapter.holder.BaseViewHolder (com.freelib.multiitem, not
// served): the holder of one row of BaseItemAdapter; a() is the row's current position.
package com.freelib.multiitem.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /** The row's position in the adapter's list, as it is now. */
    public int a() {
        int position = getAdapterPosition();
        return position != RecyclerView.NO_POSITION ? position : getLayoutPosition();
    }
}
