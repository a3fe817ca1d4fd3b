/*
 * Builds a horizontal row of four single-digit numeric EditText boxes of equal width and moves
 * focus between them. A text watcher on each box moves focus forward once the box holds a digit. A
 * key listener moves focus back on delete from an empty box and clears the previous box. After
 * every text change, codeChanged joins the text of all boxes in order and reports it, and it also
 * reports the finished code once the code has four characters.
 */
package com.lanrebex.hoya.customview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A row of one-digit EditTexts (four by default) for an SMS code. Typing moves to the next box,
 * delete on an empty box moves back; the listener hears every change and the complete code.
 */
public class VerificationCodeView extends LinearLayout {

    public interface CodeInputListener {
        void onCodeFinish(String code);

        void onCodeChanged(String code);
    }

    /**
     * The number of boxes built; codeChanged also compares the joined length with it to decide
     * that the code is complete.
     */
    private static final int CODE_LENGTH = 4;
    private CodeInputListener onCodeFinishListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < CODE_LENGTH; i++) {
            // Width 0 with weight 1 shares the row's width equally among the boxes.
            addView(createBox(context, i), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setOnCodeFinishListener(CodeInputListener listener) {
        this.onCodeFinishListener = listener;
    }

    private EditText createBox(Context context, int index) {
        EditText box = new EditText(context);
        box.setGravity(Gravity.CENTER);
        box.setInputType(InputType.TYPE_CLASS_NUMBER);
        // LengthFilter(1) keeps each box to one character, which the forward-focus check below
        // relies on.
        box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        box.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The last box, index 3, has no next box, so focus stays there.
                if (s.length() == 1 && index < CODE_LENGTH - 1) {
                    getChildAt(index + 1).requestFocus();
                }
                // This also runs when a box is cleared, so listeners hear the shorter code after a
                // digit is deleted.
                codeChanged();
            }
        });
        box.setOnKeyListener((v, keyCode, event) -> {
            // Acts only on key down, only when this box is already empty and only when it isn't
            // the first box; any other delete returns false and is left to the EditText.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                    && box.getText().length() == 0 && index > 0) {
                EditText previous = (EditText) getChildAt(index - 1);
                // Clearing the previous box fires its watcher, and that watcher's codeChanged
                // reports the shortened code.
                previous.setText("");
                previous.requestFocus();
                return true;
            }
            return false;
        });
        return box;
    }

    private void codeChanged() {
        StringBuilder code = new StringBuilder();
        // The children are the boxes in index order, so boxes holding "1", "2", "" and "" give
        // "12".
        for (int i = 0; i < getChildCount(); i++) {
            code.append(((EditText) getChildAt(i)).getText());
        }
        if (onCodeFinishListener == null) {
            return;
        }
        onCodeFinishListener.onCodeChanged(code.toString());
        // Only the full length counts: "12" goes to onCodeChanged alone, while "1234" goes to both
        // callbacks.
        if (code.length() == CODE_LENGTH) {
            onCodeFinishListener.onCodeFinish(code.toString());
        }
    }
}
