/*
 * Shows a list of goods postings, each row with an image, loading and unloading address, rating
 * percentage, vehicle length and distance. When more than three items are set, getCount reports
 * Integer.MAX_VALUE and getView wraps each position onto the list with a modulo, so the list seems
 * to scroll without end. Three or fewer items are shown once each. setData replaces the list and
 * refreshes the view, and the listener given to setOnItemClickListener receives each row's tap.
 */
package com.example.tianheng.driver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.model.ReleaseBean;
import com.example.tianheng.driver.util.FormatUtil;
import com.example.tianheng.driver.util.GeoCalculator;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class GoodsHomeAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<ReleaseBean.DataBean> dataList;
    private OnItemClickListener itemClickListener;
    private GeoCalculator distanceHelper;

    public GoodsHomeAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        distanceHelper = GeoCalculator.getInstance();
    }

    public void setData(List<ReleaseBean.DataBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getCount() {
        // With no data yet the list is empty, so getView is never asked for a row.
        if (dataList == null) {
            return 0;
        } else if (dataList.size() <= 3) {
            return dataList.size();
        }
        // Above three items the count is effectively endless; getView maps each position back onto
        // the real list.
        return Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View containerView = convertView;
        GoodsViewHolder holder;
        if (containerView == null) {
            holder = new GoodsViewHolder();
            // A row is inflated only when no recycled view is offered, and its holder is stored as
            // the tag so later rows can reuse the looked-up children.
            containerView = inflater.inflate(R.layout.item_goods_home, null);
            holder.upAddress = (TextView) containerView.findViewById(R.id.tv_up_address);
            holder.downAddress = (TextView) containerView.findViewById(R.id.tv_down_address);
            holder.typeText = (TextView) containerView.findViewById(R.id.tv_type_item);
            holder.lengthText = (TextView) containerView.findViewById(R.id.tv_length_item);
            holder.distanceText = (TextView) containerView.findViewById(R.id.tv_distance_item);
            holder.headerImage = (SimpleDraweeView) containerView.findViewById(R.id.sdv_header_home);
            holder.parentLayout = (LinearLayout) containerView.findViewById(R.id.lin_parent_list);
            containerView.setTag(holder);
        } else {
            holder = (GoodsViewHolder) containerView.getTag();
        }

        // Maps the possibly huge adapter position back onto the list: with 5 items, position 12
        // gives 12 % 5 = 2, the third item.
        int modPosition = position % dataList.size();
        ReleaseBean.DataBean dataBean = dataList.get(modPosition);
        FormatUtil formatUtil = FormatUtil.getInstance();
        formatUtil.loadImage(holder.headerImage, dataBean.getImageUrl());
        // A missing address is shown as empty text, so a recycled row's old address is always
        // replaced.
        String upAddress = dataBean.getLoadingAddress() == null ? "" : dataBean.getLoadingAddress();
        holder.upAddress.setText(upAddress);
        String downAddress = dataBean.getUnloadingAddress() == null ? "" : dataBean.getUnloadingAddress();
        holder.downAddress.setText(downAddress);
        String typeText = formatUtil.formatPercent(dataBean.getGoodComment());
        holder.typeText.setText(typeText);
        String typeLength = formatUtil.formatLength(dataBean.getVehicleLengthId());
        holder.lengthText.setText(typeLength);
        double oLng = dataBean.getoLongtitude();
        double oLat = dataBean.getoLatitude();
        double tLng = dataBean.gettLongtitude();
        double tLat = dataBean.gettLatitude();
        // Distance is worked out from the posting's origin and destination coordinates, then shown
        // after a prefix meaning "about".
        String distanceFormat = distanceHelper.formatDistance(oLng, oLat, tLng, tLat);
        holder.distanceText.setText("约" + distanceFormat);
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw position is passed, not modPosition, so with more than three items a
                // listener must apply the same modulo to find the item.
                itemClickListener.onItemClick(v, position);
            }
        });
        return containerView;
    }

    /**
     * Caches a row's child views so findViewById runs only when the row is first inflated.
     */
    class GoodsViewHolder {
        public TextView upAddress;
        public TextView downAddress;
        public TextView typeText;
        public TextView lengthText;
        public TextView distanceText;
        public SimpleDraweeView headerImage;
        public LinearLayout parentLayout;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
