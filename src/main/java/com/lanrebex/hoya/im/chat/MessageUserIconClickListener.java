/*
 * Click listener for one message row. It forwards a tap on the sender's avatar to the adapter's
 * onItemClickListener, with the row position and message captured at construction.
 */
package com.lanrebex.hoya.im.chat;

import android.view.View;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

class MessageUserIconClickListener implements View.OnClickListener {
    public final MessageAdapter adapter;
    public final int position;
    public final TUIMessageBean messageBean;

    public MessageUserIconClickListener(MessageAdapter messageAdapter, int i,
            TUIMessageBean bean) {
        this.adapter = messageAdapter;
        this.position = i;
        this.messageBean = bean;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.onItemClickListener.onUserIconClick(view, this.position, this.messageBean);
    }
}
