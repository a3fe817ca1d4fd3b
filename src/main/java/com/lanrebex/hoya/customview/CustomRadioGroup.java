/*
 * Makes RadioButtons at any depth under this LinearLayout act as one group. Buttons found at
 * inflation, or again on initCheckedState, get one shared listener. When a button becomes checked,
 * that listener unchecks every other RadioButton in the tree and then reports the button's id.
 * Buttons added after inflation are bound only when initCheckedState is called.
 */
package com.lanrebex.hoya.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose RadioButtons may sit at any depth inside it: checking one unchecks the
 * others and reports the checked button's id.
 */
public class CustomRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(int rbId);
    }

    private OnCheckedChangeListener onCheckedChangeListener;
    /**
     * Set while uncheckOthers runs, so listener calls raised by that sweep return at once instead
     * of starting another sweep.
     */
    private boolean isUpdating;

    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (!isChecked || isUpdating) {
                return;
            }
            isUpdating = true;
            // The sweep ends before the listener is told, so when onCheckedChanged runs, only
            // buttonView is checked in the tree.
            uncheckOthers(CustomRadioGroup.this, buttonView);
            isUpdating = false;
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChanged(buttonView.getId());
            }
        }
    };

    public CustomRadioGroup(Context context) {
        this(context, null);
    }

    public CustomRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindButtons(this);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    /**
     * Binds buttons added since inflation and reports the one already checked, if any.
     */
    public void initCheckedState() {
        bindButtons(this);
        // Takes the first checked button in depth-first child order; if several are checked, only
        // that one is reported, and nothing is unchecked.
        RadioButton checked = findChecked(this);
        if (checked != null && onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(checked.getId());
        }
    }

    private void bindButtons(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // A RadioButton's own children are not searched. setOnCheckedChangeListener replaces
            // any listener the button had, so binding twice is harmless, but a listener set on the
            // button directly is lost.
            if (child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(childListener);
            } else if (child instanceof ViewGroup) {
                bindButtons((ViewGroup) child);
            }
        }
    }

    private void uncheckOthers(ViewGroup group, CompoundButton keep) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton && child != keep) {
                ((RadioButton) child).setChecked(false);
            } else if (child instanceof ViewGroup) {
                uncheckOthers((ViewGroup) child, keep);
            }
        }
    }

    private RadioButton findChecked(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton && ((RadioButton) child).isChecked()) {
                return (RadioButton) child;
            } else if (child instanceof ViewGroup) {
                RadioButton found = findChecked((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
