/*
 * Follows the avatar upload on the set-photo screen. When the transfer completes, it stores the
 * public photo URL, loads it into the photo view with Glide, and logs success to both the avatar
 * and file upload events. Every other state change disables the continue button. An error closes
 * the loading dialog, re-enables the photo view, and logs failure to the same two events.
 */
package com.lanrebex.hoya.activity;

import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lanrebex.hoya.config.AnalyticsKey;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import analytics.AnalyticsTracker;

import java.util.HashMap;
import java.util.Map;

class SetPhotoUploadListener implements TransferListener {
    private final SetPhotoActivity activity;
    private final String key;

    public SetPhotoUploadListener(SetPhotoActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void onStateChanged(int id, TransferState state) {
        // Any state other than COMPLETED, including in-progress updates, disables continue.
        // Continue is enabled only once a completed upload's image has loaded.
        if (state == TransferState.COMPLETED) {
            activity.photo = com.lanrebex.hoya.config.Constants.getMediaBaseUrl() + key;
            // The loading dialog is closed only when Glide reports back. On success the edit
            // layout appears, the photo view is disabled and continue is enabled.
            Glide.with(activity).load(activity.photo).listener(
                    new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                    Target<Drawable> target, boolean isFirstResource) {
                            // Resets the screen so another photo can be picked. Returning false
                            // lets Glide go on with its own failure handling on the target.
                            LoadingDialog.dismiss();
                            activity.ivUserPhoto.setEnabled(true);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model,
                                                       Target<Drawable> target, DataSource dataSource,
                                                       boolean isFirstResource) {
                            LoadingDialog.dismiss();
                            activity.rlEditPhoto.setVisibility(RelativeLayout.VISIBLE);
                            activity.ivUserPhoto.setEnabled(false);
                            activity.tvSetPhotoContinue.setEnabled(true);
                            // Returning false lets Glide set the drawable on the target itself.
                            return false;
                        }
                    }
            ).into(activity.ivUserPhoto);

            // One map serves both events. Upload_Avatar is tracked before Type is added, so only
            // the Upload_Files event carries Type=Image.
            Map<String, String> map = new HashMap<>();
            map.put("Result", "Success");
            // Duration is whole seconds since activity.uploadStartTime: 4,700 ms gives 4.
            map.put("Duration", String.valueOf(
                    (System.currentTimeMillis() - activity.uploadStartTime) / 1000));
            AnalyticsTracker.track(AnalyticsKey.Upload_Avatar, map);
            map.put("Type", "Image");
            AnalyticsTracker.track(AnalyticsKey.Upload_Files, map);
        } else {
            activity.tvSetPhotoContinue.setEnabled(false);
        }
    }

    @Override
    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) { }

    @Override
    public void onError(int id, Exception ex) {
        ex.printStackTrace();
        LoadingDialog.dismiss();
        activity.tvSetPhotoContinue.setEnabled(false);
        // Re-enabling the photo view lets the user pick a photo again after the failure.
        activity.ivUserPhoto.setEnabled(true);

        Map<String, String> map = new HashMap<>();
        map.put("Result", "Failure");
        map.put("Duration", String.valueOf(
                (System.currentTimeMillis() - activity.uploadStartTime) / 1000));
        // Reason is ex.toString(), the exception class name with its message. The same map, with
        // Type added, then goes to Upload_Files.
        map.put("Reason", ex.toString());
        AnalyticsTracker.track(AnalyticsKey.Upload_Avatar, map);
        map.put("Type", "Image");
        AnalyticsTracker.track(AnalyticsKey.Upload_Files, map);
    }
}
