/*
 * Binds the Finish and Cancel buttons of the birthday date picker layout. Finish returns the
 * picked date through datePicker before closing it, and Cancel closes it without returning
 * anything.
 */
package com.lanrebex.hoya.activity;

import android.view.View;
import android.widget.TextView;

import com.lanrebex.hoya.R;

import picker.CustomLayoutListener;

class SetBirthdayPickerListener implements CustomLayoutListener {

	private final SetBirthdayActivity activity;

	public SetBirthdayPickerListener(SetBirthdayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void customLayout(View v) {
		TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
		TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);

		// datePicker is read when a button is clicked, not when the layout is bound.
		tvFinish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.datePicker.returnData();
				activity.datePicker.dismiss();
			}
		});
		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.datePicker.dismiss();
			}
		});
	}
}
