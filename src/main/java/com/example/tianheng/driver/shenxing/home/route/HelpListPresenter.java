/*
 * Loads a paged list of river-and-lake help posts and lays out up to four thumbnail images in a
 * row. loadHelpList builds paging parameters, issues a GET and passes the parsed HelpBean to the
 * listener, or the IOException on failure. showImages is the public entry to a private renderer
 * that fills a LinearLayout with inflated image cells. Tapping a cell opens the album viewer with
 * all rendered URLs and the tapped position.
 */
package com.example.tianheng.driver.shenxing.home.route;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.http.HttpClient;
import com.example.tianheng.driver.model.HelpBean;
import com.example.tianheng.driver.model.api;
import com.example.tianheng.driver.shenxing.home.RequestParamsBuilder;
import com.example.tianheng.driver.shenxing.home.route.contract.HelpCallbacks;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.LogUtils;
import com.example.tianheng.driver.util.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.rajesh.zlbum.ui.AlbumActivity;

import okhttp3.Request;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The listener is the only state, so the network results and the image rendering are independent
 * of each other.
 */
public class HelpListPresenter {
    private HelpCallbacks.HelpListener listener;

    public HelpListPresenter(HelpCallbacks.HelpListener listener){
        this.listener = listener;
    }

    /**
     * The page number goes into the parameters unchanged, and the returned list is not merged with
     * earlier pages, so the listener receives one page at a time.
     */
    public void loadHelpList(int page) {
        Map<String, String> params = RequestParamsBuilder.getInstance().buildPageParams(page);
        HttpClient.get(api.IP_ADDRESS + "/riversLakes/getMyRiversLakesHelpList", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.info("IOException e" + e);
                listener.showError(e);
            }

            @Override
            public void onSuccess(String response) throws Exception {
                LogUtils.info("result" + response);
                HelpBean helpBean = JsonUtils.fromJson(response, HelpBean.class);
                listener.onHelpLoaded(helpBean);
            }
        });
    }

    /**
     * A thin public wrapper, so callers never reach the renderer's parameters directly.
     */
    public void showImages(Context context, List<String> list,LinearLayout linearLayout) {
        renderImages(context, list,linearLayout);
    }

    // shows at most four images; tapping one opens the album viewer at that position
    private void renderImages(final Context context, List<String> list,LinearLayout llColors) {
        // The row is cleared first, so calling this again with a new list replaces the cells
        // instead of appending to them.
        llColors.removeAllViews();
        if (list == null || list.size() == 0) {
            return;
        }
        // Collects the converted URLs of the rendered cells only, so the viewer never pages past
        // the visible images. The loop fills it before any tap can happen, so every click listener
        // sees the full set.
        List<String> images = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Both bounds stop the loop: a list of 6 paths yields cells for indices 0 to 3, and a list
        // of 2 yields just 2.
        for (int i = 0; i < list.size() && i < 4; i++) {
            // An anonymous listener can only capture a final copy of the loop counter.
            final int index = i;
            View inflate = inflater.inflate(R.layout.item_addimage, null);
            SimpleDraweeView iv = (SimpleDraweeView) inflate.findViewById(R.id.iv);
            RelativeLayout rlDelete = (RelativeLayout) inflate.findViewById(R.id.rel_delete);
            // This is a display-only row, so the delete control in the shared item layout is
            // hidden.
            rlDelete.setVisibility(View.GONE);
            // The same converted URL is used for the thumbnail and the viewer list, so the
            // viewer's index matches the tapped cell.
            iv.setImageURI(StringUtil.toImageUrl(list.get(i)));
            images.add(StringUtil.toImageUrl(list.get(i)));

            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, AlbumActivity.class);
                    // The ArrayList is cast to Serializable so the whole list can travel in the
                    // Intent extras.
                    intent.putExtra("extra_image", (Serializable) images);
                    intent.putExtra("extra_index", index);
                    context.startActivity(intent);
                }
            });
            llColors.addView(inflate);
        }
    }
}
