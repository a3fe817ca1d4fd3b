/*
 * Closes the loading dialog when a Play services task fails, ignoring the exception itself.
 */
package com.lanrebex.hoya.activity;

import com.google.android.gms.tasks.OnFailureListener;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;

public final class PositionFailureListener implements OnFailureListener {
    @Override
    public void onFailure(Exception e) {
        LoadingDialog.dismiss();
    }
}
