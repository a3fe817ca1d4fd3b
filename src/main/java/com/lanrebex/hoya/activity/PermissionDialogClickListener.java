/*
 * Any button on the dialog this is attached to opens the app's settings through
 * GrantPermissionActivity.openAppSettings, since the which argument is never checked.
 */
package com.lanrebex.hoya.activity;

import android.content.DialogInterface;

class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final GrantPermissionActivity activity;

    public PermissionDialogClickListener(GrantPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        GrantPermissionActivity.openAppSettings(activity);
    }
}
