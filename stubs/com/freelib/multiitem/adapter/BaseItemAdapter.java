// Stand-in for com.freelib.multiitem.adapter.BaseItemAdapter (com.freelib.multiitem, not served):
// a RecyclerView adapter over a list of items of several classes, each class shown by the binder
// registered for it. It keeps the caller's list itself, so a removal through a(int) is seen by the
// caller's list too.
package com.freelib.multiitem.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.freelib.multiitem.adapter.holder.a_2;
import com.freelib.multiitem.b.b_2;

import java.util.ArrayList;
import java.util.List;

public class BaseItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private final List<Class<?>> itemClasses = new ArrayList<>();
    private final List<a_2<?>> binders = new ArrayList<>();
    private List<?> items = new ArrayList<>();
    private b_2 onItemClickListener;

    /** Registers the binder that shows items of the given class. */
    public <T> void a(Class<T> itemClass, a_2<T> binder) {
        int index = itemClasses.indexOf(itemClass);
        if (index >= 0) {
            binders.set(index, binder);
        } else {
            itemClasses.add(itemClass);
            binders.add(binder);
        }
    }

    /** Shows this list (kept, not copied). */
    public void a(List<?> items) {
        this.items = items != null ? items : new ArrayList<>();
        notifyDataSetChanged();
    }

    /** Removes the item at this position. */
    public void a(int position) {
        if (position >= 0 && position < items.size()) {
            items.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, items.size() - position);
        }
    }

    public void setOnItemClickListener(b_2 listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Class<?> type = items.get(position).getClass();
        for (int i = 0; i < itemClasses.size(); i++) {
            if (itemClasses.get(i).isAssignableFrom(type)) {
                return i;
            }
        }
        throw new IllegalStateException("no binder registered for " + type.getName());
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(binders.get(viewType).layoutId(), parent, false);
        final BaseViewHolder holder = new BaseViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null && holder.a() != RecyclerView.NO_POSITION) {
                    onItemClickListener.a(holder);
                }
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ((a_2<Object>) binders.get(holder.getItemViewType())).a(holder, items.get(position));
    }
}
