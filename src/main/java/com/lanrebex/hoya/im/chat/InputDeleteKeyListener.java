/*
 * Key listener for InputView's text field that reads the view's reply and quote flags and its
 * current text.
 */
package com.lanrebex.hoya.im.chat;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

class InputDeleteKeyListener implements View.OnKeyListener {
    public final InputView inputView;

    public InputDeleteKeyListener(InputView inputView) {
        this.inputView = inputView;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Deleting on an empty input leaves reply/quote mode
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN &&
                (inputView.isReplyMode || inputView.isQuoteMode) &&
                TextUtils.isEmpty(inputView.textInput.getText().toString())) {
            inputView.exitReply();
        }
        // Returning false lets the key event continue to the text field.
        return false;
    }
}
