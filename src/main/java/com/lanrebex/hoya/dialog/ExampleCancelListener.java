/*
 * Click handler for the cancel choice: it calls onCancel on the MoreDialog builder's listener when
 * one is set, then dismisses the builder's dialog if showing.
 */
package com.lanrebex.hoya.dialog;

import android.app.Dialog;
import android.view.View;

import callbacks.MoreActionListener;

class ExampleCancelListener implements View.OnClickListener {

    public final MoreDialog.Builder holder;

    public ExampleCancelListener(MoreDialog.Builder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // The listener is read at click time. Notification comes first, so the listener runs while
        // the dialog is still on screen.
        MoreActionListener listener = holder.listener;
        if (listener != null) {
            listener.onCancel();
        }
        Dialog dialog = holder.dialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
