package com.lanrebex.hoya.fragment;

import com.lanrebex.hoya.dialog.DialogLauncher;
import com.lanrebex.hoya.net.bean.PostInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import listener.ItemActionClickListener;

/**
 * Listener object bound to {@link ExploreFollowFragment}.
 * <p>
 * Opens the options dialog for a post of the follow list.
 */
class ExploreFollowItemClickListener2 implements ItemActionClickListener {
    public final ExploreFollowFragment fragment;

    public ExploreFollowItemClickListener2(ExploreFollowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemAction(BaseQuickAdapter adapter, int position) {
        // Assumes the adapter holds PostInfo items; any other item type throws ClassCastException.
        PostInfo postInfo = (PostInfo) adapter.getItem(position);
        // The adapter is handed on so the hide actions can redraw the list after removing posts.
        DialogLauncher.showOptionsDialog(fragment.getContext(), new HidePostCallback(this, postInfo, adapter));
    }
}
