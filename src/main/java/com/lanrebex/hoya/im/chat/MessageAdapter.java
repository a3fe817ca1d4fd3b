package com.lanrebex.hoya.im.chat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrebex.hoya.R;
import com.tencent.qcloud.tuikit.timcommon.bean.MessageReceiptInfo;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * A message shown as a bubble: the sender's avatar on the sender's side, the bubble (holding the
 * variable views), an unread dot for received messages, and for one's own messages the send state
 * or read receipt.
 */
public abstract class MessageAdapter extends MessageHighlightHolder {
    public final ImageView leftUserIcon;
    public final ImageView rightUserIcon;
    public final FrameLayout contentView;
    public final FrameLayout msgContentArea;
    public final View unreadDot;
    public final TextView statusText;
    private final LinearLayout row;

    public MessageAdapter(View itemView) {
        super(itemView);
        Context context = itemView.getContext();
        ViewGroup root = (ViewGroup) itemView;
        List<View> variableViews = new ArrayList<>();
        for (int i = 0; i < root.getChildCount(); i++) {
            variableViews.add(root.getChildAt(i));
        }
        root.removeAllViews();
        int avatarSize = dp(context, 40);
        int gap = dp(context, 8);
        row = new LinearLayout(context);
        row.setPadding(gap, gap / 2, gap, gap / 2);
        row.setGravity(Gravity.TOP);
        leftUserIcon = new ImageView(context);
        row.addView(leftUserIcon, new LinearLayout.LayoutParams(avatarSize, avatarSize));
        statusText = new TextView(context);
        statusText.setPadding(gap, 0, gap, 0);
        row.addView(statusText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentView = new FrameLayout(context);
        contentView.setPadding(gap, gap, gap, gap);
        GradientDrawable bubble = new GradientDrawable();
        bubble.setCornerRadius(gap);
        contentView.setBackground(bubble);
        for (View view : variableViews) {
            contentView.addView(view);
        }
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0);
        contentParams.setMargins(gap, 0, gap, 0);
        row.addView(contentView, contentParams);
        unreadDot = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        unreadDot.setBackground(dot);
        row.addView(unreadDot, new LinearLayout.LayoutParams(gap, gap));
        rightUserIcon = new ImageView(context);
        row.addView(rightUserIcon, new LinearLayout.LayoutParams(avatarSize, avatarSize));
        root.addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        msgContentArea = contentView;
        messageContentView = contentView;
    }

    public abstract void layoutVariableViews(TUIMessageBean msg, int position);

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        boolean self = msg.isSelf();
        row.setGravity(Gravity.TOP | (self ? Gravity.END : Gravity.START));
        leftUserIcon.setVisibility(self ? View.GONE : View.VISIBLE);
        rightUserIcon.setVisibility(self ? View.VISIBLE : View.GONE);
        ImageView avatar = self ? rightUserIcon : leftUserIcon;
        if (msg.getFaceUrl() != null) {
            GlideEngine.loadCornerImageWithoutPlaceHolder(avatar, msg.getFaceUrl(), null, dp(avatar.getContext(), 20));
        }
        leftUserIcon.setOnClickListener(new UserIconClickListener(this, position, msg));
        rightUserIcon.setOnClickListener(new MessageUserIconClickListener(this, position, msg));
        contentView.setOnLongClickListener(new ViewHolderLongClickListener(this, position, msg));
        ((GradientDrawable) contentView.getBackground()).setColor(self ? 0xFFD6ECFF : 0xFFF1F1F1);
        unreadDot.setVisibility(View.GONE);
        statusText.setOnClickListener(null);
        if (!self) {
            statusText.setVisibility(View.GONE);
        } else if (msg.getStatus() == TUIMessageBean.MSG_STATUS_SEND_FAIL) {
            // A failed message offers its actions on a tap of the mark.
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(R.string.im_send_failed);
            statusText.setTextColor(Color.RED);
            statusText.setOnClickListener(new MessageLongClickListener2(this, position, msg));
        } else if (msg.getStatus() == TUIMessageBean.MSG_STATUS_SEND_SUCCESS) {
            MessageReceiptInfo receipt = msg.getMessageReceiptInfo();
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(receipt != null && receipt.isPeerRead() ? R.string.im_read : R.string.im_unread);
            statusText.setTextColor(Color.GRAY);
        } else {
            statusText.setVisibility(View.INVISIBLE);
        }
        layoutVariableViews(msg, position);
    }

    static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
