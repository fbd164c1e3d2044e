/*
 * Gives list-backed RecyclerView screens one shared place for the row count, list swapping and row
 * clicks, while subclasses supply holder layout and binding through commonCreateViewHolder and
 * commonBindViewHolder. RecyclerView calls onCreateViewHolder and onBindViewHolder, which hand off
 * to those two, and onBindViewHolder then attaches the shared click listener to the row.
 * Subclasses read rows from mList, which setList may replace at any time, so they should read it
 * on each bind rather than keep their own reference.
 */
package com.example.tianheng.driver.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.tianheng.driver.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of rows. Subclasses create and bind their holders; setList
 * keeps the caller's list itself, so removals made in that list show after a notify call.
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mList = new ArrayList<>();
    private OnItemClickListener itemClickListener;

    public CommonRecyclerAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    public abstract RecyclerView.ViewHolder commonCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void commonBindViewHolder(RecyclerView.ViewHolder holder, int position);

    public void setList(List<T> list) {
        // A null argument becomes a fresh empty list, so mList is never null after this call and
        // getItemCount reports 0.
        this.mList = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public void setOnRecyclerItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return commonCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        commonBindViewHolder(holder, position);
        // Rows keep their own click handling unless a row listener is set.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not taken from the bind, so a row that
                    // moved since binding reports where it is now. A click that lands while a
                    // layout change is pending gives NO_POSITION and is dropped.
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && itemClickListener != null) {
                        itemClickListener.onItemClick(v, pos);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
