/*
 * Shows a web page or an HTML string in a WebView, with a title bar and a JavaScript bridge for
 * share, pay and close. onCreate reads the launch extras built by launch or launchWithToken, sets
 * up the WebView with pageClient, chromeClient and JsBridge, then calls loadPage. Links on the
 * starting page's host stay in the view, and links to other hosts go to an outside app. When the
 * page calls pay, the callback URL is kept in payCallbackUrl, and a later bus event of type 1123
 * reloads the page with the token and a payStatus parameter.
 */
package com.example.tianheng.driver.shenxing.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.app.SxApp;
import com.example.tianheng.driver.model.BusinessStatus;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.shenxing.home.BondPayActivity;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.StatusBarUtils2;
import com.example.tianheng.driver.util.Tuple;
import com.example.tianheng.driver.view.ShareDialog;

public class WebViewActivity extends BaseActivity {
    /**
     * Starting address. loadPage and reloadWithPayStatus replace it with a version that carries
     * extra query parameters, and shouldOverrideUrlLoading compares link hosts against it.
     */
    private String url;
    /**
     * Markup that is loaded only when url is null.
     */
    private String htmlData;
    /**
     * Title passed at launch. When it is non-empty, page titles cannot replace the header text.
     */
    private String title;
    /**
     * Set by the page through JsBridge.pay. Only its emptiness is checked, and it decides whether
     * pay-result reloads happen.
     */
    private String payCallbackUrl;

    @BindView(R.id.toolbar_left)
    ImageView toolbarLeft;
    @BindView(R.id.title)
    TextImageView webViewTitle;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    //是否在链接后附加token
    private boolean appendToken = false;

    /**
     * Keeps navigation and the loading indicator in step with the page: each load start shows the
     * indicator, and each finish or error hides it.
     */
    private final WebViewClient pageClient = new WebViewClient() {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling the handler aborts the load of any page whose certificate check fails,
            // instead of going on.
            try {
                handler.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Example: a link on the same host as url stays in the WebView, even if the letter
            // case differs. A link to another host, or one with no host at all (host is null),
            // goes to the system as an ACTION_VIEW intent. If no app can open it, the exception is
            // only printed.
            String host = Uri.parse(url).getHost();
            if (WebViewActivity.this.url != null && host != null
                    && host.equalsIgnoreCase(Uri.parse(WebViewActivity.this.url).getHost())) {
                view.loadUrl(url);
            } else {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Always true, so the WebView never navigates by itself. Same-host links are loaded by
            // the loadUrl above.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showLoading();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideLoading();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Hides the indicator so that a failed load does not leave it showing.
            hideLoading();
        }
    };

    private final WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            // The page title is used only when no title came from the intent, when it is
            // non-empty, when it differs from the page address, and while webViewTitle is still
            // bound.
            if (TextUtils.isEmpty(WebViewActivity.this.title) &&
                    !TextUtils.isEmpty(title) && !title.equals(view.getUrl()) && webViewTitle != null) {
                webViewTitle.setText(title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    };

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks the views up in the layout set by initView, so that layout must already be
        // in place.
        ButterKnife.bind(this);
        StatusBarUtils2.setStatusBar(this);
        url = getIntent().getStringExtra("extra_url");
        title = getIntent().getStringExtra("extra_title");
        htmlData = getIntent().getStringExtra("extra_title");
        // Both extras default so that launch, which sets neither, gets no token and a visible
        // title bar.
        appendToken = getIntent().getBooleanExtra("extra_append_token", false);
        boolean showTitle = getIntent().getBooleanExtra("show_title", true);
        // With neither an address nor markup there is nothing to show, so the screen closes at
        // once.
        if (url != null || htmlData != null) {
            ll_title.setVisibility(showTitle ? View.VISIBLE : View.GONE);
            webViewTitle.setText(title);
            WebSettings settings = webview.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            // Text autosizing exists from KitKat on. Older versions fall back to the single-column
            // layout.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
            } else {
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            }
            settings.setDefaultTextEncodingName("utf-8");
            webview.setWebViewClient(pageClient);
            webview.setWebChromeClient(chromeClient);
            // Page scripts reach JsBridge under the name navtiveDevice. This only works because
            // JavaScript is enabled above.
            webview.addJavascriptInterface(new JsBridge(), "navtiveDevice");
            loadPage();
        } else {
            finish();
        }
    }

    /**
     * url takes priority over htmlData. With appendToken set, the saved token (an empty string if
     * none is saved) is added as a token query parameter. url itself is rewritten, so later
     * reloads start from the longer address.
     */
    protected void loadPage() {
        if (url != null) {
            if (appendToken) {
                String token = SxApp.getInstance().getContext().getSharedPreferences("token", Activity.MODE_PRIVATE).getString("x-auth-token", "");
                Uri.Builder builder = Uri.parse(url).buildUpon();
                builder.appendQueryParameter("token", token);
                url = builder.build().toString();
            }
            webview.loadUrl(url);
        } else if (htmlData != null) {
            // The charset in the MIME type and the encoding argument together make the string be
            // read as UTF-8.
            webview.loadData(htmlData, "text/html;charset=UTF-8", "utf-8");
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_web_view);
    }

    @Override
    public void onMessageEvent(Tuple tuple) {
        super.onMessageEvent(tuple);
        int type = tuple.getType();
        // Reloads only if the page started a payment through JsBridge.pay. An event of type 1123
        // without one is ignored.
        if (!TextUtils.isEmpty(payCallbackUrl) && type == 1123) {
            reloadWithPayStatus(1);
        }
    }

    /**
     * Example: a url ending in ?a=1 with status 1 ends in ?a=1&token=T&payStatus=1, where T is the
     * saved token. The result is stored back in url before loading, so the page reads the outcome
     * from its query string.
     */
    protected void reloadWithPayStatus(int status) {
        if (url != null) {
            String token = SxApp.getInstance().getContext().getSharedPreferences("token", Activity.MODE_PRIVATE).getString("x-auth-token", "");
            Uri.Builder builder = Uri.parse(url).buildUpon();
            builder.appendQueryParameter("token", token);
            builder.appendQueryParameter("payStatus", String.valueOf(status));
            url = builder.build().toString();
            webview.loadUrl(url);
        }
    }

    //返回按钮点击事件
    @OnClick({R.id.toolbar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
        }
    }

    /**
     * Page JavaScript calls these methods, and each one acts on the enclosing activity.
     */
    public class JsBridge {

        @JavascriptInterface
        public void share(String title, String content, String url) {
            // Opens the share dialog with the title, text and link given by the page. The last
            // constructor argument is passed as null.
            new ShareDialog(WebViewActivity.this, WebViewActivity.this, title, content, url, null).show();
        }

        @JavascriptInterface
        public void pay(String orderNo, String money, String module, String payCallbackUrl) {
            // Stored before the payment screen starts, so the later pay-result event can tell that
            // this page asked for it.
            WebViewActivity.this.payCallbackUrl = payCallbackUrl;
            BondPayActivity.start(WebViewActivity.this, money, module, orderNo, BusinessStatus.BusinessType.CLOCK_COLOR.getValue());
        }

        @JavascriptInterface
        public void pageFinish() {
            // Lets the page close the whole screen, not just step back in its history.
            WebViewActivity.this.finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //表示按返回键
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
            //后退
            webview.goBack();
            // Consuming the key keeps the activity open while the WebView still has history. When
            // none is left, the default handling below runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts the screen with the title bar shown. A null title leaves the extra unset, so the
     * header can take the page's own title.
     */
    public static void launch(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("extra_url", url);
        if (title != null) {
            intent.putExtra("extra_title", title);
        }
        context.startActivity(intent);
    }

    /**
     * Hides the title bar. When appendToken is true, loadPage adds the saved token to the address.
     * Needs an Activity as the context.
     */
    public static void launchWithToken(Activity context, String url, boolean appendToken) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("extra_url", url);
        intent.putExtra("extra_append_token", appendToken);
        intent.putExtra("show_title", false);
        context.startActivity(intent);
    }
}
