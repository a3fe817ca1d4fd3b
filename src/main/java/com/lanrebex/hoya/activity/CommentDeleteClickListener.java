/*
 * Confirms deletion of the comment whose id the activity holds, sending the delete request with a
 * reloading callback and then closing the dialog.
 */
package com.lanrebex.hoya.activity;

import android.app.AlertDialog;
import android.view.View;

import com.lanrebex.hoya.net.HttpManager;

class CommentDeleteClickListener implements View.OnClickListener {

    private final CommentListActivity activity;
    private final AlertDialog dialog;

    public CommentDeleteClickListener(CommentListActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // replyCommentId is read at click time, so it must already name the chosen comment.
        HttpManager.getInstance().deleteComment(activity.replyCommentId, new CommentDeleteCallback(activity));
        dialog.dismiss();
    }
}
