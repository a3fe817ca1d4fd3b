/*
 * Wires the buttons of the birthday picker's custom layout. Finish makes the picker return its
 * data and then closes it, and Cancel only closes it.
 */
package com.lanrebex.hoya.activity;

import android.view.View;
import android.widget.TextView;

import com.lanrebex.hoya.R;

import picker.CustomLayoutListener;

class MyProfileSettingsPickerListener implements CustomLayoutListener {

	private final MyProfileActivity activity;

	public MyProfileSettingsPickerListener(MyProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void customLayout(View v) {
		// If the layout lacks these ids, findViewById returns null and setOnClickListener below
		// throws.
		TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
		TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);

		// birthdayPicker is read when a button is clicked, so the activity must set it first.
		tvFinish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.birthdayPicker.returnData();
				activity.birthdayPicker.dismiss();
			}
		});
		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.birthdayPicker.dismiss();
			}
		});
	}
}
