/*
 * Report-row handler for the more sheet: if a listener is set it calls onReport() first, then it
 * dismisses the dialog if the dialog exists and is showing.
 */
package com.lanrebex.hoya.dialog;

import android.view.View;

class MoreReportClickListener implements View.OnClickListener {

    public final MoreDialog.Builder builder;

    public MoreReportClickListener(MoreDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void onClick(View v) {
        if (builder.listener != null) {
            builder.listener.onReport();
        }
        if (builder.dialog != null && builder.dialog.isShowing()) {
            builder.dialog.dismiss();
        }
    }
}
