/*
 * Sends the text field's content when the keyboard's send action fires. It builds a plain, @,
 * reply or @-reply message according to whether a presenter exists, the reply or quote state, the
 * chat type and any mentions. It hands the message to InputView's messageHandler, then marks the
 * input as sent and clears it. Every send action is also tracked as a text message event.
 */
package com.lanrebex.hoya.im.chat;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lanrebex.hoya.config.AnalyticsKey;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import analytics.AnalyticsTracker;

class SendActionListener implements TextView.OnEditorActionListener {
    public final InputView inputView;

    public SendActionListener(InputView inputLayout) {
        this.inputView = inputLayout;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the IME send action is handled. Other actions go straight to return false.
        if (i == EditorInfo.IME_ACTION_SEND) {
            // When sending is disabled, no message is built and the text stays, but the analytics
            // event below still fires.
            if (this.inputView.sendEnabled) {
                if (this.inputView.messageHandler != null) {
                    // Without a presenter there is no chat type to check, so plain text is sent.
                    if (this.inputView.chatPresenter == null) {
                        this.inputView.messageHandler.sendMessage(ChatMessageBuilder.buildTextMessage(this.inputView.textInput.getText().toString()));
                    } else {
                        // A reply or quote needs a preview bean. In a group chat with mentions,
                        // the reply also carries the mention ids.
                        if ((this.inputView.isReplyMode || this.inputView.isQuoteMode) && this.inputView.replyPreviewBean != null) {
                            if (TUIChatUtils.isGroupChat(this.inputView.chatPresenter.getChatInfo().getType()) && !this.inputView.textInput.getMentionIdList().isEmpty()) {
                                // The mention ids are copied into a new list before the message is
                                // built.
                                List mentionIds = new ArrayList<>(this.inputView.textInput.getMentionIdList());
                                this.inputView.messageHandler.sendMessage(ChatMessageBuilder.buildAtReplyMessage(this.inputView.textInput.getText().toString(), mentionIds, this.inputView.replyPreviewBean));
                            } else {
                                this.inputView.messageHandler.sendMessage(ChatMessageBuilder.buildReplyMessage(this.inputView.textInput.getText().toString(), this.inputView.replyPreviewBean));
                            }
                            // Leaves reply mode after sending, so the next message is an ordinary
                            // one.
                            this.inputView.exitReply();
                        } else if (TUIChatUtils.isGroupChat(this.inputView.chatPresenter.getChatInfo().getType()) && !this.inputView.textInput.getMentionIdList().isEmpty()) {
                            List mentionIds = new ArrayList<>(this.inputView.textInput.getMentionIdList());
                            if (mentionIds.isEmpty()) {
                                this.inputView.messageHandler.sendMessage(ChatMessageBuilder.buildTextMessage(this.inputView.textInput.getText().toString()));
                            } else {
                                this.inputView.messageHandler.sendMessage(ChatMessageBuilder.buildTextAtMessage(mentionIds, this.inputView.textInput.getText().toString()));
                            }
                        } else {
                            // One-to-one chats, and groups without mentions, send plain text.
                            this.inputView.messageHandler.sendMessage(ChatMessageBuilder.buildTextMessage(this.inputView.textInput.getText().toString()));
                        }
                    }
                }
                // The flag is set and the input cleared even when no message handler is attached.
                this.inputView.messageSent = true;
                this.inputView.textInput.setText("");
            }

            // Tracked with the attribute Media=Text on every send action.
            HashMap eventAttributes = new HashMap<>(java.util.Collections.singletonMap("Media", "Text"));
            AnalyticsTracker.trackEvent(AnalyticsKey.Send_Message, eventAttributes);
        }
        // Returning false leaves the event unconsumed, so the TextView's default handling still
        // runs.
        return false;
    }

}
