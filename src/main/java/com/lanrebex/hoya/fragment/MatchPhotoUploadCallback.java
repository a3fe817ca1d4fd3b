/*
 * Runs after the user picks a photo on the match screen. It shows the loading dialog and uploads
 * that file through the fragment's transfer utility. Upload events go to a MatchUploadListener
 * that holds the same object key, so the finished file's URL can be rebuilt.
 */
package com.lanrebex.hoya.fragment;

import android.text.TextUtils;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.utils.S3Util;
import com.lanrebex.hoya.utils.TimeUtil;
import com.lanrebex.hoya.utils.ToastUtil;

import java.io.File;

import callbacks.ItemSelectionListener;

public final class MatchPhotoUploadCallback implements ItemSelectionListener {
    public final MatchFragment fragment;

    public MatchPhotoUploadCallback(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm(String photoPath) {
        LoadingDialog.show(fragment.getContext());

        // Only a non-empty path starts an upload.
        if (!TextUtils.isEmpty(photoPath)) {
            if (fragment.transferUtility == null) {
                // The transfer utility is set once the STS request succeeds. Until then a pick
                // asks for it again and shows the network error.
                fragment.initTransferUtility();
                LoadingDialog.dismiss();
                ToastUtil.shortToast(fragment.getString(R.string.string_network_error));
                return;
            }

            // lastActionTime is stamped just before the upload starts, so MatchUploadListener can
            // report the elapsed time in whole seconds.
            fragment.lastActionTime = System.currentTimeMillis();
            File file = new File(photoPath);
            // The key joins the user photo prefix, the value of TimeUtil.getThisData(), a slash
            // and the bare file name. For example, a file /sdcard/a.jpg contributes "/a.jpg" to
            // the end.
            String key = S3Util.user_photo_path + TimeUtil.getThisData() + "/" + file.getName();
            fragment.transferUtility.upload(key, file).setTransferListener(new MatchUploadListener(fragment, key));
        }
    }
}
