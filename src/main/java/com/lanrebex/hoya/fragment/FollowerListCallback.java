/*
 * Receives the result of a follower-list request and updates the fragment's empty view, title,
 * adapter and refresh indicator. The autoScroll flag is set only by the caller that starts the
 * load. When it is true, a FollowerListScrollRunnable is posted 500 ms after either outcome to
 * hide the list's shimmer placeholders.
 */
package com.lanrebex.hoya.fragment;

import android.os.Handler;
import android.view.View;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.net.bean.FollowInfo;
import com.lanrebex.hoya.net.bean.FollowListPageInfo;
import com.lanrebex.hoya.net.listener.GetFollowListListener;
import com.lanrebex.hoya.utils.ToastUtil;

import java.util.List;

class FollowerListCallback implements GetFollowListListener {
    public final boolean autoScroll;
    public final FollowerListFragment fragment;

    public FollowerListCallback(FollowerListFragment followerListFragment, boolean z) {
        this.fragment = followerListFragment;
        this.autoScroll = z;
    }

    @Override
    public final void onGetFollowListFailed(String code, String message) {
        ToastUtil.shortToast(message);
        // On failure the empty view is shown, while the adapter keeps whatever rows it already
        // had.
        fragment.llFollowerListEmpty.setVisibility(View.VISIBLE);
        fragment.srlFollowerListRefresh.finishRefresh();
        if (autoScroll) {
            new Handler().postDelayed(new FollowerListScrollRunnable(fragment), 500);
        }
    }

    @Override
    public final void onGetFollowListSuccess(FollowListPageInfo followListPageInfo) {
        // A success is dropped once the fragment is no longer added, because getString below needs
        // an attached fragment.
        if (!fragment.isAdded()) {
            return;
        }
        List<FollowInfo> list = followListPageInfo.getList();
        if (list.size() > 0) {
            fragment.llFollowerListEmpty.setVisibility(View.GONE);
            // The title combines the fragment's listTitle with the total count reported by the
            // server, not the size of this list.
            fragment.tvFollowerListTitle.setText(fragment.getString(R.string.string_follower_list_title, fragment.listTitle, followListPageInfo.getTotal()));
            fragment.adapter.setList(list);
        } else {
            // An empty result still replaces the adapter's list, which clears stale rows before
            // the empty view is shown.
            fragment.adapter.setList(list);
            fragment.llFollowerListEmpty.setVisibility(View.VISIBLE);
        }
        fragment.srlFollowerListRefresh.finishRefresh();
        if (autoScroll) {
            new Handler().postDelayed(new FollowerListScrollRunnable(fragment), 500);
        }
    }
}
