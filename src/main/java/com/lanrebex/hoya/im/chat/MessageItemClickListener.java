package com.lanrebex.hoya.im.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanrebex.hoya.activity.PersonalHomepageActivity;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CallingMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ReplyMessageBean;

import java.util.Collections;
import java.util.HashMap;

/**
 * Clicks on messages of the chat: long press opens the action menu, an avatar opens the user's
 * profile, a quote scrolls to the quoted message, a call record calls back.
 */
class MessageItemClickListener implements OnItemClickListener {
    private final ChatFragment fragment;

    public MessageItemClickListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessageLongClick(View view, int position, TUIMessageBean messageInfo) {
        fragment.chatView.getMessageLayout().showItemPopMenu(position, messageInfo, view);
    }

    @Override
    public void onUserIconClick(View view, int position, TUIMessageBean messageInfo) {
        if (messageInfo.isSelf()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("uid", messageInfo.getSender());
        Intent intent = new Intent(fragment.getContext(), PersonalHomepageActivity.class);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }

    @Override
    public void onReplyMessageClick(View view, int position, TUIMessageBean messageInfo) {
        fragment.getPresenter().locateOriginMessage((ReplyMessageBean) messageInfo, new LocateMessageCallback(fragment.chatView.getMessageLayout()));
    }

    /**
     * The call record stops showing as unread, and the call module, when present, calls back with
     * the same media.
     */
    @Override
    public void onRecallClick(View view, int position, TUIMessageBean messageInfo) {
        messageInfo.getV2TIMMessage().setLocalCustomInt(1);
        fragment.chatView.messageListAdapter.notifyItemChanged(position);
        HashMap<String, Object> param = new HashMap<>();
        param.put("userIDs", Collections.singletonList(messageInfo.getUserId()).toArray(new String[0]));
        param.put("type", ((CallingMessageBean) messageInfo).getCallType() == 2 ? "video" : "audio");
        TUICore.callService("TUICallingService", "call", param);
    }
}
