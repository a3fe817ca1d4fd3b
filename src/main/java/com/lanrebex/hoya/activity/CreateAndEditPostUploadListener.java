/*
 * Follows the video part of a post upload to S3. When the transfer completes, it logs a success
 * event with the elapsed seconds and stores the public video URL, built from the media base URL
 * and the object key. It then passes the same file back to the activity's uploadFile with the flag
 * true. Progress events are ignored, and errors go to onError.
 */
package com.lanrebex.hoya.activity;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.config.AnalyticsKey;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.utils.ToastUtil;
import analytics.AnalyticsTracker;

import java.io.File;
import java.util.Map;

class CreateAndEditPostUploadListener implements TransferListener {
    private final CreateAndEditPostActivity activity;
    private final String key;
    private final File file;

    public CreateAndEditPostUploadListener(CreateAndEditPostActivity activity, String key, File file) {
        this.activity = activity;
        this.key = key;
        this.file = file;
    }

    @Override
    public void onStateChanged(int id, TransferState state) {
        // Only COMPLETED acts; other states such as IN_PROGRESS pass through here with no effect.
        if (state == TransferState.COMPLETED) {
            Map<String, String> map = new java.util.HashMap<>(java.util.Collections.singletonMap("Result", "Success"));
            // Duration is whole seconds since activity.uploadStartTime, cut down by integer
            // division: 2,500 ms gives 2.
            map.put("Duration", String.valueOf(
                    (System.currentTimeMillis() - activity.uploadStartTime) / 1000));
            map.put("Type", "Video");
            AnalyticsTracker.track(AnalyticsKey.Upload_Files, map);

            // videoUrl is set before uploadFile is called, so the activity already holds it when
            // that call runs.
            activity.videoUrl = com.lanrebex.hoya.config.Constants.getMediaBaseUrl() + key;
            activity.uploadFile(file, true);
        }
    }

    @Override
    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
    }

    /**
     * A failure is sent to analytics, closes the loading dialog and shows the network error.
     */
    @Override
    public void onError(int id, Exception ex) {
        Map<String, String> map = new java.util.HashMap<>(java.util.Collections.singletonMap("Result", "Failure"));
        // ex.toString() gives the exception class name followed by its message.
        map.put("Reason", ex.toString());
        map.put("Duration", String.valueOf(
                (System.currentTimeMillis() - activity.uploadStartTime) / 1000));
        map.put("Type", "Video");
        AnalyticsTracker.track(AnalyticsKey.Upload_Files, map);
        LoadingDialog.dismiss();
        ToastUtil.shortToast(activity.getString(R.string.string_network_error));
    }
}
