/*
 * Builds the messages screen: a tab strip over a pager that holds a conversation list page and a
 * friends list page, plus a prepared loading dialog for the instant chat button. initViews runs
 * once the views are bound and sets up the pager and the dialog. The click handler then logs an
 * analytics event, shows the dialog and schedules a follow-up task three seconds later.
 */
package com.lanrebex.hoya.fragment;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import analytics.AnalyticsTracker;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.adapter.TabPagerAdapter;
import com.lanrebex.hoya.config.AnalyticsKey;
import com.lanrebex.hoya.customview.CustomViewPager;
import com.lanrebex.hoya.dialog.InstantChatLoadingDialog;
import com.lanrebex.hoya.utils.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class MessageFragment extends BaseFragment {
    @BindView(R.id.tl_message_tab)
    public TabLayout tlMessageTab;

    @BindView(R.id.vp_message_list)
    public CustomViewPager vpMessageList;

    @BindView(R.id.tv_message_title)
    public TextView tvMessageTitle;

    public static final int
            defaultTab = 0;
    public String[] tabNames;
    public InstantChatLoadingDialog instantChatDialog;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public final void initViews() {
        setDrukFont(tvMessageTitle);
        // Swiping between pages is turned off, so the page changes only through the tab strip.
        vpMessageList.setCanScroll(false);
        // The tab titles are passed to the adapter in order, so the first two entries label the
        // conversation page and the friends page.
        tabNames = getResources().getStringArray(R.array.message_list_tab_name);

        ArrayList<Fragment> fragmentList = new ArrayList<>();

        MessageConversationFragment messageConversationFragment = new MessageConversationFragment();
        MessageFriendsFragment messageFriendsFragment = new MessageFriendsFragment();
        // Order matters here: index 0 is the conversation page and index 1 is the friends page.
        fragmentList.add(messageConversationFragment);
        fragmentList.add(messageFriendsFragment);

        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragmentList, tabNames);
        vpMessageList.setAdapter(adapter);
        // After this call the tabs take their titles from the adapter and stay in step with the
        // pager.
        tlMessageTab.setupWithViewPager(vpMessageList);

        // Full-width, centered dialog that cannot be dismissed by the user
        Context context = getContext();
        InstantChatLoadingDialog.InstantChatLoadingViews builder = new InstantChatLoadingDialog.InstantChatLoadingViews(context);
        builder.dialog.setContentView(builder.rootView);
        Window window = builder.dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        builder.dialog.setCancelable(false);
        builder.dialog.setCanceledOnTouchOutside(false);
        instantChatDialog = builder.dialog;
    }

    @OnClick({R.id.iv_message_instant_chat_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_message_instant_chat_button:
                // The event carries "1" for a plus VIP user and "0" otherwise, read from stored
                // preferences.
                boolean isVip = SPUtil.getInstance().getIsPlusVipUser();
                HashMap hashMap = new HashMap<>();
                hashMap.put("Vip", isVip ? "1" : "0");
                AnalyticsTracker.trackEvent(AnalyticsKey.Click_Instant_Chat, hashMap);
                // The dialog is shown before the delayed task is posted, and the task receives
                // this fragment.
                if (instantChatDialog != null)
                    instantChatDialog.show();
                // The Handler is tied to the looper of the current thread, so the task runs on
                // this thread after 3000 ms, whether or not the dialog was shown.
                new Handler().postDelayed(new MessageRandomUserTask(this), 3000L);
                break;
        }
    }
}
