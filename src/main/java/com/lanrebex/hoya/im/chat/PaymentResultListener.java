package com.lanrebex.hoya.im.chat;

import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

/**
 * Hands the outcome of locating the origin message on to the callback MessageSeqCallback was given.
 */
class PaymentResultListener extends IUIKitCallback {
    private final MessageSeqCallback owner;

    public PaymentResultListener(MessageSeqCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object data) {
        TUIChatUtils.callbackOnSuccess(owner.callback, data);
    }

    @Override
    public final void onError(String module, int errCode, String errMsg) {
        TUIChatUtils.callbackOnError(owner.callback, errCode, errMsg);
    }
}
