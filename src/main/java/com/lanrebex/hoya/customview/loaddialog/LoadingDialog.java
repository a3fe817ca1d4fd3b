package com.lanrebex.hoya.customview.loaddialog;

import android.content.Context;

import com.lanrebex.hoya.dialog.LoadingDialog.LoadingDialogHolder;

/**
 * The one app-wide loading indicator: show puts up the loading layout over the given screen
 * (replacing one still showing), dismiss takes it down. The other method names are the same two
 * calls.
 */
public final class LoadingDialog {

    private static LoadingDialogHolder current;

    private LoadingDialog() {
    }

    public static void show(Context context) {
        dismiss();
        LoadingDialogHolder holder = new LoadingDialogHolder(context);
        holder.dialog.setContentView(holder.view);
        holder.dialog.setCancelable(false);
        holder.dialog.setCanceledOnTouchOutside(false);
        holder.dialog.show();
        current = holder;
    }

    public static void showLoading(Context context) {
        show(context);
    }

    public static void dismiss() {
        LoadingDialogHolder holder = current;
        current = null;
        if (holder != null && holder.dialog.isShowing()) {
            holder.dialog.dismiss();
        }
    }

    public static void hideLoading() {
        dismiss();
    }

    public static void dismissLoading() {
        dismiss();
    }
}
