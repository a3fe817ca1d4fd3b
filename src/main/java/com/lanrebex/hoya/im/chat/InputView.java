/*
 * Builds the chat input bar in code as three stacked parts: a reply or quote preview that hides
 * itself on tap, a row with a single-line text field and send and more buttons, and a hidden panel
 * of extension actions. Text changes drive typing reports to ChatInputHandler, while the send key
 * and the send button both go through one SendActionListener. Reply state lives in
 * replyPreviewBean with isReplyMode and isQuoteMode, set together by showReplyPreview and cleared
 * by exitReply. Drafts are saved and restored as JSON with the text under "content".
 */
package com.lanrebex.hoya.im.chat;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrebex.hoya.R;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.interfaces.TUIExtensionInfo;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.interfaces.ChatInputMoreListener;
import com.tencent.qcloud.tuikit.tuichat.bean.DraftInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.ReplyPreviewBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ReplyMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.TIMMentionEditText;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The input bar: the reply/quote preview, the text field with its send button, and the panel of
 * "more" actions.
 */
public class InputView extends LinearLayout {
    public final TIMMentionEditText textInput;
    /**
     * Read when the panel opens and by updateMoreButton; after changing it, call
     * setChatInputMoreListener so the more button's visibility is rechecked, since nothing else
     * here does.
     */
    public final List<TUIExtensionInfo> actionList = new ArrayList<>();
    public MessageHandler messageHandler;
    public ChatInputHandler chatInputHandler;
    public OnStartGroupMemberSelectListener groupMemberSelectListener;
    public ChatInputMoreListener chatInputMoreListener;
    public ChatPresenter chatPresenter;
    public ReplyPreviewBean replyPreviewBean;
    public boolean isReplyMode;
    public boolean isQuoteMode;
    /**
     * Whether the field held non-blank text at the last change; the next change compares against
     * it so only transitions are reported.
     */
    public boolean sendEnabled;
    /**
     * Never set true in this class; when another caller sets it before the field is emptied, that
     * emptying is not reported as the user stopping, and the next text change clears it.
     */
    public boolean messageSent;
    private final TextView replyPreviewText;
    private final View moreButton;
    private final LinearLayout moreGroup;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        replyPreviewText = new TextView(context);
        replyPreviewText.setVisibility(GONE);
        replyPreviewText.setOnClickListener(v -> exitReply());
        addView(replyPreviewText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        textInput = new TIMMentionEditText(context);
        textInput.setHint(R.string.im_input_hint);
        textInput.setImeOptions(EditorInfo.IME_ACTION_SEND);
        textInput.setSingleLine(true);
        row.addView(textInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button sendButton = new Button(context);
        sendButton.setText(R.string.im_send);
        row.addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        Button more = new Button(context);
        more.setText(R.string.im_more);
        more.setOnClickListener(new InputPanelToggleListener(this));
        row.addView(more, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        moreButton = more;
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        moreGroup = new LinearLayout(context);
        moreGroup.setVisibility(GONE);
        addView(moreGroup, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // One listener serves both the IME send key and the send button; the button passes
        // IME_ACTION_SEND with a null KeyEvent, so the listener has to accept a null event.
        SendActionListener sendActionListener = new SendActionListener(this);
        textInput.setOnEditorActionListener(sendActionListener);
        sendButton.setOnClickListener(v -> sendActionListener.onEditorAction(textInput, EditorInfo.IME_ACTION_SEND, null));
        textInput.setOnKeyListener(new InputDeleteKeyListener(this));
        textInput.setOnFocusChangeListener(new InputFocusChangeListener(this));
        textInput.setOnMentionInputListener(new MentionInputListener(this));
        textInput.setOnClickListener(v -> {
            if (chatInputHandler != null) {
                chatInputHandler.onInputAreaClick();
            }
        });
        textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so text of only spaces counts as empty.
                boolean hasText = !TextUtils.isEmpty(s.toString().trim());
                // Typing starts with the first character and ends when the field is emptied by hand;
                // emptying it after a send reports nothing.
                if (hasText != sendEnabled && chatInputHandler != null && !(messageSent && !hasText)) {
                    // Example: typing "h" into an empty field reports true; deleting it by hand
                    // reports false; going from "hi" to "hid" reports nothing because hasText was
                    // already true. The time passed is the IM server's clock.
                    chatInputHandler.onUserTyping(hasText, V2TIMManager.getInstance().getServerTime());
                }
                // Reset on every change, so the send flag only silences the first change after it.
                messageSent = false;
                sendEnabled = hasText;
            }
        });
        // The action list is still empty here, so the more button starts hidden.
        updateMoreButton();
    }

    public void setMessageHandler(MessageHandler handler) {
        messageHandler = handler;
    }

    public void setChatInputHandler(ChatInputHandler handler) {
        chatInputHandler = handler;
    }

    public void setOnInputViewListener(OnStartGroupMemberSelectListener listener) {
        groupMemberSelectListener = listener;
    }

    public void setChatInputMoreListener(ChatInputMoreListener listener) {
        chatInputMoreListener = listener;
        updateMoreButton();
    }

    private void updateMoreButton() {
        moreButton.setVisibility(actionList.isEmpty() ? GONE : VISIBLE);
    }

    /**
     * Opens or closes the panel with one button per "more" action; an action gets the listener that
     * sends what it builds.
     */
    public void toggleInputPanel() {
        // A second tap closes the panel without rebuilding it.
        if (moreGroup.getVisibility() == VISIBLE) {
            moreGroup.setVisibility(GONE);
            return;
        }
        // This also hides the panel, so it has to run before the panel is made visible below.
        hideSoftInput();
        // Rebuilt on each opening, so changes to actionList appear the next time the panel opens.
        moreGroup.removeAllViews();
        for (TUIExtensionInfo info : actionList) {
            Button action = new Button(getContext());
            action.setText(info.getText());
            action.setOnClickListener(v -> {
                // A fresh map per click carries chatInputMoreListener, as it is at click time, to
                // the extension.
                HashMap<String, Object> param = new HashMap<>();
                param.put("chatInputMoreListener", chatInputMoreListener);
                info.getExtensionListener().onClicked(param);
            });
            moreGroup.addView(action);
        }
        moreGroup.setVisibility(VISIBLE);
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
        // Focus is cleared and the more panel closed as well, so after this call neither the
        // keyboard nor the panel is showing.
        textInput.clearFocus();
        moreGroup.setVisibility(GONE);
    }

    /**
     * Starts writing a reply to (or a quote of) the message. A reply to a reply belongs to the same
     * root message.
     */
    public void showReplyPreview(TUIMessageBean message, boolean quote) {
        ReplyPreviewBean preview = new ReplyPreviewBean();
        preview.setOriginalMessageBean(message);
        preview.setMessageAbstract(message.onGetDisplayString());
        // Only a reply gets a root id; a quote leaves it unset. Example: replying to plain message
        // M gives M's id, replying to reply R whose root is A gives A, and a ReplyMessageBean with
        // no root falls back to its own id.
        if (!quote) {
            String rootId = message instanceof ReplyMessageBean ? ((ReplyMessageBean) message).getMsgRootId() : null;
            preview.setMessageRootID(rootId != null ? rootId : message.getId());
        }
        replyPreviewBean = preview;
        // The two modes are always set as opposites here, and exitReply clears both.
        isReplyMode = !quote;
        isQuoteMode = quote;
        // Falls back to the sender id when there is no nickname.
        String sender = message.getNickName() != null ? message.getNickName() : message.getSender();
        replyPreviewText.setText(getContext().getString(R.string.im_reply_to, sender) + ": " + preview.getMessageAbstract());
        replyPreviewText.setVisibility(VISIBLE);
        textInput.requestFocus();
    }

    public void exitReply() {
        isReplyMode = false;
        isQuoteMode = false;
        replyPreviewBean = null;
        replyPreviewText.setVisibility(GONE);
    }

    /**
     * A draft is stored as JSON with the text under "content"; plain text is taken as it is.
     */
    public void setDraft(DraftInfo draft) {
        // A null draft or empty text leaves the field and sendEnabled untouched.
        if (draft == null || TextUtils.isEmpty(draft.getDraftText())) {
            return;
        }
        String text = draft.getDraftText();
        try {
            // Example: {"content":"hi"} restores "hi"; plain "hello" fails to parse and stays
            // "hello"; a JSON object without "content" falls back to its whole JSON text.
            text = new JSONObject(text).optString("content", text);
        } catch (JSONException e) {
            // not JSON: the draft is the text itself
        }
        // Restoring a draft is not typing: the field already counts as filled when the text lands.
        sendEnabled = true;
        textInput.setText(text);
    }

    public String getDraftText() {
        String text = textInput.getText() == null ? "" : textInput.getText().toString();
        // Blank or whitespace-only text returns null rather than an empty draft.
        if (TextUtils.isEmpty(text.trim())) {
            return null;
        }
        try {
            // Wrapped under the same "content" key that setDraft reads, so a saved draft restores
            // to the same text.
            return new JSONObject().put("content", text).toString();
        } catch (JSONException e) {
            // put throws only for a null key or a non-finite number, neither possible here, so the
            // checked exception is turned unchecked.
            throw new IllegalStateException(e);
        }
    }

    public interface MessageHandler {
        void sendMessage(TUIMessageBean msg);
    }

    public interface ChatInputHandler {
        void onInputAreaClick();

        /**
         * status is true when the field gains text and false when it is emptied by hand; curTime
         * is the IM server time.
         */
        void onUserTyping(boolean status, long curTime);
    }

    public interface OnStartGroupMemberSelectListener {
        void onStartGroupMemberSelectActivity();
    }
}
