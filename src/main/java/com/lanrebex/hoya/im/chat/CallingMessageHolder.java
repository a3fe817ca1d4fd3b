package com.lanrebex.hoya.im.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrebex.hoya.R;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CallingMessageBean;

/**
 * Bubble for call records. The icon sits on the sender's side, and the unread dot can appear only
 * on received calls.
 */
public class CallingMessageHolder extends BaseMessageHolder {
    public TextView messageText;
    public ImageView leftIcon;
    public ImageView rightIcon;

    public CallingMessageHolder(View itemView) {
        super(itemView);

        messageText = itemView.findViewById(R.id.msg_body_tv);
        leftIcon = itemView.findViewById(R.id.left_icon);
        rightIcon = itemView.findViewById(R.id.right_icon);
        LinearLayout messageContainerLayout = itemView.findViewById(R.id.calling_layout);
    }

    @Override
    public final void layoutVariableViews(final TUIMessageBean msg, final int position) {
        super.layoutVariableViews(msg, position);
        // Other message types get only the base layout.
        if (!(msg instanceof CallingMessageBean)) {
            return;
        }
        CallingMessageBean callingMessage = (CallingMessageBean) msg;
        // Own calls put the icon on the right and always hide the unread dot.
        if (msg.isSelf()) {
            leftIcon.setVisibility(View.GONE);
            rightIcon.setVisibility(View.VISIBLE);
            // Type 1 gets the audio drawable and type 2 the video drawable; any other type sets no
            // image.
            if (callingMessage.getCallType() == 1) {
                rightIcon.setImageResource(R.drawable.icon_audio_call_right);
            } else if (callingMessage.getCallType() == 2) {
                rightIcon.setImageResource(R.drawable.icon_video_call_right);
            }
            this.unreadDot.setVisibility(View.GONE);
        } else {
            rightIcon.setVisibility(View.GONE);
            leftIcon.setVisibility(View.VISIBLE);
            if (callingMessage.getCallType() == 1) {
                leftIcon.setImageResource(R.drawable.icon_audio_call_right);
            } else if (callingMessage.getCallType() == 2) {
                leftIcon.setImageResource(R.drawable.icon_video_call_left);
            }
            // Received calls show the dot only when the message asks for it.
            this.unreadDot.setVisibility(callingMessage.isShowUnreadPoint() ? View.VISIBLE : View.GONE);
        }
        // Click and long-click handlers and text selection are attached only for call types 1 and
        // 2.
        if ((callingMessage.getCallType() == 1 || callingMessage.getCallType() == 2)) {
            this.msgContentArea.setOnLongClickListener(new View.OnLongClickListener() {
                public final boolean onLongClick(View view) {
                    // Long press selects the whole text when a selection helper exists. Returning
                    // true consumes the event, so no further long-click handling runs.
                    if (CallingMessageHolder.this.selectableTextHelper != null) {
                        CallingMessageHolder.this.selectableTextHelper.selectAll();
                    }
                    return true;
                }
            });
            this.msgContentArea.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    // A tap is reported through onRecallClick with this position and message.
                    if (CallingMessageHolder.this.onItemClickListener != null) {
                        CallingMessageHolder.this.onItemClickListener.onRecallClick(view, position, msg);
                    }
                }
            });
            // Selection is bound to messageText, the call description view.
            setSelectableTextHelper(msg, messageText, position, false);
        }
    }

    public final int getVariableLayout() {
        return R.layout.message_adapter_content_calling;
    }
}
