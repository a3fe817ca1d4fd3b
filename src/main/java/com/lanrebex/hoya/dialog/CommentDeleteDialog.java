/*
 * Bottom-sheet dialog offering reply, delete and cancel actions for a comment, built through its
 * nested Builder. The Builder creates the dialog, inflates its layout and finds the three action
 * texts, but it neither sets the content view nor attaches listeners.
 * DialogLauncher.showCommentDeleteDialog does both and stores the callback that the click handlers
 * share.
 */
package com.lanrebex.hoya.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lanrebex.hoya.R;

import callbacks.CommentDeleteCallback;

public class CommentDeleteDialog extends BottomSheetDialog {

    public CommentDeleteDialog(Context context) {
        super(context, R.style.bottomSheetDialogStyle);
    }

    public static class Builder {

        public Context context;

        public View view;

        public CommentDeleteDialog dialog;

        public final TextView replyText;

        public final TextView deleteText;

        public final TextView cancelText;

        public CommentDeleteCallback callback;

        public Builder(Context context) {
            this.context = context;
            dialog = new CommentDeleteDialog(context);
            // Inflating with a null parent and attachToRoot false leaves the view unattached, so
            // it can later be passed to the dialog's setContentView.
            view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_delete_comment_bottom_sheet, null, false);
            replyText = view.findViewById(R.id.tv_delete_comment_dialog_reply);
            deleteText = view.findViewById(R.id.tv_delete_comment_dialog_delete);
            cancelText = view.findViewById(R.id.tv_delete_comment_dialog_cancel);
        }
    }
}
