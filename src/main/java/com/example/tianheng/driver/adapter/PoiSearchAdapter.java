/*
 * Lists place search tips, showing each tip's name and address in one row. The list given to the
 * constructor becomes the data and is read directly by getCount, getItem and getView. Rows are
 * inflated from item_poi_search only when no recycled view is offered, and a PoiViewHolder kept in
 * the view's tag gives later calls their TextViews.
 */
package com.example.tianheng.driver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.model.PoiBean;

import java.util.ArrayList;
import java.util.List;

public class PoiSearchAdapter extends BaseAdapter {
   private List<PoiBean.TipsBean> tips = new ArrayList<>();
   private Context context;
   LayoutInflater inflater ;

    @Override
    public Object getItem(int position) {
        return getTip(position);
    }

    public PoiSearchAdapter(Context context, List<PoiBean.TipsBean> tips) {
        this.context = context;
        // The list must not be null, since getCount calls size on it directly.
        this.tips = tips;
    }

    @Override
    public int getCount() {
        return tips.size();
    }

    public PoiBean.TipsBean getTip(int position) {
        return tips.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        PoiViewHolder holder = null;
        if (convertView == null) {
            // The inflater is created the first time a row has to be inflated; passing the parent
            // with attachToRoot false keeps the row's layout parameters without adding it.
            inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_poi_search, viewGroup ,false);
            holder = new PoiViewHolder();
            holder.nameText = convertView.findViewById(R.id.tv_search_name);
            holder.addressText = convertView.findViewById(R.id.tv_search_name_detail);
            convertView.setTag(holder);
        }
        holder = (PoiViewHolder) convertView.getTag();
        PoiBean.TipsBean tipsBean = tips.get(position);
        // Address and name are typed as Object, so each is shown only when it is a String.
        Object address = tipsBean.getAddress();
        if (address instanceof String) {
            holder.addressText.setText(address+"");
        }
        Object name = tipsBean.getName();
        if (name instanceof String) {
            holder.nameText.setText(name+"");
        }
        return convertView;
    }
    public static class PoiViewHolder {
        TextView nameText;
        TextView addressText;
    }
}
