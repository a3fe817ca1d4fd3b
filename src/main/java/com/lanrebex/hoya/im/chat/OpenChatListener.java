/*
 * Extension click listener that opens C2CChatActivity for the chat id it was built with. It passes
 * chatType 1 and the id as extras.
 */
package com.lanrebex.hoya.im.chat;

import android.content.Intent;

import com.lanrebex.hoya.activity.C2CChatActivity;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuicore.interfaces.TUIExtensionEventListener;

import java.util.Map;

class OpenChatListener extends TUIExtensionEventListener {

    private final String chatId;

    public OpenChatListener(ChatUIService service, String chatId) {
        this.chatId = chatId;
    }

    @Override
    public void onClicked(Map<String, Object> param) {
        // The application context both builds and starts the intent, so the click needs no
        // activity reference.
        Intent intent = new Intent(ServiceInitializer.getAppContext(), C2CChatActivity.class);
        intent.putExtra("chatType", 1);
        intent.putExtra("chatId", this.chatId);
        intent.addFlags(268435456);
        ServiceInitializer.getAppContext().startActivity(intent);
    }


}
