/*
 * A Runnable that, when run, shows the loading dialog on the stored activity.
 */
package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;

public final class SetPhotoHideLoadingRunnable implements Runnable {
    private final SetPhotoActivity activity;

    public SetPhotoHideLoadingRunnable(SetPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LoadingDialog.show(activity);
    }
}
