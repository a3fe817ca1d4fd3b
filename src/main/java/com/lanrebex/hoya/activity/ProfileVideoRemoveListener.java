/*
 * Updates MyProfileActivity after a request to remove the profile video. On failure it only toasts
 * the message; on success it stops the tips icon animation, hides the video preview layout and
 * shows the add-video layout.
 */
package com.lanrebex.hoya.activity;

import android.view.View;

import com.lanrebex.hoya.net.listener.BaseListener;
import com.lanrebex.hoya.utils.ToastUtil;

class ProfileVideoRemoveListener implements BaseListener {

    public final MyProfileActivity activity;

    public ProfileVideoRemoveListener(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override // com.lanrebex.hoya.net.listener.BaseListener
    public final void onFailed(String code, String msg) {
        ToastUtil.shortToast(msg);
    }

    @Override // com.lanrebex.hoya.net.listener.BaseListener
    public final void onSuccess() {
        activity.ivProfileVideoTipsIcon.clearAnimation();
        activity.rlProfileVideoImgLayout.setVisibility(View.GONE);
        activity.rlProfileAddVideo.setVisibility(View.VISIBLE);
    }
}
