/*
 * Marks the twelve-month card as chosen. Index 2 is stored before applySelection runs, so the
 * views object already holds the new choice.
 */
package com.lanrebex.hoya.dialog;

import android.view.View;

/**
 * Selects the twelve-month plan card.
 */
class ArrivalYearClickListener implements View.OnClickListener {

    public final ArrivalLimitDialog.ArrivalLimitViews views;

    public ArrivalYearClickListener(ArrivalLimitDialog.ArrivalLimitViews views) {
        this.views = views;
    }

    @Override
    public final void onClick(View v) {
        views.selectedIndex = 2;
        ArrivalLimitDialog.ArrivalLimitViews.applySelection(views);
    }
}
