/*
 * Listens to the S3 transfer of a verification photo and, once it completes, submits the photo's
 * URL built from objectKey for verification. A verify success hides the loading dialog, shows the
 * verified dialog with the holder's photoPickCallback and fetches the user's info again through
 * UserInfoFetchListener. A verify failure shows a toast instead. Each completed or failed upload
 * is logged to analytics with its duration.
 */
package com.lanrebex.hoya.im.chat;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.lanrebex.hoya.config.AnalyticsKey;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.dialog.DialogLauncher;
import com.lanrebex.hoya.net.HttpManager;
import com.lanrebex.hoya.net.listener.BaseListener;
import com.lanrebex.hoya.utils.SPUtil;
import com.lanrebex.hoya.utils.ToastUtil;

import java.util.HashMap;

import analytics.AnalyticsTracker;

/**
 * Tracks the verification photo picked from the verify message. When the upload completes, the
 * photo's URL is sent for verification; on success the verified dialog shows and the user's info,
 * with the new verify state, is fetched again.
 */
class VerifyUploadListener implements TransferListener {

    public final CustomVerifyViewHolder holder;
    public final String objectKey;

    public VerifyUploadListener(CustomVerifyViewHolder holder, String objectKey) {
        this.holder = holder;
        this.objectKey = objectKey;
    }

    @Override
    public final void onStateChanged(int id, TransferState state) {
        // Other states, such as in progress or paused, are ignored; the loading dialog is hidden
        // only on a verify result or a transfer error.
        if (state == TransferState.COMPLETED) {
            String photoUrl = "https://static.media.example/" + objectKey;
            HttpManager.getInstance().applyVerify(photoUrl, new BaseListener() {
                @Override
                public void onSuccess() {
                    LoadingDialog.hideLoading();
                    DialogLauncher.showVerifiedDialog(holder.itemView.getContext(), true, false, holder.photoPickCallback);
                    HttpManager.getInstance().getUserInfo(SPUtil.getInstance().getUid(), new UserInfoFetchListener(holder));
                }

                @Override
                public void onFailed(String code, String msg) {
                    ToastUtil.shortToast(msg);
                    LoadingDialog.hideLoading();
                }
            });
            // Logged as soon as the verify request starts, so Success means the upload finished,
            // whatever the verify result.
            trackUpload("Success", null);
        }
    }

    @Override
    public final void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
    }

    @Override
    public final void onError(int id, Exception ex) {
        LoadingDialog.hideLoading();
        trackUpload("Failure", ex.toString());
    }

    private void trackUpload(String result, String reason) {
        HashMap params = new HashMap<>();
        params.put("Result", result);
        if (reason != null) {
            params.put("Reason", reason);
        }
        // Whole seconds since holder.uploadStartTime, rounded down: 4500 ms gives "4".
        params.put("Duration", String.valueOf((System.currentTimeMillis() - holder.uploadStartTime) / 1000));
        params.put("Type", "Image");
        AnalyticsTracker.logEventWithParams(AnalyticsKey.Upload_Files, params);
    }
}
