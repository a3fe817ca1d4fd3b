/*
 * Handles a choice from the video-tips chooser by trying to open an external app where the user
 * can pick a video. Options 0 and 1 each look up a launch intent for a package name read from
 * string resources. When no launch intent is found, a short toast explains that the app is
 * missing. Any other index does nothing.
 */
package com.lanrebex.hoya.activity;

import android.content.Intent;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.utils.ToastUtil;

public final class AddVideoAppChooserListener implements videotips.VideoTipsResultCallback {
    public final AddVideoActivity activity;

    public AddVideoAppChooserListener(AddVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOptionSelected(int which) {
        switch (which) {
            case 0: {
                // getLaunchIntentForPackage returns null when no installed package with this name
                // has a launcher entry, which is the not-installed case handled below.
                Intent tiktokIntent = activity.packageManager.getLaunchIntentForPackage(activity.getString(R.string.string_package_name_tiktok));
                if (tiktokIntent != null) {
                    activity.startActivity(tiktokIntent);
                } else {
                    ToastUtil.shortToast(activity.getString(R.string.string_tiktok_not_installed_tips));
                }
                return;
            }
            case 1: {
                Intent instagramIntent = activity.packageManager.getLaunchIntentForPackage(activity.getString(R.string.string_package_name_instagram));
                if (instagramIntent != null) {
                    activity.startActivity(instagramIntent);
                } else {
                    ToastUtil.shortToast(activity.getString(R.string.string_instagram_not_installed_tips));
                }
                return;
            }
            default:
                return;
        }
    }
}
