/*
 * Handles a tap in the photo notice dialog: it stores that the notice should not show again,
 * closes the dialog if it is still showing, then starts the photo upload.
 */
package com.lanrebex.hoya.activity;

import android.app.AlertDialog;
import android.view.View;

import com.lanrebex.hoya.utils.SPUtil;

class SetPhotoNoticeClickListener implements View.OnClickListener {
    private final SetPhotoActivity activity;
    private final AlertDialog dialog;

    public SetPhotoNoticeClickListener(SetPhotoActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SPUtil.getInstance().setShowSetPhotoNotice(false);
        if (dialog.isShowing())
            dialog.dismiss();
        activity.uploadPhotos();
    }
}
