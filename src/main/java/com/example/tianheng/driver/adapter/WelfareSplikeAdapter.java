/*
 * Binds welfare offers into RecyclerView rows built from item_welfare_splike, using the inflater,
 * context and list supplied by the CommonRecyclerAdapter base. Each row gets a rounded background
 * whose colour pair depends on the offer's id, an image loaded from its formatted URL, and the
 * platform name. makeRoundShape builds each colour shape, and makeSelector combines two of them
 * into a pressed and a normal state. Tapping a row opens the offer's link in WebViewActivity only
 * when its status is 1; otherwise it shows a short toast.
 */
package com.example.tianheng.driver.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.model.result.WelfarespikeResult;
import com.example.tianheng.driver.shenxing.mine.WebViewActivity;
import com.example.tianheng.driver.util.ImageLoader;
import com.example.tianheng.driver.util.StringUtil;

public class WelfareSplikeAdapter extends CommonRecyclerAdapter<WelfarespikeResult.WelfarespikeInfo>{

    public WelfareSplikeAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder commonCreateViewHolder(ViewGroup parent, int viewType) {
        return new WelfareViewHolder(mInflater.inflate(R.layout.item_welfare_splike, parent, false));
    }

    @Override
    public void commonBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only WelfareViewHolder rows are bound; any other holder is left as it is.
        if (holder instanceof WelfareViewHolder){
            WelfareViewHolder welfareViewHolder = (WelfareViewHolder) holder;
            final WelfarespikeResult.WelfarespikeInfo info = mList.get(position);

            int bg1 = 0;
            int bg2 = 0;
            // Ids 1 to 3 each get their own colour pair and every other id gets a default pair.
            // bg1 becomes the pressed colour and bg2 the normal one.
            switch (info.getId()){
                case 1:
                    bg1 = 0xff558cf7;
                    bg2 = 0xff7e8cf7;
                    break;
                case 2:
                    bg1 = 0xffff5e3d;
                    bg2 = 0xffff7e3d;
                    break;
                case 3:
                    bg1 = 0xff88c1c6;
                    bg2 = 0xff00c1c6;
                    break;
                default:
                    bg1 = 0xff6e8cf7;
                    bg2 = 0xff7e8cf7;
                    break;
            }

            // New drawables are made on every bind, so rows never share one background object.
            Drawable drawable = makeSelector(makeRoundShape(bg1), makeRoundShape(bg2));
            welfareViewHolder.itemLayout.setBackground(drawable);

            String imageUrl = StringUtil.formatUrl(info.getImageurl());
            ImageLoader.loadImageWithDefault(this.mContext, imageUrl, welfareViewHolder.titleImage);
            welfareViewHolder.desText.setText(info.getPlatformName());

            welfareViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Status 1 opens the link titled with the platform name; any other status only
                    // shows a short failure message.
                    if (info.getStatus()==1) {
                        WebViewActivity.launch(WelfareSplikeAdapter.this.mContext, info.getLingk(), info.getPlatformName());
                    }else{
                        Toast.makeText(WelfareSplikeAdapter.this.mContext,"打开失败",Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    private class WelfareViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout itemLayout;
        private ImageView titleImage;
        private TextView desText;

        public WelfareViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.ll_item);
            titleImage = itemView.findViewById(R.id.item_welfare_title);
            desText = itemView.findViewById(R.id.item_welfare_des);
        }
    }

    public StateListDrawable makeSelector(Drawable colorON, Drawable colorOFF) {
        StateListDrawable bg = new StateListDrawable();
        Drawable normal = colorOFF;
        Drawable pressed = colorON;
        // The pressed state is added first because a StateListDrawable uses the first matching
        // entry. The empty state set that follows matches every state, so it acts as the fallback.
        bg.addState(new int[]{android.R.attr.state_pressed}, pressed);
        bg.addState(new int[]{}, normal);
        return bg;
    }

    public GradientDrawable makeRoundShape(int c) {
        GradientDrawable gd = new GradientDrawable();
        // The corner radius is in pixels, so the rounding looks smaller on denser screens.
        gd.setCornerRadius(15);
        gd.setColor(c);
        return gd;
    }
}
