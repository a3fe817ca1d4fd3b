/*
 * Connects PostListActivity's layout to its tab bar and pager fields and sends back-icon taps to
 * onViewClicked, searching the decor view when given only the activity. init reads both fields, so
 * binding must finish before it runs.
 */
package com.lanrebex.hoya.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lanrebex.hoya.R;

public class PostListActivity_ViewBinding implements Unbinder {
    public PostListActivity_ViewBinding(PostListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PostListActivity_ViewBinding(PostListActivity target, View source) {
        target.tlPostTab = Utils.castView(Utils.findRequiredView(source, R.id.tl_post_tab, "field 'tlPostTab'"), R.id.tl_post_tab, "field 'tlPostTab'", TabLayout.class);
        target.vpPostList = Utils.castView(Utils.findRequiredView(source, R.id.vp_post_list, "field 'vpPostList'"), R.id.vp_post_list, "field 'vpPostList'", ViewPager.class);
        Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Does nothing; the fields and the back listener stay set.
     */
    @Override
    public void unbind() {
    }
}
