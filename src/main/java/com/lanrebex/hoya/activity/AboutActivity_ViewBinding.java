/*
 * Wires AboutActivity's views by id. It fills the two TextView fields and routes back-arrow taps
 * to onViewClicked. The one-argument constructor searches the window's decor view, so the content
 * view must already be set.
 */
package com.lanrebex.hoya.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lanrebex.hoya.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class AboutActivity_ViewBinding implements Unbinder {

    public AboutActivity_ViewBinding(AboutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        // findRequiredView throws if no view has the id, putting the quoted description in the
        // message; findRequiredViewAsType then casts the view to TextView.
        target.tvAboutAppVersion = Utils.findRequiredViewAsType(
                Utils.findRequiredView(source, R.id.tv_about_app_version, "field 'tvAboutAppVersion'"),
                R.id.tv_about_app_version, "field 'tvAboutAppVersion'", TextView.class);
        target.tvAboutTitle = Utils.findRequiredViewAsType(
                Utils.findRequiredView(source, R.id.tv_about_title, "field 'tvAboutTitle'"),
                R.id.tv_about_title, "field 'tvAboutTitle'", TextView.class);
        // DebouncingOnClickListener drops a tap that arrives before the main thread has handled
        // the previous one, so a double tap calls onViewClicked once.
        Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
    }

    @Override
    public void unbind() {
    }
}
