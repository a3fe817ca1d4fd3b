/*
 * Long-click listener that reports the adapter's messageContentView, not the pressed view, to
 * onMessageLongClick, together with the captured position and message.
 */
package com.lanrebex.hoya.im.chat;

import android.view.View;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

class ViewHolderLongClickListener implements View.OnLongClickListener {
    public final MessageAdapter adapter;
    public final int position;
    public final TUIMessageBean messageBean;

    public ViewHolderLongClickListener(MessageAdapter messageAdapter, int i, TUIMessageBean bean) {
        this.adapter = messageAdapter;
        this.position = i;
        this.messageBean = bean;
    }

    @Override
    public final boolean onLongClick(View view) {
        // These fields are MessageHighlightHolder's, which MessageAdapter extends.
        this.adapter.onItemClickListener.onMessageLongClick(this.adapter.messageContentView, this.position, this.messageBean);
        // True consumes the long press, so no ordinary click follows it.
        return true;
    }
}
