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

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.google.gson.JsonObject;
import com.lanrebex.hoya.HoyaTestSupport;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.activity.C2CChatActivity;
import com.lanrebex.hoya.activity.MainActivity;
import com.lanrebex.hoya.im.chat.ChatView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

/** Jobs 71-77: the Message tab of the main screen, on the backend and IM stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {
    private final String peer = "peer-" + UUID.randomUUID() + "-";

    @After
    public void tearDown() {
        HoyaTestSupport.reset();
    }

    // Jobs 71 and 72
    @Test
    public void conversationsPageUpdateLiveBadgeTheTabAndOpenTheChat() {
        String my = uid(me("5554001", "Reader"));
        for (int i = 0; i < 21; i++) {
            says(peer + i, "hello " + i, my);
        }
        MessageFragment message = messageTab();
        MessageConversationFragment list = page(message, MessageConversationFragment.class);
        MainActivity main = (MainActivity) message.getActivity();

        idleUntil(() -> list.adapter.getItemCount() == 20);
        assertEquals("21", main.tvMessageUnreadNum.getText().toString());
        assertEquals(View.VISIBLE, main.tvMessageUnreadNum.getVisibility());
        assertEquals(peer + 20, text(row(list.rvConversationList, 0), R.id.conversation_title));
        assertEquals("hello 20", text(row(list.rvConversationList, 0), R.id.conversation_last_msg));
        list.srlMessageListRefresh.autoLoadMore();
        idleUntil(() -> list.adapter.getItemCount() == 21);

        tapRow(list.rvConversationList, 0, R.id.conversation_title);
        Intent open = opened(C2CChatActivity.class);
        assertEquals(1, open.getIntExtra("chatType", 0));
        assertEquals(peer + 20, open.getStringExtra("chatId"));
        ChatView chat = Robolectric.buildActivity(C2CChatActivity.class, open).setup().get().chatFragment.chatView;
        chat.getInputLayout().textInput.setText("hi back");
        chat.getInputLayout().textInput.onEditorAction(EditorInfo.IME_ACTION_SEND);

        idleUntil(() -> "20".contentEquals(main.tvMessageUnreadNum.getText()));
        assertEquals(21, list.adapter.getItemCount());
        assertEquals("hi back", text(row(list.rvConversationList, 0), R.id.conversation_last_msg));
    }
}
