/*
 * Builds a chat screen from intent extras and hosts it in a ChatFragment. init first requires an
 * IM login, then creates ChatInfo or GroupInfo according to "chatType" and fills it from the
 * extras. It finishes the activity if no type matched or the chat id is empty. Otherwise it passes
 * the info to the fragment as the "chatInfo" argument, attaches a newly initialized
 * ChatPresenterImpl to the fragment's presenter field, and puts the fragment into the empty_view
 * container.
 */
package com.lanrebex.hoya.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.im.chat.ChatFragment;
import com.lanrebex.hoya.im.chat.ChatPresenterImpl;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.DraftInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.util.List;

public class C2CChatActivity extends BaseActivity {

    public ChatFragment chatFragment;
    public ChatPresenterImpl chatController;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_c2c_chat;
    }

    @Override
    public final void init() {
        Intent intent = getIntent();
        Bundle intentBundle = intent.getExtras();

        // 检查用户是否登录IMSDK
        if (!TUILogin.isUserLogined()) {
            ToastUtil.toastShortMessage(getString(R.string.chat_tips_not_login));
            finish();
            return;
        }

        // 获取聊天界面所需的各种参数；
        ChatInfo chatInfo = null;

        // A missing extra gives 0. Any value other than the C2C or group constants leaves chatInfo
        // null, and the check below then finishes the activity.
        int chatType = intent.getIntExtra("chatType", 0);
        switch (chatType) {
            case V2TIMConversation.V2TIM_C2C:
                chatInfo = new ChatInfo();
                break;
            case V2TIMConversation.V2TIM_GROUP:
                chatInfo = new GroupInfo();
                break;
            default:
                break;
        }

        if (chatInfo != null) {
            chatInfo.setType(chatType);
            chatInfo.setId(intent.getStringExtra("chatId"));
            chatInfo.setChatName(intent.getStringExtra("chatName"));
            DraftInfo draftInfo = new DraftInfo();
            draftInfo.setDraftText(intent.getStringExtra("draftText"));
            draftInfo.setDraftTime(intent.getLongExtra("draftTime", 0));
            chatInfo.setDraft(draftInfo);
            chatInfo.setTopChat(intent.getBooleanExtra("isTopChat", false));
            // The extra is cast to V2TIMMessage, so an extra of any other type throws
            // ClassCastException here.
            chatInfo.setLocateMessage(ChatMessageBuilder.buildMessage((V2TIMMessage) intent.getSerializableExtra("locateMessage")));
            chatInfo.setAtInfoList((List) intent.getSerializableExtra("atInfoList"));
            chatInfo.setFaceUrl(intent.getStringExtra("faceUrl"));
            // Only in the group case is chatInfo a GroupInfo, so the casts below hold.
            if (chatType == V2TIMConversation.V2TIM_GROUP) {
                ((GroupInfo)chatInfo).setGroupName(intent.getStringExtra("groupName"));
                ((GroupInfo)chatInfo).setGroupType(intent.getStringExtra("groupType"));
                ((GroupInfo)chatInfo).setJoinType(intent.getIntExtra("joinType", 0));
                ((GroupInfo)chatInfo).setMemberCount(intent.getIntExtra("memberCount", 0));
                ((GroupInfo)chatInfo).setMessageReceiveOption(intent.getBooleanExtra("receiveOption", false));
                ((GroupInfo)chatInfo).setNotice(intent.getStringExtra("notice"));
                ((GroupInfo)chatInfo).setOwner(intent.getStringExtra("owner"));
                ((GroupInfo)chatInfo).setMemberDetails((List) intent.getSerializableExtra("memberDetails"));
            }
        }

        // 如果聊天信息为null, finish当前页面
        if (chatInfo == null || TextUtils.isEmpty(chatInfo.getId())) {
            // The same message is shown as a toast and logged under the tag "Hoya".
            String strError = "init chat failed , chatInfo is empty.";
            ToastUtil.toastShortMessage(strError);
            TUIChatLog.e("Hoya", strError);
            finish();
            return;
        }

        chatFragment = new ChatFragment();
        final Bundle bundle = new Bundle();
        bundle.putSerializable("chatInfo", chatInfo);
        chatFragment.setArguments(bundle);

        chatController = new ChatPresenterImpl();
        // The presenter is initialized and assigned before the transaction is committed, so it is
        // in place when the fragment starts.
        chatController.initialize();
        chatFragment.presenter = chatController;

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment is already in empty_view.
        transaction.replace(R.id.empty_view, chatFragment);
        // commit schedules the transaction rather than running it at once; the fragment is
        // attached after init returns.
        transaction.commit();
    }
}
