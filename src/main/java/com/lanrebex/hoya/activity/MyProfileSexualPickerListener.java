/*
 * Wires the custom layout of the sexual orientation picker. Finish makes the picker return its
 * selection and then closes it, and Cancel closes it without returning data.
 */
package com.lanrebex.hoya.activity;

import android.view.View;
import android.widget.TextView;

import com.lanrebex.hoya.R;

import picker.CustomLayoutListener;

class MyProfileSexualPickerListener implements CustomLayoutListener {

	private final MyProfileActivity activity;

	public MyProfileSexualPickerListener(MyProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void customLayout(View v) {
		// These ids belong to this picker's layout, unlike the birthday pickers, which use
		// tv_finish and tv_cancel.
		TextView tvFinish = v.findViewById(R.id.tv_sexual_picker_finish);
		TextView tvCancel = v.findViewById(R.id.tv_sexual_picker_cancel);

		tvFinish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.sexualOrientationPicker.returnData();
				activity.sexualOrientationPicker.dismiss();
			}
		});
		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.sexualOrientationPicker.dismiss();
			}
		});
	}
}
