/*
 * Click handler that runs the builder's first action callback, if one is set, and then dismisses
 * the dialog if it is showing. The callback runs while the dialog is still open.
 */
package com.lanrebex.hoya.dialog;

import android.view.View;

class ExploreFirstActionClickListener implements View.OnClickListener {
    public final ExploreBottomSheetDialog.ExploreBottomSheetBuilder builder;

    public ExploreFirstActionClickListener(ExploreBottomSheetDialog.ExploreBottomSheetBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        if (builder.actionCallback != null) {
            builder.actionCallback.onFirstAction();
        }
        if (builder.dialog != null && builder.dialog.isShowing()) {
            builder.dialog.dismiss();
        }
    }
}
