/*
 * When the dialog is confirmed, opens SetSnapchatActivity with isEdit set to true in its bundle;
 * cancelling does nothing.
 */
package com.lanrebex.hoya.activity;

import android.os.Bundle;

import callbacks.DialogConfirmListener;

class EditProfileDialogListener implements DialogConfirmListener {
    
	private final PersonalHomepageActivity activity;

	public EditProfileDialogListener(PersonalHomepageActivity activity) {
		this.activity = activity;
	}
    
	@Override
	public void onConfirm() {
		Bundle bundle = new Bundle();
		bundle.putBoolean("isEdit", true);
		activity.startActivityWithBundle(bundle, SetSnapchatActivity.class);
	}

	@Override
	public void onCancel() {

	}
}
