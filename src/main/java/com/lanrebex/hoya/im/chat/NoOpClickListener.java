/*
 * Accepts clicks and takes no action on them.
 */
package com.lanrebex.hoya.im.chat;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    public NoOpClickListener(ChatView chatView) {
    }

    public final void onClick(View view) {
    }
}
