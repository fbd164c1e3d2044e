/*
 * Generic base for list adapters backed by a List set through setItems, which also refreshes the
 * list view. Count, item and id come from that list, and a null list counts as empty. Each
 * subclass builds its rows in createItemView, which getView simply forwards to.
 */
package com.example.tianheng.driver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class SimpleListAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> items;
    protected LayoutInflater inflater;

    public SimpleListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    public void setItems(List<T> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    /**
     * Receives the recycled view unchanged; each subclass decides whether to reuse it.
     */
    public abstract View createItemView(int position, View convertView, ViewGroup parent);

}
