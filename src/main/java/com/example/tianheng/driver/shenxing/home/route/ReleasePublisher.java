/*
 * Handles publishing a river-and-lake help post: uploading picked images, pushing the post, and
 * drawing an editable image row. uploadAdPics and pushRiverHelp send requests and route the parsed
 * beans to the listener. renderImages draws the caller's list of local paths with delete buttons.
 * A delete changes that list and redraws the row. addAddButton appends a tile whose tap reports
 * the current list both to the listener and on the event bus. The caller's list is the shared
 * state that all of these cells read and change.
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
import com.example.tianheng.driver.model.IconPathBean;
import com.example.tianheng.driver.model.ReleaseBean;
import com.example.tianheng.driver.model.api;
import com.example.tianheng.driver.shenxing.home.RequestParamsBuilder;
import com.example.tianheng.driver.shenxing.home.route.contract.ReleaseCallbacks;
import com.example.tianheng.driver.util.EventBusUtils;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.LogUtils;
import com.example.tianheng.driver.util.Tuple;
import com.facebook.drawee.view.SimpleDraweeView;
import com.rajesh.zlbum.ui.AlbumActivity;

import okhttp3.Request;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The listener gets network results and also add-tile taps from addAddButton.
 */
public class ReleasePublisher {
    private ReleaseCallbacks.ReleaseListener listener;

    public ReleasePublisher(ReleaseCallbacks.ReleaseListener listener){
        this.listener = listener;
    }

    public void showImages(Context context, List<String> list, LinearLayout linearLayout) {
        renderImages(context, list,linearLayout);
    }

    /**
     * Uploads the files in one call, and the parsed IconPathBean goes to onIconPathLoaded.
     */
    public void uploadAdPics(List<File> list) {
        HttpClient.uploadFiles(api.IP_ADDRESS+ api.function.AD_PIC, list, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.info("IOException e" + e);
                listener.showError(e);
            }

            @Override
            public void onSuccess(String response) throws Exception {
                LogUtils.info("result" + response);
                IconPathBean iconPathBean = JsonUtils.fromJson(response, IconPathBean.class);
                listener.onIconPathLoaded(iconPathBean);
            }
        });
    }

    /**
     * Mixed types are accepted here: coordinates as doubles and the transaction way as an int. The
     * builder handles their conversion into the string map.
     */
    public void pushRiverHelp(String title, String address, String riversLakesName, String kilometresStation,
                              String helpInfo, String estimatedTime, String bankCardNumber, String openBank,
                              String bankCardHolder, double sendGoodsLatitude, double sendGoodsLongitude, int transactionWay) {
        Map<String, String> params = RequestParamsBuilder.getInstance().buildAddressParams(title, address, riversLakesName, kilometresStation, helpInfo, estimatedTime, bankCardNumber, openBank, bankCardHolder, sendGoodsLatitude, sendGoodsLongitude, transactionWay);
        // Posted as JSON, and the reply is parsed into a ReleaseBean for onReleaseLoaded.
        HttpClient.postJson(api.IP_ADDRESS + "/riversLakes/riversLakesHelpPush", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.info("IOException e" + e);
                listener.showError(e);
            }

            @Override
            public void onSuccess(String response) throws Exception {
                LogUtils.info("result" + response);
                ReleaseBean releaseBean = JsonUtils.fromJson(response, ReleaseBean.class);
                listener.onReleaseLoaded(releaseBean);
            }
        });
    }

    // shows the picked local images with delete buttons, plus an add button while fewer than four
    public void renderImages(final Context context,final List<String> list, final LinearLayout llColors) {
        // Each call rebuilds the whole row from the list, so delete handlers can redraw simply by
        // calling this method again.
        llColors.removeAllViews();
        // A new viewer list is made on every render, so it always matches the cells drawn in that
        // pass.
        final List<String> images = new ArrayList<>();
        // With a null or empty list only the add tile is drawn, and it is given that same null or
        // empty list.
        if (list == null || list.size() == 0) {
            addAddButton(context,list,llColors);
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        // This loop has no cap of four. Every path in the list gets a cell, and the limit only
        // decides whether the add tile appears.
        for (int i = 0; i < list.size(); i++) {
            final int index = i;
            View inflate = inflater.inflate(R.layout.item_addimage, null);
            SimpleDraweeView iv = (SimpleDraweeView) inflate.findViewById(R.id.iv);
            RelativeLayout rlDelete = (RelativeLayout) inflate.findViewById(R.id.rel_delete);
            rlDelete.setVisibility(View.VISIBLE);
            iv.setImageURI("file://" + list.get(i));
            images.add("file://" + list.get(i));

            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, AlbumActivity.class);
                    intent.putExtra("extra_image", (Serializable) images);
                    intent.putExtra("extra_index", index);
                    context.startActivity(intent);
                }
            });

            rlDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This removes the entry from the caller's own list, so the change persists
                    // outside this class. The full redraw that follows rebuilds every cell and its
                    // captured index, so the remaining delete buttons point at the right
                    // positions.
                    list.remove(index);
                    images.remove(index);
                    renderImages(context, list, llColors);
                }
            });
            llColors.addView(inflate);
        }
        // The add tile follows the images only while the list is below four. For example, three
        // paths give three cells plus the add tile, and four give no add tile.
        if (list.size() < 4) {
            addAddButton(context,list,llColors);

        }
    }

    /**
     * Builds the add tile from the same item layout as the image cells, with its delete control
     * hidden.
     */
    public void addAddButton(final Context context,final List<String> list, LinearLayout llColors) {
        View addView = LayoutInflater.from(context).inflate(R.layout.item_addimage, null);
        SimpleDraweeView ivAddImages = (SimpleDraweeView) addView.findViewById(R.id.iv);
        RelativeLayout rlDelete = (RelativeLayout) addView.findViewById(R.id.rel_delete);
        rlDelete.setVisibility(View.GONE);
        ivAddImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener receives the same list object that renderImages edits, not a copy.
                listener.onIconPathsLoaded(list);
                // event code 1141 carries the current image list
                EventBusUtils.post(new Tuple(1141, list));
            }
        });
        // The tile shows a bundled drawable instead of a URI and is appended last, so it stays
        // after the image cells.
        ivAddImages.setActualImageResource(R.mipmap.add_image);
        llColors.addView(addView);
    }
}
