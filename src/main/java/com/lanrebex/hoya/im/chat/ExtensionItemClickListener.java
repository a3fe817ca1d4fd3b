/*
 * Click handler for a title bar item supplied by a TUICore extension. On click it passes the chat
 * user's id and the fragment's chat background URI to the extension's listener. If the extension
 * has no listener, the click does nothing.
 */
package com.lanrebex.hoya.im.chat;

import android.view.View;

import com.tencent.qcloud.tuicore.interfaces.TUIExtensionEventListener;
import com.tencent.qcloud.tuicore.interfaces.TUIExtensionInfo;

import java.util.HashMap;

class ExtensionItemClickListener implements View.OnClickListener {
    public final ChatFragment chatFragment;
    public final TUIExtensionInfo extensionInfo;

    public ExtensionItemClickListener(ChatFragment chatFragment, TUIExtensionInfo info) {
        this.chatFragment = chatFragment;
        this.extensionInfo = info;
    }

    @Override
    public final void onClick(View view) {
        TUIExtensionEventListener extensionListener = this.extensionInfo.getExtensionListener();
        if (extensionListener != null) {
            HashMap<String, Object> hashMap = new HashMap<>();
            // Both values are read from the fragment at click time, not when this listener was
            // built.
            hashMap.put("ChatUserID", this.chatFragment.chatInfo.getId());
            hashMap.put("chatBackgroundUri", this.chatFragment.chatBackgroundUri);
            extensionListener.onClicked(hashMap);
        }
    }
}
