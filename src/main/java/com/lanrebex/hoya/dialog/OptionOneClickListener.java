/*
 * Not-interested handler for the explore bottom sheet: if a callback is set it calls
 * actionCallback.onNotInterested(), then it dismisses the dialog if the dialog exists and is
 * showing, so the callback always runs before dismissal.
 */
package com.lanrebex.hoya.dialog;

import android.view.View;

class OptionOneClickListener implements View.OnClickListener {

    public final ExploreBottomSheetDialog.ExploreBottomSheetBuilder builder;

    public OptionOneClickListener(ExploreBottomSheetDialog.ExploreBottomSheetBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void onClick(View v) {
        if (builder.actionCallback != null) {
            builder.actionCallback.onNotInterested();
        }
        if (builder.dialog != null && builder.dialog.isShowing()) {
            builder.dialog.dismiss();
        }
    }
}
