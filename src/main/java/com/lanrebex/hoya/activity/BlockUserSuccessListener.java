/*
 * Reports the result of blocking a user from the profile screen. Success toasts a confirmation
 * string read through the parent listener's activity, and failure shows nothing.
 */
package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.net.listener.BaseListener;
import com.lanrebex.hoya.utils.ToastUtil;

class BlockUserSuccessListener implements BaseListener {

    private final PersonalHomepageActionListener parent;

    public BlockUserSuccessListener(PersonalHomepageActionListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFailed(String msg, String responseString) {

    }

    @Override
    public void onSuccess() {
        ToastUtil.shortToast(parent.activity.getString(R.string.string_block_success_tips));
    }
}
