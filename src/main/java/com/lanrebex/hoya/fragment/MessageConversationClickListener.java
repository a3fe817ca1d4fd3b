/*
 * Turns a tap on a conversation into the matching chat screen. The conversation's id, title, icon,
 * pin state and any draft are packed into a Bundle. One-to-one chats then open C2CChatActivity
 * through an Intent, and group chats start through TUICore under the registered name
 * "TUIGroupChatActivity".
 */
package com.lanrebex.hoya.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.lanrebex.hoya.activity.C2CChatActivity;
import com.lanrebex.hoya.im.conversation.ConversationAdapterListener;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Click on an item target, navigate to chat interface.
 * <p>
 */
class MessageConversationClickListener implements ConversationAdapterListener {
    public final MessageListFragment fragment;

    public MessageConversationClickListener(MessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConversationClick(ConversationInfo conversationInfo) {
        //Enter the chat screen.
        Context context = fragment.getContext();
        Bundle bundle = new Bundle();
        boolean isGroupChat = conversationInfo.isGroup();
        // chatType is 2 for groups and 1 otherwise; RandomUserCallback also passes 1 when it opens
        // a one-to-one chat.
        bundle.putInt("chatType", isGroupChat ? 2 : 1);
        bundle.putString("chatId", conversationInfo.getId());
        bundle.putString("chatName", conversationInfo.getTitle());
        // Draft text and time are added only when a draft exists, so the chat screen receives no
        // draft keys for conversations without one.
        if (conversationInfo.getDraft() != null) {
            bundle.putString("draftText", conversationInfo.getDraft().getDraftText());
            bundle.putLong("draftTime", conversationInfo.getDraft().getDraftTime());
        }
        bundle.putBoolean("isTopChat", conversationInfo.isTop());
        bundle.putString("faceUrl", conversationInfo.getIconPath());
        // groupType and the @-mention list are group-only. putSerializable needs a Serializable,
        // hence the cast on the returned list.
        if (isGroupChat) {
            bundle.putString("groupType", conversationInfo.getGroupType());
            bundle.putSerializable("atInfoList", (Serializable) conversationInfo.getGroupAtInfoList());
        }
        // The same bundle serves both routes; only the launch mechanism differs between one-to-one
        // and group chats.
        if (!isGroupChat) {
            Intent intent = new Intent(context, C2CChatActivity.class);
            intent.putExtras(bundle);
            ContextCompat.startActivity(context, intent, bundle);
        } else {
            TUICore.startActivity("TUIGroupChatActivity", bundle);
        }
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onConversationChanged(List<ConversationInfo> conversations) {
        if (conversations == null || conversations.isEmpty()) {
            return;
        }
        ConversationInfo info = conversations.get(0);
    }
}
