/*
 * Any tap opens internal dialog 3, and its result goes to the visitors screen's payment listener.
 */
package com.lanrebex.hoya.activity;

import android.view.View;

public final class VisitorsClickListener implements android.view.View.OnClickListener {
    public final VisitorsActivity activity;

    public VisitorsClickListener(VisitorsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        com.lanrebex.hoya.dialog.DialogLauncher.showInternalDialog(activity, 3, activity.paymentListener);
    }
}
