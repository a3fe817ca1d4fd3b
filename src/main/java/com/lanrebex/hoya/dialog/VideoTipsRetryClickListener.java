/*
 * Retry button handler for the media type dialog's tips. It allows up to three retries for each
 * platform, using separate counters on the builder. After that it reports the chosen platform
 * through resultCallback and closes the dialog.
 */
package com.lanrebex.hoya.dialog;

import android.view.View;

class VideoTipsRetryClickListener implements View.OnClickListener {
    public final MediaTypeDialog.MediaTypeDialogBuilder builder;

    public VideoTipsRetryClickListener(MediaTypeDialog.MediaTypeDialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        // A platform value other than 0 or 1 matches no case, so the click does nothing.
        switch (builder.platform) {
            case 0:
                // Starting from 0, the first three clicks raise the count to 1, 2 and 3 and show
                // the steps again; on the fourth click the count is 3 and the result is reported.
                // Neither counter is reset here.
                if (builder.tiktokRetryCount < 3) {
                    builder.tiktokRetryCount++;
                    MediaTypeDialog.MediaTypeDialogBuilder.showTiktokStep(builder);
                } else {
                    if (builder.resultCallback != null) {
                        builder.resultCallback.onOptionSelected(builder.platform);
                    }
                    if (builder.dialog != null && builder.dialog.isShowing()) {
                        builder.dialog.dismiss();
                    }
                }
                break;
            case 1:
                if (builder.instagramRetryCount < 3) {
                    builder.instagramRetryCount++;
                    MediaTypeDialog.MediaTypeDialogBuilder.showInstagramStep(builder);
                } else {
                    if (builder.resultCallback != null) {
                        builder.resultCallback.onOptionSelected(builder.platform);
                    }
                    if (builder.dialog != null && builder.dialog.isShowing()) {
                        builder.dialog.dismiss();
                    }
                }
                break;
        }
    }
}
