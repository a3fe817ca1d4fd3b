/*
 * Builds the chat screen for the ChatInfo passed in the fragment arguments under the key
 * "chatInfo". It connects the chat view's title bar, input layout and message layout to listener
 * objects, installs a ChatMessageListAdapter if the message list has none, and joins a
 * ChatPresenterImpl to the view. As the soft keyboard opens and closes it moves the input layout
 * by the keyboard height. If the arguments or chatInfo are missing, it returns the inflated root
 * view with nothing connected. Several title bar listeners are set more than once, and the later
 * calls come after the earlier ones in onCreateView.
 */
package com.lanrebex.hoya.im.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lanrebex.hoya.config.AnalyticsKey;
import com.lanrebex.hoya.utils.SoftKeyboardStateHelper;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.interfaces.TUIExtensionInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.util.HashMap;
import java.util.List;

import analytics.AnalyticsTracker;

public class ChatFragment extends ChatBaseFragment implements SoftKeyboardStateHelper.SoftKeyboardStateListener {
    public static final String TAG = ChatFragment.class.getSimpleName();
    public ChatInfo chatInfo;
    @Override
    public final ChatPresenter getPresenter() {
        return presenter;
    }

    public SoftKeyboardStateHelper keyboardHelper;
    public ChatPresenterImpl presenter;

    @Override
    public final ChatInfo getChatInfo() {
        return chatInfo;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        TUIChatLog.i(TAG, "oncreate view " + this);
        // The base fragment inflates the layout. The early returns below hand it back unconnected
        // when there is no chatInfo to show.
        rootView = super.onCreateView(layoutInflater, viewGroup, bundle);
        Bundle arguments = getArguments();
        if (arguments == null) {
            return rootView;
        }
        chatInfo = (ChatInfo) arguments.getSerializable("chatInfo");
        if (chatInfo == null) {
            return rootView;
        }
        // The helper reports keyboard open and close events to this fragment, which then shifts
        // the input layout.
        keyboardHelper = new SoftKeyboardStateHelper(getActivity());
        keyboardHelper.addSoftKeyboardStateListener(this);
        this.chatView = rootView.findViewById(com.lanrebex.hoya.R.id.chat_layout);

        chatView.getTitleBar().getLeftGroup().setVisibility(View.VISIBLE);
        // Both title bar listeners are set again further down, by TitleBackClickListener and
        // ReportMenuClickListener.
        chatView.getTitleBar().setOnLeftClickListener(new ActivityFinishListener(chatView));
        chatView.getTitleBar().setOnRightClickListener(new NoOpClickListener(chatView));


        chatView.getInputLayout().setMessageHandler(new ChatMessageHandler(chatView));

        // Clearing actionList drops every action the input layout already held.
        chatView.getInputLayout().actionList.clear();

        // The adapter is created only once: a message layout that already has one keeps it. The
        // new adapter gets a back reference to this fragment.
        if (chatView.getMessageLayout().getAdapter() == null) {
            ChatMessageListAdapter messageListAdapter = new ChatMessageListAdapter();
            chatView.messageListAdapter = messageListAdapter;
            messageListAdapter.fragment = this;
            chatView.messageRecyclerView.setAdapter(chatView.messageListAdapter);
        }

        new ChatLayoutHelper(chatView.getContext());
        chatView.getMessageLayout();
        chatView.getInputLayout();


        chatView.getMessageLayout().setPopActionClickListener(new ChatPopActionClickListener(chatView));
        chatView.getMessageLayout().setLoadMoreMessageHandler(new ChatLoadMoreHandler(chatView));
        chatView.getMessageLayout().setEmptySpaceClickListener(new ChatEmptySpaceClickListener(chatView));

        chatView.getInputLayout().setChatInputHandler(new ChatViewInputHandler(chatView));
        chatView.inputView.setChatInputMoreListener(new InputMoreSendListener(chatView));
        // initChat receives an empty string here. The chat info itself reaches the view at the
        // very end of onCreateView.
        chatView.initChat("");
        AnalyticsTracker.trackEvent(AnalyticsKey.Open_Chat_Detail);
        titleBar = this.chatView.getTitleBar();
        titleBar.setOnLeftClickListener(new TitleBackClickListener(this));
        titleBar.setOnRightClickListener(new ReportMenuClickListener(this));
        this.chatView.setForwardSelectActivityListener(new ForwardSelectListener(this));
        this.chatView.getMessageLayout().setOnItemClickListener(new MessageItemClickListener(this));
        this.chatView.getInputLayout().setOnInputViewListener(new ChatInputViewListener(this));
        messageLayout = this.chatView.getMessageLayout();

        // TUICore is asked for navigation extensions keyed by the chat user's id. Only the first
        // result is used, and it replaces the right icon and click handler. Its icon must be an
        // Integer, or the cast fails.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("ChatUserID", this.chatInfo.getId());
        List<TUIExtensionInfo> extensionList = TUICore.getExtensionList("ChatNavigationMoreItemExtensionClassicID", hashMap);
        if (!extensionList.isEmpty()) {
            TUIExtensionInfo info = extensionList.get(0);
            titleBar.setRightIcon((Integer) info.getIcon());
            titleBar.setOnRightClickListener(new ExtensionItemClickListener(this, info));
        }
        // C2CChatActivity hands the presenter in; a fragment that the system recreates makes its
        // own, because its fields are assigned directly.
        if (presenter == null) {
            presenter = new ChatPresenterImpl();
            presenter.initialize();
        }
        // The view gets the presenter before the presenter receives its chatInfo and view
        // delegate, and the view receives the chat info last.
        chatView.setPresenter(presenter);
        presenter.chatInfo = this.chatInfo;
        presenter.viewDelegate = this.chatView.viewDelegate;
        this.chatView.setChatInfo(this.chatInfo);
        return rootView;
    }

    @Override
    public void onSoftKeyboardClosed() {
        View inputLayout = chatView.getInputLayout();
        // The cast requires the input layout's parent to be a RelativeLayout. Closing the keyboard
        // sets all four margins back to zero.
        ViewGroup.MarginLayoutParams layoutParams = (RelativeLayout.LayoutParams) inputLayout.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        inputLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void onSoftKeyboardOpened(int softKeyboardHeightInPx) {
        // The bottom margin comes from the helper's last recorded height, not from the argument.
        // For example, an 800 px keyboard lifts the input layout by 800 px.
        int keyboardHeightInPx = keyboardHelper.getLastSoftKeyboardHeightInPx();
        View inputLayout = chatView.getInputLayout();
        ViewGroup.MarginLayoutParams layoutParams = (RelativeLayout.LayoutParams) inputLayout.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, keyboardHeightInPx);
        inputLayout.setLayoutParams(layoutParams);
    }
}
