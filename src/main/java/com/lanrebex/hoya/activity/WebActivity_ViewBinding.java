/*
 * Binds WebActivity's title TextView and WebView from the decor view or a given root, and wires a
 * debounced click on iv_back to onViewClicked, which finishes the activity. Any required view
 * missing from the root throws during construction, so the layout must already be inflated.
 */
package com.lanrebex.hoya.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lanrebex.hoya.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class WebActivity_ViewBinding implements Unbinder {
    public WebActivity_ViewBinding(WebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebActivity_ViewBinding(final WebActivity target, View source) {
        target.tvWebTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_web_title, "field 'tvWebTitle'"), R.id.tv_web_title, "field 'tvWebTitle'", TextView.class);
        target.mWebView = Utils.castView(Utils.findRequiredView(source, R.id.web_view, "field 'mWebView'"), R.id.web_view, "field 'mWebView'", WebView.class);
        Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
