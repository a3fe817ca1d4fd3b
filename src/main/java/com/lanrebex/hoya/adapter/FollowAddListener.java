/*
 * Restyles a follow button into its followed state once a follow request reports success. It also
 * marks the row's FollowInfo as followed, so a later rebind by FollowListAdapter draws the same
 * style. The adapter is held only for its context.
 */
package com.lanrebex.hoya.adapter;

import android.widget.TextView;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.net.bean.FollowInfo;
import com.lanrebex.hoya.net.listener.BaseListener;

/**
 * Follow success handler
 */
class FollowAddListener implements BaseListener {
    public final FollowListAdapter adapter;
    public final FollowInfo followInfo;
    public final TextView followButton;

    public FollowAddListener(FollowListAdapter adapter, FollowInfo followInfo, TextView followButton) {
        this.adapter = adapter;
        this.followInfo = followInfo;
        this.followButton = followButton;
    }

    @Override
    public void onSuccess() {
        // The flag is set before the restyle so that the data and the button agree if the row is
        // rebound.
        followInfo.setFollowFlag(true);
        followButton.setText(adapter.getContext().getString(R.string.string_post_detail_add_unfollow_button));
        followButton.setTextColor(adapter.getContext().getColor(R.color.white));
        followButton.setBackground(adapter.getContext().getDrawable(R.drawable.shape_black_color26_bg_radius15));
    }

    @Override
    public void onFailed(String code, String msg) {}
}
