/*
 * Long-click listener for one message row. It forwards the pressed view, the row position and the
 * message captured at construction to the adapter's onItemClickListener.
 */
package com.lanrebex.hoya.im.chat;

import android.view.View;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

class MessageLongClickListener implements View.OnLongClickListener {
    public final MessageAdapter adapter;
    public final int position;
    public final TUIMessageBean messageBean;

    public MessageLongClickListener(MessageAdapter messageAdapter, int i, TUIMessageBean bean) {
        this.adapter = messageAdapter;
        this.position = i;
        this.messageBean = bean;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.adapter.onItemClickListener.onMessageLongClick(view, this.position, this.messageBean);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
