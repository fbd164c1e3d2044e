/*
 * Three buttons handled by one click method: every tap dismisses first, then a chat or Moments tap
 * sends a web-page message through the WeChat open SDK with the title, description and chosen
 * link. The link and texts are fixed in the constructor. activity is used for the toasts and for
 * the SDK API object, and context only for the dialog itself.
 */
package com.example.tianheng.driver.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.example.tianheng.driver.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Bottom dialog that shares a link page through WeChat, to a chat or to Moments. The Moments share
 * uses timelineUrl when one is given, else url. Without the WeChat app installed it says so.
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    private final Activity activity;
    private final String title;
    private final String content;
    private final String url;
    private final String timelineUrl;

    public ShareDialog(Context context, Activity activity, String title, String content, String url, String timelineUrl) {
        super(context);
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.url = url;
        this.timelineUrl = timelineUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share);
        ListSelectionDialog.placeAtBottom(getWindow());
        findViewById(R.id.share_wechat).setOnClickListener(this);
        findViewById(R.id.share_moments).setOnClickListener(this);
        findViewById(R.id.share_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // The cancel button matches neither branch, so the dismiss above is all it does.
        if (v.getId() == R.id.share_wechat) {
            shareToWeChat(url, SendMessageToWX.Req.WXSceneSession);
        } else if (v.getId() == R.id.share_moments) {
            // timelineUrl wins whenever it is not null, even when it is empty; an empty one then
            // fails the link check below instead of falling back to url.
            shareToWeChat(timelineUrl != null ? timelineUrl : url, SendMessageToWX.Req.WXSceneTimeline);
        }
    }

    private void shareToWeChat(String link, int scene) {
        // A null or empty link stops here with a toast, before the SDK is touched.
        if (link == null || link.isEmpty()) {
            Toast.makeText(activity, "分享链接获取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // A new API object is created on every share, and registerApp runs only after the
        // installed check passes.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(activity, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = link;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = title;
        message.description = content;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Each request gets its own transaction string, built from the current time in
        // milliseconds.
        req.transaction = "share" + System.currentTimeMillis();
        req.message = message;
        // WXSceneSession sends to a chat, and WXSceneTimeline sends to Moments.
        req.scene = scene;
        wxApi.sendReq(req);
    }
}
