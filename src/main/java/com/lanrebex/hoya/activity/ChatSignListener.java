/*
 * Completes the chat sign-in once the server supplies a user signature. On success, HoyaApp.login
 * receives the stored uid, the reply's signature, nickname and photo, and the loading flag and
 * callback given at construction. On failure the callback is told directly.
 */
package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.HoyaApp;
import com.lanrebex.hoya.listener.ActionCallback;
import com.lanrebex.hoya.net.bean.ImUserInfo;
import com.lanrebex.hoya.net.listener.GetUserSignListener;
import com.lanrebex.hoya.utils.SPUtil;

class ChatSignListener implements GetUserSignListener {

    public final BaseActivity activity;
    public final boolean withLoading;
    public final ActionCallback callback;

    public ChatSignListener(BaseActivity activity, boolean withLoading, ActionCallback callback) {
        this.activity = activity;
        this.withLoading = withLoading;
        this.callback = callback;
    }

    @Override
    public void onGetUserSignSuccess(ImUserInfo info) {
        // The uid comes from local storage, not from info, so an earlier login must already have
        // saved it.
        HoyaApp.login(
                SPUtil.getInstance().getUid(),
                info.getSign(),
                info.getNickname(),
                info.getPhoto(),
                null,
                withLoading,
                callback
        );
    }

    /**
     * A failed sign request reports failure to callback without an IM login.
     */
    @Override
    public void onGetUserSignFailed(String code, String msg) {
        callback.onFailure();
    }
}
