/*
 * Row that shows, centered and grey, that a message was recalled by you or by another user.
 */
package com.lanrebex.hoya.im.chat;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanrebex.hoya.R;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/**
 * A centred notice in place of a recalled message.
 */
public class TipsMessageHolder extends MessageHighlightHolder {
    public final TextView tipsText;

    public TipsMessageHolder(View itemView) {
        super(itemView);
        tipsText = new TextView(itemView.getContext());
        tipsText.setTextColor(Color.GRAY);
        ((ViewGroup) itemView).addView(tipsText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        // Pointing the highlight target at the notice tints only the text, not the full-width row.
        messageContentView = tipsText;
    }

    @Override
    public int getVariableLayout() {
        // 0 means the base constructor inflates nothing; the view is built in code.
        return 0;
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        // The other user is named by nickname, or by sender id when there is none.
        String sender = msg.getNickName() != null ? msg.getNickName() : msg.getSender();
        tipsText.setText(msg.isSelf() ? itemView.getContext().getString(R.string.im_revoked_self)
                : itemView.getContext().getString(R.string.im_revoked_other, sender));
    }
}
