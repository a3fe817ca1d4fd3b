/*
 * Stores the picked birthday on the activity, shows it in the input field in the form Mar 05,
 * 1990, and enables the finish button.
 */
package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.utils.TimeUtil;
import datepicker.DateSelectListener;

import java.util.Date;

class SetBirthdayDateListener implements DateSelectListener {
    private final SetBirthdayActivity activity;

    public SetBirthdayDateListener(SetBirthdayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(Date date) {
        activity.birthday = date;
        activity.tvSetBirthdayInput.setText(TimeUtil.formatDate("MMM dd, yyyy", date));
        activity.tvSetBirthdayFinish.setEnabled(true);
    }
}
