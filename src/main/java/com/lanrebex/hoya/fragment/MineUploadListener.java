/*
 * Tracks the S3 upload of a verification photo from the Mine screen. When the transfer completes,
 * it appends the object key to the media base URL and sends that URL to applyVerify with a
 * MineVerifyListener. It also logs a successful Upload_Files event. On error it dismisses the
 * loading dialog and logs a failed event. Both events report the seconds elapsed since the
 * fragment's lastUploadTime.
 */
package com.lanrebex.hoya.fragment;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.lanrebex.hoya.config.AnalyticsKey;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.net.HttpManager;

import java.util.HashMap;

import analytics.AnalyticsTracker;

class MineUploadListener implements TransferListener {

    public final MineFragment fragment;
    /**
     * The key the upload was started with; once the transfer finishes it is appended to the media
     * base URL.
     */
    public final String objectKey;

    public MineUploadListener(MineFragment fragment, String objectKey) {
        this.fragment = fragment;
        this.objectKey = objectKey;
    }

    @Override
    public final void onStateChanged(int id, TransferState state) {
        // Other states are ignored, and on completion the loading dialog stays up until
        // MineVerifyListener gets the verify reply.
        if (state == TransferState.COMPLETED) {
            String photoUrl = com.lanrebex.hoya.config.Constants.getMediaBaseUrl() + objectKey;
            HttpManager instance = HttpManager.getInstance();
            instance.applyVerify(photoUrl, new MineVerifyListener(fragment));

            HashMap params = new HashMap<>();
            params.put("Result", "Success");
            // Integer division gives whole seconds. For example, 12,750 ms since lastUploadTime
            // gives 12.
            long duration = (System.currentTimeMillis() - fragment.lastUploadTime) / 1000;

            params.put("Duration", String.valueOf(duration));
            params.put("Type", "Image");
            AnalyticsTracker.logEventWithParams(AnalyticsKey.Upload_Files, params);
        }
    }

    @Override
    public final void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
    }

    @Override
    public final void onError(int id, Exception ex) {
        LoadingDialog.dismiss();

        HashMap params = new HashMap<>();
        params.put("Result", "Failure");
        // The failure event also carries the exception's toString text as Reason.
        params.put("Reason", ex.toString());
        long duration = (System.currentTimeMillis() - fragment.lastUploadTime) / 1000;

        params.put("Duration", String.valueOf(duration));
        params.put("Type", "Image");
        AnalyticsTracker.logEventWithParams(AnalyticsKey.Upload_Files, params);
    }
}
