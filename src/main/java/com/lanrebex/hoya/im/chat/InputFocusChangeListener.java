/*
 * Tells the input handler that typing stopped, using the IM SDK's server time, when the field
 * loses focus; with no handler set nothing happens.
 */
package com.lanrebex.hoya.im.chat;

import android.view.View;

import com.tencent.imsdk.v2.V2TIMManager;

class InputFocusChangeListener implements View.OnFocusChangeListener {
    public final InputView inputView;

    public InputFocusChangeListener(InputView inputLayout) {
        this.inputView = inputLayout;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Losing focus ends the typing state
        if (!hasFocus && this.inputView.chatInputHandler != null) {
            this.inputView.chatInputHandler.onUserTyping(false, V2TIMManager.getInstance().getServerTime());
        }
    }
}
