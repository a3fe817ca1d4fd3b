package com.lanrebex.hoya.customview.loaddialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

/**
 * The app-wide loading indicator: at most one dialog.LoadingDialog shows at a time, and show
 * replaces whatever is showing.
 */
public class LoadingDialog {
    private static com.lanrebex.hoya.dialog.LoadingDialog.LoadingDialogHolder holder;

    public static synchronized void show(Context context) {
        dismiss();
        // A dialog needs a live window; a finishing activity gets none.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        holder = new com.lanrebex.hoya.dialog.LoadingDialog.LoadingDialogHolder(context);
        if (!TextUtils.isEmpty(holder.title)) {
            holder.loadingText.setText(holder.title);
        }
        holder.dialog.setContentView(holder.view);
        holder.dialog.setCancelable(false);
        holder.dialog.setCanceledOnTouchOutside(false);
        holder.dialog.show();
    }

    public static synchronized void dismiss() {
        if (holder != null) {
            try {
                if (holder.dialog.isShowing()) {
                    holder.dialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                // The window was already removed with its activity.
            }
            holder = null;
        }
    }
}
