/*
 * Closes the given dialog on click and does nothing else; the activity argument is accepted but
 * not stored.
 */
package com.lanrebex.hoya.activity;

import android.app.AlertDialog;
import android.view.View;

class CommentDialogDismissListener implements View.OnClickListener {

    private final AlertDialog dialog;

    public CommentDialogDismissListener(CommentListActivity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
