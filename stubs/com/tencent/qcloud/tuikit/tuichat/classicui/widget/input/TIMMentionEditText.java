// Stand-in for TUIKit's TUIChat module (com.tencent.qcloud.tuikit.tuichat), on the in-process IM stand-in.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Input field that reports a typed "@" and keeps the users mentioned in the text.
 */
public class TIMMentionEditText extends AppCompatEditText {
    private final Map<String, String> mentionMap = new LinkedHashMap<>();
    private OnMentionInputListener onMentionInputListener;

    public TIMMentionEditText(Context context) {
        this(context, null);
    }

    public TIMMentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count == 1 && onMentionInputListener != null) {
                    char c = s.charAt(start);
                    if (c == '@' || c == '\uFF20') {
                        onMentionInputListener.onMentionCharacterInput(String.valueOf(c));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOnMentionInputListener(OnMentionInputListener listener) {
        onMentionInputListener = listener;
    }

    /**
     * Users whose "@name" is still in the text.
     */
    public List<String> getMentionIdList() {
        List<String> ids = new ArrayList<>();
        String text = getText() == null ? "" : getText().toString();
        for (Map.Entry<String, String> entry : mentionMap.entrySet()) {
            if (text.contains("@" + entry.getKey())) {
                ids.add(entry.getValue());
            }
        }
        return ids;
    }

    public interface OnMentionInputListener {
        void onMentionCharacterInput(String tag);
    }
}
