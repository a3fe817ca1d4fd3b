/*
 * Opens the chat screen for the tapped conversation. The conversation's id, title, pin state, icon
 * and chat kind go into a bundle, along with its draft and group details when present.
 */
package com.lanrebex.hoya.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.os.Bundle;

import com.lanrebex.hoya.activity.C2CChatActivity;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.io.Serializable;

class ConversationItemClickListener implements listener.ItemClickListener {
    public final MessageConversationFragment fragment;

    public ConversationItemClickListener(MessageConversationFragment messageConversationFragment) {
        this.fragment = messageConversationFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseRecyclerAdapter, int i) {
        ConversationInfo conversationInfo = (ConversationInfo) baseRecyclerAdapter.getItem(i);
        Bundle bundle = new Bundle();
        // A one-to-one conversation maps to 1 and a group conversation maps to 2.
        bundle.putInt("chatType", !conversationInfo.isGroup() ? 1 : 2);
        bundle.putString("chatId", conversationInfo.getId());
        bundle.putString("chatName", conversationInfo.getTitle());
        // The draft keys are written only when a draft exists, so the chat screen finds them
        // absent otherwise.
        if (conversationInfo.getDraft() != null) {
            bundle.putString("draftText", conversationInfo.getDraft().getDraftText());
            bundle.putLong("draftTime", conversationInfo.getDraft().getDraftTime());
        }
        bundle.putBoolean("isTopChat", conversationInfo.isTop());
        bundle.putString("faceUrl", conversationInfo.getIconPath());
        // The group type and the @-mention list are added only for group conversations. Both kinds
        // still open C2CChatActivity.
        if (conversationInfo.isGroup()) {
            bundle.putString("groupType", conversationInfo.getGroupType());
            bundle.putSerializable("atInfoList", (Serializable) conversationInfo.getGroupAtInfoList());
        }
        this.fragment.startActivityWithExtras(bundle, C2CChatActivity.class);
    }
}
