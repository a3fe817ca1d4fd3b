/*
 * After a comment is deleted, reloads the activity's comment list so the removed entry disappears;
 * a failed delete leaves the list as it is.
 */
package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.net.listener.BaseListener;

class CommentDeleteCallback implements BaseListener {

    private final CommentListActivity activity;

    public CommentDeleteCallback(CommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(String msg, String responseString) {

    }

    @Override
    public void onSuccess() {
        activity.loadComments();
    }
}
