/*
 * Robolectric tests of the Message tab: the conversation page with its likes and visitors summary,
 * the notification tip, instant chat, and the friends page. Each test seeds users and IM messages
 * through MessageTestSupport, opens the tab with messageTab, and picks a page with page. It waits
 * for adapters with idleUntil, then drives pulls, taps and the chat screen. The checks cover rows,
 * counts, dialogs and started intents. The unread badge on MainActivity is read again after each
 * conversation change.
 */
package com.lanrebex.hoya.fragment;

import static com.lanrebex.hoya.HoyaTestSupport.click;
import static com.lanrebex.hoya.HoyaTestSupport.idleUntil;
import static com.lanrebex.hoya.MessageTestSupport.me;
import static com.lanrebex.hoya.MessageTestSupport.messageTab;
import static com.lanrebex.hoya.MessageTestSupport.opened;
import static com.lanrebex.hoya.MessageTestSupport.page;
import static com.lanrebex.hoya.MessageTestSupport.row;
import static com.lanrebex.hoya.MessageTestSupport.says;
import static com.lanrebex.hoya.MessageTestSupport.tapRow;
import static com.lanrebex.hoya.MessageTestSupport.text;
import static com.lanrebex.hoya.MessageTestSupport.uid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.lanrebex.hoya.MessageTestSupport.buysMonth;
import static com.lanrebex.hoya.MessageTestSupport.call;
import static com.lanrebex.hoya.MessageTestSupport.grants;
import static com.lanrebex.hoya.MessageTestSupport.idle;
import static com.lanrebex.hoya.HoyaTestSupport.labelled;
import static com.lanrebex.hoya.MessageTestSupport.latest;
import static com.lanrebex.hoya.MessageTestSupport.other;
import static com.lanrebex.hoya.MessageTestSupport.paid;
import static com.lanrebex.hoya.MessageTestSupport.pulls;
import static com.lanrebex.hoya.MessageTestSupport.tapUp;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.lanrebex.hoya.HoyaApp;
import com.lanrebex.hoya.HoyaTestSupport;
import com.lanrebex.hoya.MessageTestSupport;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.activity.C2CChatActivity;
import com.lanrebex.hoya.activity.LikeMeListActivity;
import com.lanrebex.hoya.activity.MainActivity;
import com.lanrebex.hoya.activity.PersonalHomepageActivity;
import com.lanrebex.hoya.activity.VisitorsActivity;
import com.lanrebex.hoya.dialog.InstantChatTipsDialog;
import com.lanrebex.hoya.dialog.VipDialog2;
import com.lanrebex.hoya.im.chat.ChatView;
import com.lanrebex.hoya.net.bean.FriendInfo;
import com.lanrebex.hoya.utils.SPUtil;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.UUID;

/** Jobs 71-77: the Message tab of the main screen, on the backend and IM stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {
    /**
     * Each test object gets a fresh random prefix, so the peer ids it creates differ from those
     * made in any other run.
     */
    private final String peer = "peer-" + UUID.randomUUID() + "-";

    @After
    public void tearDown() {
        // Runs after every test, even a failing one, so the shared support state is reset.
        HoyaTestSupport.reset();
    }

    // Jobs 71 and 72
    @Test
    public void conversationsPageUpdateLiveBadgeTheTabAndOpenTheChat() {
        String my = uid(me("5554001", "Reader"));
        // 21 peers each send me one message, one more than the first page of 20.
        for (int i = 0; i < 21; i++) {
            says(peer + i, "hello " + i, my);
        }
        // Peer 20, the last to write, gets Plus for one day (86,400,000 ms), so row 0 shows the
        // VIP icon and row 1 does not.
        MessageTestSupport.plusUntil(peer + 20, System.currentTimeMillis() + 86_400_000L);
        MessageFragment message = messageTab();
        MessageConversationFragment list = page(message, MessageConversationFragment.class);
        MainActivity main = (MainActivity) message.getActivity();

        idleUntil(() -> list.adapter.getItemCount() == 20);
        // The tab badge counts all 21 unread messages, not just the 20 loaded rows.
        assertEquals("21", main.tvMessageUnreadNum.getText().toString());
        assertEquals(View.VISIBLE, main.tvMessageUnreadNum.getVisibility());
        // The newest conversation comes first, so row 0 is peer 20.
        assertEquals(peer + 20, text(row(list.rvConversationList, 0), R.id.conversation_title));
        assertEquals("hello 20", text(row(list.rvConversationList, 0), R.id.conversation_last_msg));
        assertEquals(View.VISIBLE, row(list.rvConversationList, 0).findViewById(R.id.conversation_vip_icon).getVisibility());
        assertEquals(View.GONE, row(list.rvConversationList, 1).findViewById(R.id.conversation_vip_icon).getVisibility());
        // pulls with true loads the 21st conversation. pulls with false refreshes back to the
        // first 20.
        pulls(list.srlMessageListRefresh, true);
        idleUntil(() -> list.adapter.getItemCount() == 21);
        pulls(list.srlMessageListRefresh, false);
        idleUntil(() -> list.adapter.getItemCount() == 20);

        tapRow(list.rvConversationList, 0, R.id.conversation_title);
        Intent open = opened(C2CChatActivity.class);
        assertEquals(1, open.getIntExtra("chatType", 0));
        assertEquals(peer + 20, open.getStringExtra("chatId"));
        // Builds the chat screen from the exact intent the row started, then sends a reply through
        // the input's send action.
        ChatView chat = Robolectric.buildActivity(C2CChatActivity.class, open).setup().get().chatFragment.chatView;
        chat.getInputLayout().textInput.setText("hi back");
        chat.getInputLayout().textInput.onEditorAction(EditorInfo.IME_ACTION_SEND);

        // Replying reads that conversation, so the badge drops from 21 to 20. The list keeps 20
        // rows, with the reply as row 0's last message.
        idleUntil(() -> "20".contentEquals(main.tvMessageUnreadNum.getText()));
        assertEquals(20, list.adapter.getItemCount());
        assertEquals("hi back", text(row(list.rvConversationList, 0), R.id.conversation_last_msg));

        HoyaApp.logout(); // logged out of the IM, the next page fails to load: the pull still ends
        pulls(list.srlMessageListRefresh, true);
        idleUntil(() -> list.srlMessageListRefresh.getState() == RefreshState.None);
    }

    // Job 73
    @Test
    public void swipingARowOpensDeleteWhichRemovesTheConversation() {
        String my = uid(me("5554002", "Tidy"));
        says(peer + "a", "first", my);
        says(peer + "b", "second", my);
        MessageFragment message = messageTab();
        MessageConversationFragment list = page(message, MessageConversationFragment.class);
        idleUntil(() -> list.adapter.getItemCount() == 2);

        // Row 0 is fetched first, so it is laid out before its right menu is opened.
        row(list.rvConversationList, 0);
        list.rvConversationList.smoothOpenRightMenu(0);
        idle();
        // tapUp on the view labelled with the delete string removes row 0, the newer peer b.
        tapUp(labelled(row(list.rvConversationList, 0), list.getString(R.string.string_delete)));

        idleUntil(() -> list.adapter.getItemCount() == 1);
        assertEquals(peer + "a", text(row(list.rvConversationList, 0), R.id.conversation_title));
        // Only peer a's message is left unread, so the badge shows 1.
        assertEquals("1", ((MainActivity) message.getActivity()).tvMessageUnreadNum.getText().toString());

        says(peer + "c", "nice to meet you", my); // a first message from someone new shows without a refresh
        idleUntil(() -> list.adapter.getData().stream().anyMatch(c -> (peer + "c").equals(((ConversationInfo) c).getTitle())));
    }

    // Job 74
    @Test
    public void summaryCountsLikersAndVisitorsAndOpensTheirLists() {
        JsonObject me = me("5554003", "Liked");
        // Two users like me and one visits me.
        MessageTestSupport.likes(other("5554031", "Ann"), me);
        MessageTestSupport.likes(other("5554032", "Bea"), me);
        MessageTestSupport.visits(other("5554033", "Cat"), me);
        MessageConversationFragment list = page(messageTab(), MessageConversationFragment.class);

        // The likes description uses the plural word for a count of 2, and the visitors
        // description the singular for 1.
        idleUntil(() -> "2".contentEquals(list.tvMessageListLikeMeNum.getText()));
        assertEquals(list.getString(R.string.string_message_list_like_me_desc, "2", list.getString(R.string.string_girls)),
                list.tvMessageLikeMeDesc.getText().toString());
        assertEquals("2", list.tvMessageLikeMeUnread.getText().toString());
        assertEquals(View.VISIBLE, list.tvMessageLikeMeUnread.getVisibility());
        assertEquals("1", list.tvMessageListVisitorsNum.getText().toString());
        assertEquals(list.getString(R.string.string_message_list_visitors_desc, "1", list.getString(R.string.string_girl)),
                list.tvMessageVisitorsDesc.getText().toString());
        assertEquals(View.VISIBLE, list.tvMessageVisitorsUnread.getVisibility());

        // Both summary rows open their lists.
        click(list.getView().findViewById(R.id.ll_who_like_me_layout));
        opened(LikeMeListActivity.class);
        click(list.getView().findViewById(R.id.ll_visitors_layout));
        opened(VisitorsActivity.class);
    }

    // Jobs 71, 74 and 77 with nothing to show
    @Test
    public void newUserSeesZeroCountsNoBadgesAndTheEmptyFriendsList() {
        me("5554004", "Newbie");
        MessageFragment message = messageTab();
        MessageConversationFragment list = page(message, MessageConversationFragment.class);
        MessageFriendsFragment friends = page(message, MessageFriendsFragment.class);

        // The two conditions wait for separate loads: the friends page and the summary text.
        idleUntil(() -> friends.llFriendListEmpty.getVisibility() == View.VISIBLE
                && list.tvMessageLikeMeDesc.getText().length() > 0);
        assertEquals("0", list.tvMessageListLikeMeNum.getText().toString());
        assertEquals(View.GONE, list.tvMessageLikeMeUnread.getVisibility());
        assertEquals("0", list.tvMessageListVisitorsNum.getText().toString());
        assertEquals(View.GONE, list.tvMessageVisitorsUnread.getVisibility());
        assertEquals(0, list.adapter.getItemCount());
        assertEquals(View.GONE, ((MainActivity) message.getActivity()).tvMessageUnreadNum.getVisibility());
    }

    // Job 75
    @Test
    public void turnOnTipAsksForNotificationsAndHidesOnceGranted() {
        me("5554005", "Quiet");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        grants(main);
        // Notifications are turned off while the other permissions stay granted, so the turn-on
        // tip shows.
        shadowOf(main.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        MessageConversationFragment list = page(messageTab(main), MessageConversationFragment.class);
        assertEquals(View.VISIBLE, list.rlNoticeEnableTips.getVisibility());

        // The button requests POST_NOTIFICATIONS alone, and the tip stays visible until grants
        // runs again.
        click(list.getView().findViewById(R.id.tv_notice_enable_button));
        assertEquals(List.of(Manifest.permission.POST_NOTIFICATIONS),
                List.of(shadowOf(main).getLastRequestedPermission().requestedPermissions));
        assertEquals(View.VISIBLE, list.rlNoticeEnableTips.getVisibility());
        grants(main);

        idleUntil(() -> list.rlNoticeEnableTips.getVisibility() == View.GONE);
    }

    // Job 76
    @Test
    public void instantChatOpensAChatThenTheDailyLimitMeetsThePaywallOrTheCountdown() {
        JsonObject me = me("5554006", "Eager");
        other("5554061", "Dee");
        MessageFragment message = messageTab();

        click(message.getView().findViewById(R.id.iv_message_instant_chat_button));
        assertTrue(message.instantChatDialog.isShowing());
        Intent chat = opened(C2CChatActivity.class);
        assertEquals(1, chat.getIntExtra("chatType", 0));
        // The chat partner is some user other than me.
        assertNotEquals(uid(me), chat.getStringExtra("chatId"));
        assertFalse(message.instantChatDialog.isShowing());

        click(message.getView().findViewById(R.id.iv_message_instant_chat_button));
        // The second tap, before any Plus purchase, opens VipDialog2 on description page 7.
        idleUntil(() -> latest() instanceof VipDialog2);
        assertEquals(7, ((ViewPager) latest().findViewById(R.id.vp_vip_dialog_desc)).getCurrentItem());
        // Buying the monthly Plus product sets the local Plus flag, which is awaited before going
        // on.
        buysMonth("1_month_hoyaplus_subscription");
        idleUntil(() -> SPUtil.getInstance().getIsPlusVipUser());

        // Four server calls for random users are made before the next tap. That tap then shows the
        // tips dialog with the limit text.
        for (int i = 0; i < 4; i++) {
            call(me, "/api/match/getRandomUser");
        }
        click(message.getView().findViewById(R.id.iv_message_instant_chat_button));
        idleUntil(() -> latest() instanceof InstantChatTipsDialog);
        assertEquals(message.getString(R.string.string_instant_chat_tips_desc), text(latest().getWindow().getDecorView(), R.id.tv_instant_chat_tips_desc));
    }

    // Job 77
    @Test
    public void friendsTabPagesMatchesRefreshesToTheFirstPageAndOpensAProfile() {
        JsonObject me = me("5554007", "Match");
        paid(me, "1_month_hoyagold_subscription");
        // 21 mutual likes make 21 friends, one more than a page of 20.
        for (int i = 0; i < 21; i++) {
            JsonObject friend = other("55547" + (10 + i), "F" + i);
            MessageTestSupport.likes(friend, me);
            MessageTestSupport.likes(me, friend);
        }
        MessageFragment message = messageTab();
        // Child 1 of the tab strip is the second tab, which opens the friends page.
        click(((ViewGroup) message.tlMessageTab.getChildAt(0)).getChildAt(1));
        MessageFriendsFragment friends = page(message, MessageFriendsFragment.class);

        idleUntil(() -> friends.friendAdapter.getItemCount() == 20);
        FriendInfo first = (FriendInfo) friends.friendAdapter.getItem(0);
        assertEquals(first.getNickname(), text(row(friends.rvFriendList, 0), R.id.tv_friend_nickname));
        pulls(friends.srlFriendListRefresh, true);
        idleUntil(() -> friends.friendAdapter.getItemCount() == 21);
        // Load more brings the 21st friend, and no uid repeats across the two pages.
        assertEquals(21, friends.friendAdapter.getData().stream().map(f -> ((FriendInfo) f).getMemberUid()).distinct().count());
        pulls(friends.srlFriendListRefresh, false);
        idleUntil(() -> friends.friendAdapter.getItemCount() == 20);
        // Refresh returns to the first page with the same friend at row 0.
        assertEquals(first.getMemberUid(), ((FriendInfo) friends.friendAdapter.getItem(0)).getMemberUid());

        tapRow(friends.rvFriendList, 0, R.id.tv_friend_nickname);
        assertEquals(first.getMemberUid(), opened(PersonalHomepageActivity.class).getStringExtra("uid"));
    }
}
