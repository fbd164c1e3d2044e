/*
 * Shows city names in a RecyclerView and lets a letter index jump to a section.
 * getPositionForLetter finds the first row whose letters value starts with the letter, and the
 * caller scrolls there. Clicks go to this adapter's own OnItemClickListener with the holder's
 * adapter position at tap time.
 */
package com.example.tianheng.driver.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.model.SortModel;

import java.util.List;

/**
 * City rows of the city picker. The list is kept by reference: the activity refills it in place
 * and calls notifyDataSetChanged.
 */
public class SortAdapter extends RecyclerView.Adapter<SortAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    /**
     * The caller's list is held directly and never copied. Any change to it must be followed by a
     * notify call before RecyclerView lays out again.
     */
    private final List<SortModel> data;
    private OnItemClickListener itemClickListener;

    public SortAdapter(Context context, List<SortModel> data) {
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_sort_city, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.name.setText(data.get(position).getName());
        // A new click listener is set on each bind, and it reads itemClickListener when tapped, so
        // the most recently set listener is the one called.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /** The first row whose initial is the letter, or -1 when none has it. */
    public int getPositionForLetter(char letter) {
        // Scans in list order, so the result is the earliest match. For example, rows with letters
        // B, C, C and the letter 'C' give 1. Rows with null or empty letters are skipped.
        for (int i = 0; i < getItemCount(); i++) {
            String letters = data.get(i).getLetters();
            if (letters != null && !letters.isEmpty() && letters.charAt(0) == letter) {
                return i;
            }
        }
        return -1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_city_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
