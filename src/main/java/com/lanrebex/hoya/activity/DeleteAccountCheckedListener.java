/*
 * Enables the delete-account button only while the checkbox is checked and the reason field has
 * text, checking both each time the checkbox changes.
 */
package com.lanrebex.hoya.activity;

import android.text.TextUtils;
import android.widget.CompoundButton;

public final class DeleteAccountCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final DeleteAccountActivity activity;

    public DeleteAccountCheckedListener(DeleteAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        boolean buttonFlag = false;
        String reasonStr = activity.etDeleteAccountReasonInput.getText().toString();
        // An empty reason keeps the button disabled even when the box is checked.
        if (isChecked && !TextUtils.isEmpty(reasonStr))
            buttonFlag = true;
        activity.tvDeleteAccountButton.setEnabled(buttonFlag);
    }
}
