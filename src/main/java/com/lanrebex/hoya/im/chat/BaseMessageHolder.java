/*
 * A view holder for plain text bubbles. It reuses msg_body_tv when the item view already holds it,
 * and otherwise creates one inside the content area. Each bind sets the message's display text, a
 * long-click listener carrying the position and a fresh selectable-text helper.
 */
package com.lanrebex.hoya.im.chat;

import android.view.View;
import android.widget.TextView;

import com.lanrebex.hoya.R;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/**
 * A text bubble; the text view comes from the variable layout when it has msg_body_tv.
 */
public class BaseMessageHolder extends MessageAdapter {
    public final TextView msgBodyText;
    public SelectableTextHelper selectableTextHelper;

    public BaseMessageHolder(View itemView) {
        super(itemView);
        // The fallback gets the same id, so later lookups by msg_body_tv find the created view.
        TextView body = itemView.findViewById(R.id.msg_body_tv);
        if (body == null) {
            body = new TextView(itemView.getContext());
            body.setId(R.id.msg_body_tv);
            msgContentArea.addView(body);
        }
        msgBodyText = body;
    }

    @Override
    public int getVariableLayout() {
        return 0;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        msgBodyText.setText(msg.onGetDisplayString());
        // A new listener is made on every bind, so a recycled holder reports the current message
        // and position.
        msgBodyText.setOnLongClickListener(new MessageLongClickListener(this, position, msg));
        setSelectableTextHelper(msg, msgBodyText, position, false);
    }

    public void setSelectableTextHelper(TUIMessageBean msg, TextView textView, int position, boolean isEmoji) {
        // Replaces any helper from an earlier bind. The msg, position and isEmoji arguments are
        // not used here.
        selectableTextHelper = new SelectableTextHelper(textView);
    }
}
