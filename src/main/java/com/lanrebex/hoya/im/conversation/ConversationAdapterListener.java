package com.lanrebex.hoya.im.conversation;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.List;

/**
 * What the conversation list reports to its host.
 */
public interface ConversationAdapterListener {
    void onConversationClick(ConversationInfo conversationInfo);

    void onDismiss();

    void onConversationChanged(List<ConversationInfo> conversations);
}
