/*
 * Click handler that closes the Explore builder's dialog, and does nothing if the dialog is null
 * or already hidden, so repeated clicks are harmless.
 */
package com.lanrebex.hoya.dialog;

import android.view.View;

class ExploreDismissClickListener implements View.OnClickListener {
    public final ExploreBottomSheetDialog.ExploreBottomSheetBuilder builder;

    public ExploreDismissClickListener(ExploreBottomSheetDialog.ExploreBottomSheetBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        if (builder.dialog != null && builder.dialog.isShowing()) {
            builder.dialog.dismiss();
        }
    }
}
