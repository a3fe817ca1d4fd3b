/*
 * Receives a follow-list page and updates FollowListFragment. It toggles the empty view, sets the
 * title with the total count, replaces the adapter rows and ends the pull-to-refresh. When built
 * with refresh true, it also posts FollowListScrollRunnable after 500 ms to hide the list shimmer,
 * on both success and failure.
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

class FollowListResultListener implements GetFollowListListener {
    public final FollowListFragment fragment;
    public final boolean refresh;

    public FollowListResultListener(FollowListFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public final void onGetFollowListFailed(String code, String message) {
        ToastUtil.shortToast(message);
        this.fragment.srlFollowerListRefresh.finishRefresh();
        // A failed load keeps the adapter's current rows but still shows the empty view and stops
        // the refresh spinner.
        this.fragment.llFollowerListEmpty.setVisibility(View.VISIBLE);
        if (this.refresh) {
            new Handler().postDelayed(new FollowListScrollRunnable(fragment), 500);
        }
    }

    @Override
    public final void onGetFollowListSuccess(FollowListPageInfo getFollowListData) {
        // The success path returns early when the fragment is no longer added, because the view
        // updates and getString below need an attached fragment; the failure path has no such
        // check.
        if (!this.fragment.isAdded()) {
            return;
        }
        List<FollowInfo> rows = getFollowListData.getList();
        // An empty page shows the empty view, clears the adapter and leaves the title as it was.
        if (rows.size() > 0) {
            this.fragment.llFollowerListEmpty.setVisibility(View.GONE);
            // The title's two format arguments are the fragment's listTitle and the page total,
            // for example the list title and 12.
            this.fragment.tvFollowerListTitle.setText(this.fragment.getString(R.string.string_follow_list_title, this.fragment.listTitle, getFollowListData.getTotal()));
            this.fragment.adapter.setList(rows);
        } else {
            this.fragment.llFollowerListEmpty.setVisibility(View.VISIBLE);
            this.fragment.adapter.setList(rows);
        }
        this.fragment.srlFollowerListRefresh.finishRefresh();
        if (this.refresh) {
            new Handler().postDelayed(new FollowListScrollRunnable(fragment), 500);
        }
    }
}
