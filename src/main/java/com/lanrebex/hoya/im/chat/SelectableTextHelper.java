/*
 * Makes a message's TextView selectable and selects all of its text.
 */
package com.lanrebex.hoya.im.chat;

import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

/**
 * Text selection in a message bubble.
 */
public class SelectableTextHelper {
    private final TextView textView;

    public SelectableTextHelper(TextView textView) {
        this.textView = textView;
    }

    public void selectAll() {
        textView.setTextIsSelectable(true);
        CharSequence text = textView.getText();
        // Selection needs a Spannable; other text is left selectable but unselected.
        if (text instanceof Spannable) {
            Selection.selectAll((Spannable) text);
        }
    }
}
