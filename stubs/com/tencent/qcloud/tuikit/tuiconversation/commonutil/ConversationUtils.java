// Stand-in for TUIKit's TUIConversation module (com.tencent.qcloud.tuikit.tuiconversation), on the in-process IM stand-in.
package com.tencent.qcloud.tuikit.tuiconversation.commonutil;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.bean.DraftInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationUtils {

    public static List<ConversationInfo> convertV2TIMConversationList(List<V2TIMConversation> conversationList) {
        List<ConversationInfo> result = new ArrayList<>();
        if (conversationList != null) {
            for (V2TIMConversation conversation : conversationList) {
                result.add(convertV2TIMConversation(conversation));
            }
        }
        return result;
    }

    public static ConversationInfo convertV2TIMConversation(V2TIMConversation conversation) {
        ConversationInfo info = new ConversationInfo();
        boolean group = conversation.getType() == V2TIMConversation.V2TIM_GROUP;
        info.setConversationId(conversation.getConversationID());
        info.setId(group ? conversation.getGroupID() : conversation.getUserID());
        info.setGroup(group);
        info.setGroupType(conversation.getGroupType());
        info.setTitle(conversation.getShowName());
        info.setIconPath(conversation.getFaceUrl());
        List<Object> icons = new ArrayList<>();
        if (!TextUtils.isEmpty(conversation.getFaceUrl())) {
            icons.add(conversation.getFaceUrl());
        }
        info.setIconUrlList(icons);
        info.setUnRead(conversation.getUnreadCount());
        info.setTop(conversation.isPinned());
        info.setLastMessage(conversation.getLastMessage());
        if (conversation.getLastMessage() != null) {
            info.setLastMessageTime(conversation.getLastMessage().getTimestamp());
        }
        if (conversation.getDraftText() != null) {
            DraftInfo draft = new DraftInfo();
            draft.setDraftText(conversation.getDraftText());
            draft.setDraftTime(conversation.getDraftTimestamp());
            info.setDraft(draft);
        }
        List<V2TIMGroupAtInfo> atInfoList = conversation.getGroupAtInfoList();
        info.setGroupAtInfoList(atInfoList);
        int atType = 0;
        for (V2TIMGroupAtInfo atInfo : atInfoList) {
            atType |= atInfo.getAtType();
        }
        info.setAtType(atType);
        return info;
    }
}
