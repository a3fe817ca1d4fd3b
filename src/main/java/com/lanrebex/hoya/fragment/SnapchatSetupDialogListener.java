package com.lanrebex.hoya.fragment;

import android.os.Bundle;

import com.lanrebex.hoya.activity.SetSnapchatActivity;

import callbacks.DialogConfirmListener;

/**
 * Listener object bound to {@link HmuFragment}.
 * <p>
 * Dialog confirmation listener for the Snapchat setup tips.
 */
class SnapchatSetupDialogListener implements DialogConfirmListener {
    public final HmuFragment fragment;

    public SnapchatSetupDialogListener(HmuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEdit", true);
        fragment.startActivityWithExtras(bundle, SetSnapchatActivity.class);
    }

    /**
     * Declining takes no action, so a later click shows the dialog again while the account is
     * still empty.
     */
    @Override
    public final void onCancel() {
    }
}
