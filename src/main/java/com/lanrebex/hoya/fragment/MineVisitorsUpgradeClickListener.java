package com.lanrebex.hoya.fragment;

import android.view.View;

import com.lanrebex.hoya.dialog.DialogLauncher;

/**
 * Listener object bound to {@link MineVisitorsFragment}.
 * <p>
 * The click listener that opens the premium dialog of the visitor page.
 */
public final class MineVisitorsUpgradeClickListener implements View.OnClickListener {
    public final MineVisitorsFragment fragment;

    public MineVisitorsUpgradeClickListener(MineVisitorsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Dialog type 3 is the same one a non-premium user gets on tapping a visitor or loading
        // more visitors.
        DialogLauncher.showInternalDialog(fragment.getContext(), 3,
                fragment.paymentListener);
    }
}
