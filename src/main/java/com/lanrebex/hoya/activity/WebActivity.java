/*
 * Shows a web page inside the app. init reads targetUrl and title from the intent extras, puts the
 * title on the header and loads the URL in a WebView with JavaScript turned on.
 */
package com.lanrebex.hoya.activity;

import android.os.BaseBundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrebex.hoya.R;

public class WebActivity extends BaseActivity {

    @BindView(R.id.tv_web_title)
    public TextView tvWebTitle;
    @BindView(R.id.web_view)
    public WebView mWebView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public final void init() {
        applyTitleFont(tvWebTitle);
        BaseBundle bundle = getIntent().getExtras();
        String targetUrl = bundle.getString("targetUrl", "");
        String title = bundle.getString("title", "");
        tvWebTitle.setText(title);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(targetUrl);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
