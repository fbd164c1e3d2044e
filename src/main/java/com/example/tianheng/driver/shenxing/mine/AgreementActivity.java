/*
 * Shows the user agreement in a WebView. onCreate sets up the title bar, installs the custom
 * WebViewClient, shows a loading indicator and asks AgreementApi for the agreement. The reply
 * arrives in onAgreement, which wraps the content through HtmlUtils.getHtmlData and loads it as
 * HTML. The client's page-finished and error callbacks hide the loading indicator. Both the back
 * arrow and the confirm text close the screen.
 */
package com.example.tianheng.driver.shenxing.mine;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.model.AgreementBean;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.shenxing.mine.account.AgreementApi;
import com.example.tianheng.driver.shenxing.mine.presenter.view.AgreementCallbacks;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.HtmlUtils;

public class AgreementActivity extends BaseActivity<Object> implements AgreementCallbacks.Callback {
    private AgreementApi agreementPresenter;
    @BindView(R.id.tv_tile_next)
    TextImageView tvTileNext;
    @BindView(R.id.agreementTv)
    WebView agreementTv;
    @BindView(R.id.title)
    TextImageView title;

    /**
     * Keeps link navigation inside this view, refuses pages with certificate errors, and ends the
     * loading state when a load finishes or fails.
     */
    private final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            try {
                // Do not load pages whose certificate cannot be verified
                handler.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // This also fires for content loaded with loadData, so this is where the indicator
            // shown in setTranslucentWindow is removed.
            hideLoading();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // A failed load also ends the loading state, so the indicator does not stay up after
            // an error.
            hideLoading();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentWindow();
    }


    @Override
    protected void initView() {
        setContentView(R.layout.activity_agreement);
    }

    private void setTranslucentWindow() {
        title.setText("用户协议");
        tvTileNext.setText("确定");
        tvTileNext.setVisibility(View.VISIBLE);
        tvTileNext.setTextColor(getResources().getColor(R.color.black_333333));
        agreementTv.setWebViewClient(webViewClient);
        agreementPresenter = new AgreementApi(this);
        // The indicator is shown just before the request, so it covers the wait until the page
        // finishes or fails.
        showLoading();
        agreementPresenter.getAgreement();
    }

    @Override
    public void onAgreement(AgreementBean agreementBean) {
        if (agreementBean != null) {
            // The code is compared as text, so "200" matches whether getCode returns a number or a
            // string; a null bean or any other code loads nothing.
            if (String.valueOf(agreementBean.getCode()).equals("200")) {
                String data = agreementBean.getData().getContent();
                String htmlStyle = HtmlUtils.getHtmlData(data);
                agreementTv.getSettings().setDefaultTextEncodingName("UTF -8");
                agreementTv.loadData(htmlStyle, "text/html", "UTF -8");
                // This second loadData replaces the page from the first call, with the charset
                // given inside the MIME type.
                agreementTv.loadData(htmlStyle, "text/html; charset=UTF-8", null);
            }
        }
    }

    @OnClick({R.id.toolbar_left, R.id.tv_tile_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            // Confirm and back both just close the screen.
            case R.id.tv_tile_next:
                finish();
        }
    }
}
