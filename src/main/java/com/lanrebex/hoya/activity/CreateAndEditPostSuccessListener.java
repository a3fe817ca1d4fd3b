/*
 * Handles the result of saving a post. On success it closes the loading dialog, sets a static flag
 * on ExploreFragment and finishes the editor. On failure it closes the dialog and shows the server
 * message.
 */
package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.fragment.ExploreFragment;
import com.lanrebex.hoya.net.listener.BaseListener;
import com.lanrebex.hoya.utils.ToastUtil;

class CreateAndEditPostSuccessListener implements BaseListener {
    private final CreateAndEditPostActivity activity;

    public CreateAndEditPostSuccessListener(CreateAndEditPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        LoadingDialog.dismiss();
        ExploreFragment.pendingFollowTabSelect = true;
        activity.finish();
    }

    @Override
    public void onFailed(String code, String message) {
        LoadingDialog.dismiss();
        ToastUtil.shortToast(message);
    }
}
