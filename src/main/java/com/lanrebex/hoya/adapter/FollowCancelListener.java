/*
 * Mirrors the follow handler. After a successful unfollow request, it clears the row's follow flag
 * and restores the button's unfollowed look, using the adapter only for its context.
 */
package com.lanrebex.hoya.adapter;

import android.widget.TextView;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.net.bean.FollowInfo;
import com.lanrebex.hoya.net.listener.BaseListener;

/**
 * Cancel-follow handler
 */
class FollowCancelListener implements BaseListener {
    public final FollowListAdapter adapter;
    public final FollowInfo followInfo;
    public final TextView followButton;

    public FollowCancelListener(FollowListAdapter adapter, FollowInfo followInfo, TextView followButton) {
        this.adapter = adapter;
        this.followInfo = followInfo;
        this.followButton = followButton;
    }

    @Override
    public void onSuccess() {
        // FollowListAdapter reads this flag on the next bind, so clearing it keeps a rebound row
        // from showing the followed style again.
        followInfo.setFollowFlag(false);
        followButton.setText(adapter.getContext().getString(R.string.string_post_detail_add_follow_button));
        followButton.setTextColor(adapter.getContext().getColor(R.color.color_main));
        followButton.setBackground(adapter.getContext().getDrawable(R.drawable.shape_black_bg_radius15_main_color_stroke1));
    }

    @Override
    public void onFailed(String code, String msg) {}
}
