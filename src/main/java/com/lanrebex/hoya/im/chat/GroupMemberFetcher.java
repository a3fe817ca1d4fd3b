package com.lanrebex.hoya.im.chat;

import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;

/**
 * Group member lookups; the callbacks adapt the SDK results to the UI callback held here.
 */
public class GroupMemberFetcher {

    public static class CallbackWrapper {
        public final IUIKitCallback callback;

        public CallbackWrapper(IUIKitCallback callback) {
            this.callback = callback;
        }
    }
}
