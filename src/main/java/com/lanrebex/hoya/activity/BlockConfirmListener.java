/*
 * When the user confirms the block dialog on a post detail screen, asks the server to blacklist
 * the author of the shown post, with the reply going to BlockUserListener. Cancelling does
 * nothing.
 */
package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.net.HttpManager;

import callbacks.DialogConfirmListener;

class BlockConfirmListener implements DialogConfirmListener {
    public final PostDetailPostHolder holder;

    public BlockConfirmListener(PostDetailPostHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onConfirm() {
        HttpManager.getInstance().addBlackList(holder.activity.postInfo.getUid(), new BlockUserListener(this));
    }

    @Override
    public final void onCancel() {}
}
