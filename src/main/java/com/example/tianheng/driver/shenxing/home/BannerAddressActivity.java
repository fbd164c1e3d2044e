/*
 * Shows a web page in a WebView, taking the address and an optional heading from the launching
 * intent's "url" and "title" extras. onCreate binds views, sets the heading and calls loadUrl.
 * loadUrl enables JavaScript and wide-viewport overview layout, then attaches both clients before
 * loading. The WebViewClient shows the loading indicator when a page starts and hides it on finish
 * or error. The WebChromeClient uses the page's own title only when no title extra was given, and
 * the back key walks the WebView's history before closing the screen.
 */
package com.example.tianheng.driver.shenxing.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.textview.TextImageView;

public class BannerAddressActivity extends BaseActivity {

  @BindView(R.id.webView)
  WebView webView;
  @BindView(R.id.title)
  TextImageView webTitle;

  /**
   * Heading supplied by the caller. When it is null or empty, the title reported by the page is
   * shown instead.
   */
  private String pageTitle;


  @Override
  protected void initView() {
    setContentView(R.layout.layout_banner_address);
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Views must be bound before webTitle and webView are used on the lines below.
    ButterKnife.bind(this);
    Intent intent = getIntent();
    String targetUrl = intent.getStringExtra("url");
    pageTitle = intent.getStringExtra("title");
    webTitle.setText(pageTitle);
    loadUrl(targetUrl);
  }

  private void loadUrl(String url) {
    WebSettings webSettings = webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setUseWideViewPort(true);
    webSettings.setLoadWithOverviewMode(true);
    webView.setWebViewClient(webViewClient);
    webView.setWebChromeClient(webChromeClient);
    webView.loadUrl(url);

  }

  private final WebViewClient webViewClient = new WebViewClient() {
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
      try {
        handler.cancel(); // 证书有误的页面不加载
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
      // Paired with hideLoading in onPageFinished and onReceivedError, so a failed load does not
      // leave the indicator showing.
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
      hideLoading();
    }
  };

  private final WebChromeClient webChromeClient = new WebChromeClient() {
    @Override
    public void onReceivedTitle(WebView view, String title) {
      // Example: opened with no title extra on a page titled "Help", the heading becomes "Help".
      // An empty title, or one equal to the page URL, is ignored and the heading stays unchanged.
      if (TextUtils.isEmpty(pageTitle)) {
        if (TextUtils.isEmpty(title) || title.equals(view.getUrl())) {
          return;
        }
        webTitle.setText(title);
      }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
      super.onProgressChanged(view, newProgress);

    }
  };

  @OnClick(R.id.toolbar_left)
  public void onViewClicked() {
    finish();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Returning true consumes the back key, so the activity stays open while the WebView still has
    // pages to go back to.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
      webView.goBack();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
}
