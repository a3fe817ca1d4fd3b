/*
 * Closes the screen hosting a ChatView on click: the click finishes the view's context, but only
 * when that context is an Activity.
 */
package com.lanrebex.hoya.im.chat;

import android.app.Activity;
import android.view.View;

class ActivityFinishListener implements View.OnClickListener {
    public final ChatView chatView;

    public ActivityFinishListener(ChatView chatView) {
        this.chatView = chatView;
    }

    public final void onClick(View view) {
        if (this.chatView.getContext() instanceof Activity) {
            ((Activity) chatView.getContext()).finish();
        }
    }
}
