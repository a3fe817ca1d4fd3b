/*
 * Click handler that closes the AlertDialog passed to its constructor, checking isShowing first so
 * a click on an already dismissed dialog does nothing.
 */
package com.lanrebex.hoya.activity;

import android.app.AlertDialog;
import android.view.View;

class DismissAlertOnClickListener implements View.OnClickListener{

    public final AlertDialog dialog;

    public DismissAlertOnClickListener(SetSnapchatActivity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View v) {
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

}
