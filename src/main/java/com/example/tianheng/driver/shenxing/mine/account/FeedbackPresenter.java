/*
 * Drives the feedback screen: it uploads the chosen image files, joins the returned image
 * addresses and submits the feedback, and it also builds the thumbnail strip and the reason
 * picker. A successful upload chains straight into submitFeedback, so one uploadImagesAndSubmit
 * call makes up to two requests in sequence. Errors, the submit result, the add-image tap and the
 * chosen reason are all routed to the one OrderCallbacks.Callback set at construction. The joined
 * image string is kept in a field between the two requests.
 */
package com.example.tianheng.driver.shenxing.mine.account;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.http.HttpClient;
import com.example.tianheng.driver.model.IconPathBean;
import com.example.tianheng.driver.model.ReleaseBean;
import com.example.tianheng.driver.model.api;
import com.example.tianheng.driver.shenxing.home.RequestParamsBuilder;
import com.example.tianheng.driver.shenxing.mine.presenter.view.OrderCallbacks;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.LogUtils;
import com.example.tianheng.driver.view.ListSelectionDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.rajesh.zlbum.ui.AlbumActivity;

import okhttp3.Request;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FeedbackPresenter  {
    private OrderCallbacks.Callback callback;
    /**
     * Holds the comma-joined addresses from the latest upload. It is overwritten from its first
     * address on each upload that returns at least one address, so earlier uploads are not carried
     * over.
     */
    private String imageUrls;

    public FeedbackPresenter(OrderCallbacks.Callback callback) {
        this.callback = callback;
    }

    /**
     * 上传图片，成功后把返回的地址用逗号拼接并提交反馈
     */
    public void uploadImagesAndSubmit(final String title, String contact, final String content, List<File> files) {
        // Uploads all files in one request. Submission starts only after this succeeds, so a
        // failed upload reports showError and no feedback is sent.
        HttpClient.uploadFiles(api.IP_ADDRESS + api.function.AD_PIC, files, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.error("IOException e " + e);
                callback.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.debug("result " + result);
                IconPathBean pathBean = JsonUtils.fromJson(result, IconPathBean.class);
                // If the response has no addresses (null or an empty list), nothing is submitted
                // and no callback method is called for this attempt.
                if (pathBean.getUris() != null && pathBean.getUris().size() > 0) {
                    for (int i = 0; i < pathBean.getUris().size(); i++) {
                        // Builds the joined string: for addresses a, b and c, the first pass sets
                        // "a" and each later pass appends, giving "a,b,c".
                        if (i == 0) {
                            imageUrls = pathBean.getUris().get(i);
                        } else {
                            imageUrls += "," + pathBean.getUris().get(i);
                        }
                    }
                    // The title, contact and content from the original call are forwarded
                    // unchanged, together with the joined addresses.
                    submitFeedback(title,contact,content, imageUrls);
                }
            }

        });
    }

    /**
     * Public, so it can also be called without a preceding upload; imageUrls goes to the parameter
     * builder exactly as given. The body is sent as JSON, and the parsed ReleaseBean goes to
     * onOrder.
     */
    public void submitFeedback(String title, String contact, String content,  String imageUrls) {
        final Map<String, String> params = RequestParamsBuilder.getInstance().buildFeedbackParams(title, contact, content, imageUrls);
        HttpClient.postJson(api.IP_ADDRESS + "/feedback/addFeedBack", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.error("IOException e:" + e);
                callback.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.error("result" + result);
                ReleaseBean releaseBean = JsonUtils.fromJson(result, ReleaseBean.class);
                callback.onOrder(releaseBean);
            }
        });
    }

    /**
     * Delegates to renderImages with the same arguments.
     */
    public void showImages(Context context, List<String> list, LinearLayout layout) {
        renderImages(context, list , layout);
    }

    public void renderImages(Context context, List<String> list, LinearLayout layout) {
        // Clears the strip first, so each call redraws from the list instead of appending to
        // earlier tiles.
        layout.removeAllViews();
        // A null or empty list shows only the add button.
        if (list == null || list.size() == 0) {
            addAddButton(context, layout);
            return;
        }else {
            // Every tile's click listener captures this one list of file URIs. It is filled during
            // the loop, so a tap sees every image shown in the strip.
            final ArrayList<String> urls = new ArrayList<>();
            LayoutInflater inflate = LayoutInflater.from(context);
            for (int i = 0; i < list.size(); i++) {
                View viewItem = inflate.inflate(R.layout.item_addimage, null);
                SimpleDraweeView image = (SimpleDraweeView) viewItem.findViewById(R.id.iv);
                // The tile previews the local file, and the gallery receives the same local file
                // URI.
                image.setImageURI("file://" + list.get(i));
                urls.add("file://" + list.get(i));
                // Copied into a final local so the listener opens the gallery at this tile's
                // position; for the third tile the index is 2.
                final int index = i;
                viewItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, AlbumActivity.class);
                        // The gallery gets the full URI list plus the start index, so it can page
                        // across all shown images.
                        intent.putExtra("extra_image", urls);
                        intent.putExtra("extra_index", index);
                        context.startActivity(intent);
                    }
                });
                layout.addView(viewItem);
            }
            // The add button is appended only while fewer than four images are shown. With four or
            // more images, the strip has no add tile.
            if (list.size() < 4) {
                addAddButton(context, layout);
            }
        }
    }

    /**
     * Inflates the same item layout as the image tiles but shows the add_image resource. The
     * listener sits on the image view rather than on the whole item view.
     */
    public void addAddButton(Context context, LinearLayout layout) {
        LayoutInflater inflate = LayoutInflater.from(context);
        View viewItem = inflate.inflate(R.layout.item_addimage, null);

        SimpleDraweeView image = (SimpleDraweeView) viewItem.findViewById(R.id.iv);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the actual image picking to the callback.
                callback.setTranslucentWindow();
            }
        });
        image.setActualImageResource(R.mipmap.add_image);
        layout.addView(viewItem);
    }


    public void showFeedbackTypeDialog(Context context) {
        // Holds five fixed reasons. The list is final so the selection handler can map the tapped
        // index back to its text.
        final List<String> items = new ArrayList<>();
        items.add("产品BUG");
        items.add("产品服务");
        items.add("业务合作");
        items.add("投诉");
        items.add("其他");
        ListSelectionDialog dialog = new ListSelectionDialog(context);
        dialog.setCancle("请选择反馈问题原因");
        dialog.setList(items);
        dialog.setOnClikItem(new ListSelectionDialog.OnClikItem() {
            @Override
            public void onClickItem(int index) {
                // The chosen reason text is delivered through onError, so that method receives the
                // user's selection rather than a failure.
                callback.onError(items.get(index));
            }
        });
        dialog.show();
    }

}
