/*
 * Binds ExploreFragment's five view fields and routes clicks on the notice and create-post views
 * to its onViewClicked. The constructor keeps the fragment and both clickable views in fields.
 * unbind later uses them to null the fragment's view fields and detach both listeners.
 */
package com.lanrebex.hoya.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lanrebex.hoya.R;

public class ExploreFragment_ViewBinding implements Unbinder {
    private ExploreFragment target;

    private View viewNoticeButton;

    private View viewCreatePost;

    @Override
    public void unbind() {
        ExploreFragment target = this.target;
        // A second call finds target null and returns, so the views are released only once.
        if (target == null) return;
        this.target = null;

        target.tvExploreTitle = null;
        target.tvNoticeNumber = null;
        target.tlPostTab = null;
        target.vpExplorePost = null;
        target.ivCreatePost = null;

        // Removing the listeners stops these views from calling back into the fragment after
        // unbinding.
        viewNoticeButton.setOnClickListener(null);
        viewNoticeButton = null;
        viewCreatePost.setOnClickListener(null);
        viewCreatePost = null;
    }
    public ExploreFragment_ViewBinding(final ExploreFragment target, View source) {
        this.target = target;
        target.tvExploreTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_explore_title, "field 'tvExploreTitle'"), R.id.tv_explore_title, "field 'tvExploreTitle'", TextView.class);
        View view;
        // findRequiredView throws when the layout lacks this id, and its message names the field
        // and the method.
        view = Utils.findRequiredView(source, R.id.rl_notice_button, "field 'rlNoticeButton' and method 'onViewClicked'");
        viewNoticeButton = view;
        // Only verifies the view type; the fragment has no field for it
        RelativeLayout rlNoticeButton = Utils.castView(view, R.id.rl_notice_button, "field 'rlNoticeButton'", RelativeLayout.class);
        // Filters out clicks that arrive in quick succession, so a double tap doesn't run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNoticeNumber = Utils.castView(Utils.findRequiredView(source, R.id.tv_notice_number, "field 'tvNoticeNumber'"), R.id.tv_notice_number, "field 'tvNoticeNumber'", TextView.class);
        target.tlPostTab = Utils.castView(Utils.findRequiredView(source, R.id.tl_post_tab, "field 'tlPostTab'"), R.id.tl_post_tab, "field 'tlPostTab'", TabLayout.class);
        target.vpExplorePost = Utils.castView(Utils.findRequiredView(source, R.id.vp_explore_post, "field 'vpExplorePost'"), R.id.vp_explore_post, "field 'vpExplorePost'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_create_post, "field 'ivCreatePost' and method 'onViewClicked'");
        // The same view serves as the ImageView field and as the click target kept for unbind.
        target.ivCreatePost = Utils.castView(view, R.id.iv_create_post, "field 'ivCreatePost'", ImageView.class);
        viewCreatePost = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }
}
