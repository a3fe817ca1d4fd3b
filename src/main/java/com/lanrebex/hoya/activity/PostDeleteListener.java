/*
 * Reports the delete-article result. Failure toasts the server message. Success toasts a
 * confirmation and finishes the activity reached through owner.owner, closing the deleted post's
 * screen.
 */
package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.net.listener.BaseListener;
import com.lanrebex.hoya.utils.ToastUtil;

class PostDeleteListener implements BaseListener {
    public final PostDeleteConfirmListener owner;

    public PostDeleteListener(PostDeleteConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailed(String code, String msg) {
        ToastUtil.shortToast(msg);
    }

    @Override
    public final void onSuccess() {
        ToastUtil.shortToast(owner.owner.activity.getString(R.string.string_delete_success_tips));
        owner.owner.activity.finish();
    }
}
