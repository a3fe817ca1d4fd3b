/*
 * Turns a user profile lookup into a single user ID for the wrapped callback. On success the first
 * profile's ID is reported, and errors pass through with their code and description.
 */
package com.lanrebex.hoya.im.chat;

import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

import java.util.List;

class UserIdCallback implements V2TIMValueCallback {
    public final GroupMemberFetcher.CallbackWrapper callbackWrapper;

    public UserIdCallback(GroupMemberFetcher.CallbackWrapper callbackWrapper1) {
        this.callbackWrapper = callbackWrapper1;
    }

    public final void onError(int code, String desc) {
        TUIChatUtils.callbackOnError(this.callbackWrapper.callback, code, desc);
    }

    public final void onSuccess(Object userInfos) {
        List<V2TIMUserFullInfo> infos = (List<V2TIMUserFullInfo>) userInfos;
        // A null or empty result becomes an error with code -1 and a fixed message, so the wrapped
        // callback gets exactly one outcome per call.
        if (infos != null && !infos.isEmpty()) {
            V2TIMUserFullInfo info = infos.get(0);
            TUIChatUtils.callbackOnSuccess(this.callbackWrapper.callback, info.getUserID());
        } else {
            TUIChatUtils.callbackOnError(this.callbackWrapper.callback, -1, "get userInfo failed");
        }
    }
}
