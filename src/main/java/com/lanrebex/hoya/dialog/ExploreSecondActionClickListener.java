/*
 * Click handler that runs the builder's second action callback, if one is set, and then dismisses
 * the dialog if it is showing. A missing callback still closes the sheet.
 */
package com.lanrebex.hoya.dialog;

import android.view.View;

class ExploreSecondActionClickListener implements View.OnClickListener {
    public final ExploreBottomSheetDialog.ExploreBottomSheetBuilder builder;

    public ExploreSecondActionClickListener(ExploreBottomSheetDialog.ExploreBottomSheetBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        if (builder.actionCallback != null) {
            builder.actionCallback.onSecondAction();
        }
        if (builder.dialog != null && builder.dialog.isShowing()) {
            builder.dialog.dismiss();
        }
    }
}
