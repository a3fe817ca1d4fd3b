/*
 * Passes a click on a message sender's avatar to the adapter's item listener, with the clicked
 * view, the stored position and the message.
 */
package com.lanrebex.hoya.im.chat;

import android.view.View;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

class UserIconClickListener implements View.OnClickListener {
    public final int position;
    public final TUIMessageBean messageBean;
    public final MessageAdapter holder;

    public UserIconClickListener(MessageAdapter messageHolder, int position, TUIMessageBean messageBean) {
        this.holder = messageHolder;
        this.position = position;
        this.messageBean = messageBean;
    }

    public final void onClick(View view) {
        // The adapter's item listener is read at click time and must be non-null then.
        this.holder.onItemClickListener.onUserIconClick(view, this.position, this.messageBean);
    }
}
