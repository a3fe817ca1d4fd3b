/*
 * Chooses the name to show for a chat after a name lookup and passes it to the presenter's chat
 * event handler.
 */
package com.lanrebex.hoya.im.chat;

import android.text.TextUtils;

import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;

class FriendNameCallback extends IUIKitCallback<String[]> {

    public final ChatPresenterImpl owner;

    public FriendNameCallback(ChatPresenterImpl presenter) {
        this.owner = presenter;
    }

    public final void onSuccess(String[] names) {
        String id = null;
        String destName = this.owner.chatInfo.getId();
        // Index 0 wins when non-empty, then index 1, then the chat ID; for example {"", "Bob"}
        // gives "Bob" and {"", ""} gives the ID. The array needs at least two entries when index 0
        // is empty.
        if (!TextUtils.isEmpty(((String[]) names)[0])) {
            id = ((String[]) names)[0];
        } else if (!TextUtils.isEmpty(((String[]) names)[1])) {
            id = ((String[]) names)[1];
        }
        if (id != null) {
            destName = id;
        }
        ChatPresenter.ChatEventHandler handler = this.owner.chatEventHandler;
        // With no handler registered, the chosen name is dropped.
        if (handler != null) {
            handler.onFriendNameChanged(destName);
        }
    }

    /**
     * Errors make no handler call.
     */
    public final void onError(String module, int code, String message) {
    }
}
