/*
 * Base fragment for the chat screen. Subclasses provide the chat info and presenter. onCreateView
 * wraps a new ChatView, given the chat_layout id, in a full-size FrameLayout. On view teardown,
 * exitChat runs only when chatView and its presenter are both set.
 */
package com.lanrebex.hoya.im.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.lanrebex.hoya.R;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

/**
 * Base of the chat fragment: its view holds the ChatView (id chat_layout); leaving the view saves
 * the draft and stops the presenter.
 */
public abstract class ChatBaseFragment extends Fragment {
    public View rootView;
    public ChatView chatView;
    public TitleBarLayout titleBar;
    public MessageRecyclerView messageLayout;
    public String chatBackgroundUri;

    public abstract ChatInfo getChatInfo();

    public abstract ChatPresenter getPresenter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The FrameLayout is returned instead of ChatView, so the chat view is reached through its
        // id.
        FrameLayout root = new FrameLayout(inflater.getContext());
        ChatView view = new ChatView(inflater.getContext());
        view.setId(R.id.chat_layout);
        root.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onDestroyView() {
        // Guards both nulls, since the fields may be unset when the view is destroyed.
        if (chatView != null && chatView.presenter != null) {
            chatView.exitChat();
        }
        // Runs after exitChat, so the chat view is still usable while it exits.
        super.onDestroyView();
    }
}
