/*
 * Adapts a plain IM SDK callback to the UI kit's IUIKitCallback. Errors are forwarded with their
 * code and text through TUIChatUtils, and success is reported with a null result.
 */
package com.lanrebex.hoya.im.chat;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

class MessageSendCallback implements V2TIMCallback {
    public final IUIKitCallback callback;

    public MessageSendCallback(ChatProvider provider, IUIKitCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(int i, String str) {
        TUIChatUtils.callbackOnError(this.callback, i, str);
    }

    @Override
    public final void onSuccess() {
        TUIChatUtils.callbackOnSuccess(this.callback, null);
    }
}
