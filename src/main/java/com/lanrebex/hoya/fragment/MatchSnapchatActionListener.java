/*
 * Confirm callback for a dialog on the match screen. Confirming opens SetSnapchatActivity with the
 * isEdit extra set to true; cancelling does nothing.
 */
package com.lanrebex.hoya.fragment;

import android.os.Bundle;

import com.lanrebex.hoya.activity.SetSnapchatActivity;

import callbacks.DialogConfirmListener;

class MatchSnapchatActionListener implements DialogConfirmListener {
    public final MatchFragment fragment;

    public MatchSnapchatActionListener(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEdit", true);
        fragment.startActivityWithExtras(bundle, SetSnapchatActivity.class);
    }

    @Override
    public final void onCancel() {

    }
}
