/*
 * Handles the action tap on an item of the latest-posts list. It reads the tapped PostInfo from
 * the adapter and opens the options dialog. The dialog's choices go to an
 * ExploreLatestPostActionListener, which keeps this listener, the post and the adapter so it can
 * change the list later.
 */
package com.lanrebex.hoya.fragment;

import com.lanrebex.hoya.dialog.DialogLauncher;
import com.lanrebex.hoya.net.bean.PostInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import callbacks.ExploreActionCallback;
import listener.ItemActionClickListener;

class ExploreLatestMoreClickListener implements ItemActionClickListener {
    public final ExploreLatestFragment fragment;

    public ExploreLatestMoreClickListener(ExploreLatestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemAction(BaseQuickAdapter adapter, int position) {
        // The item is cast to PostInfo, so the adapter must hold only PostInfo items.
        final PostInfo postInfo = (PostInfo) adapter.getItem(position);
        ExploreActionCallback callback = new ExploreLatestPostActionListener(this, postInfo, adapter);
        DialogLauncher.showOptionsDialog(fragment.getContext(), callback);
    }
}
