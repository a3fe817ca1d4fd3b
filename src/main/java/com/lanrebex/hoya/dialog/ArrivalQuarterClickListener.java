/*
 * Marks the three-month card as chosen. Index 1 is written first, then applySelection is handed
 * the same views object the other plan listeners change.
 */
package com.lanrebex.hoya.dialog;

import android.view.View;

/**
 * Selects the three-month plan card.
 */
class ArrivalQuarterClickListener implements View.OnClickListener {

    public final ArrivalLimitDialog.ArrivalLimitViews views;

    public ArrivalQuarterClickListener(ArrivalLimitDialog.ArrivalLimitViews views) {
        this.views = views;
    }

    @Override
    public final void onClick(View v) {
        views.selectedIndex = 1;
        ArrivalLimitDialog.ArrivalLimitViews.applySelection(views);
    }
}
