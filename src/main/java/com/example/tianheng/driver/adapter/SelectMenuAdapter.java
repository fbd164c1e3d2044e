/*
 * Each bind copies a DateBean's car name and select flag into a chip. A tap goes to
 * OnSelectMenuAdapterListener as the pair (which, position), so one listener can tell several
 * grids apart. To redraw a changed flag, the caller updates the bean in mList and then calls a
 * notify method.
 */
package com.example.tianheng.driver.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.model.DateBean;

/**
 * Grid of option chips (car type, length or model). A chip shows its bean's select flag; a tap
 * is reported with the group number given at construction, and the caller changes the flags.
 */
public class SelectMenuAdapter extends CommonRecyclerAdapter<DateBean> {
    private final int which;
    private OnSelectMenuAdapterListener listener;

    public SelectMenuAdapter(Context context, int which) {
        super(context);
        this.which = which;
    }

    public void setOnSelectMenuAdapterListener(OnSelectMenuAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder commonCreateViewHolder(ViewGroup parent, int viewType) {
        return new MenuViewHolder(mInflater.inflate(R.layout.item_select_menu, parent, false));
    }

    @Override
    public void commonBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuViewHolder menuHolder = (MenuViewHolder) holder;
        DateBean bean = mList.get(position);
        menuHolder.nameView.setText(bean.getCarname());
        // setSelected drives the view's selected state, so any state-list drawable or colour in
        // the chip's layout decides how a chosen chip looks.
        menuHolder.nameView.setSelected(bean.isSelect());
    }

    private class MenuViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;

        MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_select_menu);
            // The handler is set once per holder, not on each bind. If a row listener is also set
            // through setOnRecyclerItemClickListener, the base class's onBindViewHolder replaces
            // this handler on every bind, and onMenuSelected is no longer called.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        listener.onMenuSelected(which, position);
                    }
                }
            });
        }
    }

    public interface OnSelectMenuAdapterListener {
        void onMenuSelected(int which, int position);
    }
}
