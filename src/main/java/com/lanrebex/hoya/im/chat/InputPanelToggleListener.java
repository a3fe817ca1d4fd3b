/*
 * Toggles the InputView's input panel on each click, the same action InputPanelClickListener
 * performs.
 */
package com.lanrebex.hoya.im.chat;

import android.view.View;

class InputPanelToggleListener implements View.OnClickListener {

    public final InputView inputView;

    public InputPanelToggleListener(InputView inputView1) {
        this.inputView = inputView1;
    }

    public final void onClick(View view) {
        this.inputView.toggleInputPanel();
    }
}
