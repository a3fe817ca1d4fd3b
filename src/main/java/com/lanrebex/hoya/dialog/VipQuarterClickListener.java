/*
 * Chooses the three-month Gold plan. Index 1 goes into the shared views object before
 * applySelection is called with that object.
 */
package com.lanrebex.hoya.dialog;

import android.view.View;

/**
 * Selects the three-month plan card.
 */
class VipQuarterClickListener implements View.OnClickListener {

    public final VipDialog.VipDialogViews views;

    public VipQuarterClickListener(VipDialog.VipDialogViews views) {
        this.views = views;
    }

    @Override
    public final void onClick(View v) {
        views.selectedIndex = 1;
        VipDialog.VipDialogViews.applySelection(views);
    }
}
