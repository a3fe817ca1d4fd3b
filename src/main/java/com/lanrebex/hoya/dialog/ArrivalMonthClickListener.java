/*
 * Marks the one-month card as chosen. Index 0 is stored before applySelection runs, so the refresh
 * sees the new choice in the shared views object.
 */
package com.lanrebex.hoya.dialog;

import android.view.View;

/**
 * Selects the one-month plan card.
 */
class ArrivalMonthClickListener implements View.OnClickListener {

    public final ArrivalLimitDialog.ArrivalLimitViews views;

    public ArrivalMonthClickListener(ArrivalLimitDialog.ArrivalLimitViews views) {
        this.views = views;
    }

    @Override
    public final void onClick(View v) {
        views.selectedIndex = 0;
        ArrivalLimitDialog.ArrivalLimitViews.applySelection(views);
    }
}
