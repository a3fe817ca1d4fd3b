/*
 * Turns a click on a message item into a message long-click on the adapter's item listener. It
 * reports the adapter's content view, not the clicked view, together with the stored position and
 * message.
 */
package com.lanrebex.hoya.im.chat;

import android.view.View;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener;

class MessageLongClickListener2 implements View.OnClickListener {

    public final int position;
    public final TUIMessageBean messageBean;
    public final MessageAdapter holder;

    public MessageLongClickListener2(MessageAdapter messageHolder, int position, TUIMessageBean tUIMessageBean) {
        this.holder = messageHolder;
        this.position = position;
        this.messageBean = tUIMessageBean;
    }

    public final void onClick(View view) {
        OnItemClickListener onItemClickListener = this.holder.onItemClickListener;
        // Clicks are dropped while the adapter has no item listener.
        if (onItemClickListener != null) {
            onItemClickListener.onMessageLongClick(this.holder.contentView, this.position, this.messageBean);
        }
    }
}
