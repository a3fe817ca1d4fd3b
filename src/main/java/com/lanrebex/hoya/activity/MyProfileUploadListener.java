/*
 * Follows one image upload to S3 from the profile screen. On completion it builds the public URL
 * from the media base URL and the key. When isAvatar is set, it submits that URL through
 * applyVerify. Otherwise it adds the URL to activity.photoUrls and calls uploadPhotos. Either way
 * it then logs a success event. On error it closes the loading dialog on the UI thread and logs a
 * failure event.
 */
package com.lanrebex.hoya.activity;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.lanrebex.hoya.config.AnalyticsKey;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.net.HttpManager;
import analytics.AnalyticsTracker;

import java.util.HashMap;
import java.util.Map;

class MyProfileUploadListener implements TransferListener {
    private final MyProfileActivity activity;
    private final String key;
    private final boolean isAvatar;

    public MyProfileUploadListener(MyProfileActivity activity, String key, boolean isAvatar) {
        this.activity = activity;
        this.key = key;
        this.isAvatar = isAvatar;
    }

    @Override
    public void onStateChanged(int id, TransferState state) {
        if (state == TransferState.COMPLETED) {
            String photoUrl = com.lanrebex.hoya.config.Constants.getMediaBaseUrl() + key;
            if (isAvatar) {
                HttpManager.getInstance().applyVerify(photoUrl, new ProfileSaveListener(activity));
            } else {
                // The URL is added to the shared photoUrls list before uploadPhotos runs, so that
                // call already finds this entry.
                activity.photoUrls.add(photoUrl);
                MyProfileActivity.uploadPhotos(activity);
            }

            Map<String, String> map = new HashMap<>(java.util.Collections.singletonMap("Result", "Success"));
            map.put("Duration", String.valueOf(
                    (System.currentTimeMillis() - activity.lastUploadTime) / 1000));
            map.put("Type", "Image");
            AnalyticsTracker.track(AnalyticsKey.Upload_Files, map);
        }
    }

    @Override
    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) { }

    @Override
    public void onError(int id, Exception ex) {
        activity.runOnUiThread(LoadingDialog::dismiss);

        Map<String, String> map = new HashMap<>();
        map.put("Result", "Failure");
        map.put("Reason", ex.toString());
        map.put("Duration", String.valueOf(
                (System.currentTimeMillis() - activity.lastUploadTime) / 1000));
        map.put("Type", "Image");
        AnalyticsTracker.track(AnalyticsKey.Upload_Files, map);
    }
}
