/*
 * Once the user confirms in a dialog, asks the server to delete the post identified by the holder
 * activity's articleId and passes itself to PostDeleteListener; cancel does nothing.
 */
package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.net.HttpManager;

import callbacks.DialogConfirmListener;

class PostDeleteConfirmListener implements DialogConfirmListener {
    public final PostDetailPostHolder owner;

    public PostDeleteConfirmListener(PostDetailPostHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfirm() {
        HttpManager.getInstance().deleteArticle(owner.activity.articleId, new PostDeleteListener(this));
    }

    @Override
    public final void onCancel() {

    }
}
