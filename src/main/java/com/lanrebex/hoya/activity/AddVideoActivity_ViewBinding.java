/*
 * Binds AddVideoActivity's title, URL input and continue button, and sends taps on continue, back
 * and the tips link to onViewClicked. The one-argument constructor searches the window's decor
 * view, so the content view must be set first.
 */
package com.lanrebex.hoya.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lanrebex.hoya.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class AddVideoActivity_ViewBinding implements Unbinder {

    public AddVideoActivity_ViewBinding(AddVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddVideoActivity_ViewBinding(AddVideoActivity target, View source) {
        target.tvAddVideoTitle = Utils.findRequiredViewAsType(
                Utils.findRequiredView(source, R.id.tv_add_video_title, "field 'tvAddVideoTitle'"),
                R.id.tv_add_video_title, "field 'tvAddVideoTitle'", TextView.class);
        target.etAddVideoUrlInput = Utils.findRequiredViewAsType(
                Utils.findRequiredView(source, R.id.et_add_video_url_input, "field 'etAddVideoUrlInput'"),
                R.id.et_add_video_url_input, "field 'etAddVideoUrlInput'", EditText.class);
        // The continue view is looked up once and used as both the field and the click target; its
        // description names both uses, so a missing id reports both.
        View continueView = Utils.findRequiredView(source, R.id.tv_add_video_continue, "field 'tvAddVideoContinue' and method 'onViewClicked'");
        target.tvAddVideoContinue = Utils.findRequiredViewAsType(
                continueView,
                R.id.tv_add_video_continue, "field 'tvAddVideoContinue'", TextView.class);

        // The listener sits on the same view stored in tvAddVideoContinue. A disabled view gets no
        // clicks, so onViewClicked only sees continue taps while the input holds text.
        continueView
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // Back and tips have no field, so they are fetched only to attach listeners.
        Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        Utils.findRequiredView(source, R.id.tv_add_video_get_url_tips, "method 'onViewClicked'")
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
