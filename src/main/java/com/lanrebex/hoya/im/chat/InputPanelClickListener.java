/*
 * Toggles the InputView's input panel each time the attached view is clicked.
 */
package com.lanrebex.hoya.im.chat;

import android.view.View;

class InputPanelClickListener implements View.OnClickListener {

    public final InputView inputView;

    public InputPanelClickListener(InputView inputView) {
        this.inputView = inputView;
    }

    public final void onClick(View view) {
        this.inputView.toggleInputPanel();
    }
}
