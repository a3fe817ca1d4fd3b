/*
 * Handles the server's answer to blocking a post's author, reaching the activity through the
 * confirm listener's holder.
 */
package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.net.listener.BaseListener;
import com.lanrebex.hoya.utils.ToastUtil;

class BlockUserListener implements BaseListener {
    public final BlockConfirmListener confirmListener;

    public BlockUserListener(BlockConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public final void onSuccess() {
        // On success it shows the block confirmation and closes the post detail screen, whose post
        // belongs to the user who was just blocked.
        ToastUtil.shortToast(confirmListener.holder.activity.getString(R.string.string_block_success_tips));
        confirmListener.holder.activity.finish();
    }

    @Override
    public final void onFailed(String errorCode, String errorMsg) {
        // No dialog needs closing here, because BlockConfirmListener sends the request without
        // showing LoadingDialog.
        ToastUtil.shortToast(errorMsg);
    }
}
