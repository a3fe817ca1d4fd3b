/*
 * Row for a ReplyMessageBean that shows a grey line with the quoted sender and text above the
 * message body. The constructor moves the inherited body view into a vertical column under the
 * quote. Each bind fills the body through the superclass, then the quote line, and routes quote
 * taps to onReplyMessageClick.
 */
package com.lanrebex.hoya.im.chat;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ReplyMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TextReplyQuoteBean;

/**
 * A reply or quote: the quoted message above the text. A tap on the quote scrolls to the quoted
 * message.
 */
public class ReplyMessageHolder extends BaseMessageHolder {
    public final TextView quoteText;

    public ReplyMessageHolder(View itemView) {
        super(itemView);
        quoteText = new TextView(itemView.getContext());
        quoteText.setTextColor(Color.GRAY);
        // The body has to leave its parent before it can join the column, since a view can have
        // only one parent.
        msgContentArea.removeView(msgBodyText);
        LinearLayout column = new LinearLayout(itemView.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(quoteText);
        column.addView(msgBodyText);
        msgContentArea.addView(column);
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        super.layoutVariableViews(msg, position);
        ReplyMessageBean reply = (ReplyMessageBean) msg;
        TUIReplyQuoteBean quote = reply.getReplyQuoteBean();
        // Text quotes show their text; any other kind falls back to the stored abstract of the
        // origin.
        String text = quote instanceof TextReplyQuoteBean ? ((TextReplyQuoteBean) quote).getText() : reply.getOriginMsgAbstract();
        TUIMessageBean origin = reply.getOriginMessageBean();
        // Uses the origin's nickname when the origin message is loaded and has one, else the
        // sender stored in the reply.
        String sender = origin != null && origin.getNickName() != null ? origin.getNickName() : reply.getOriginMsgSender();
        quoteText.setText(sender + ": " + text);
        // Set on each bind so the tap reports this row's current position and message; with no
        // listener the tap does nothing.
        quoteText.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onReplyMessageClick(v, position, msg);
            }
        });
    }
}
