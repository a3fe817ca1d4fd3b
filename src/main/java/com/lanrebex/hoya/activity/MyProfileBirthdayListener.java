/*
 * Sends a picked birthday to the server as a yyyy-MM-dd string after showing the loading dialog.
 * The activity's userInfoListener handles the reply.
 */
package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.net.HttpManager;
import com.lanrebex.hoya.utils.TimeUtil;
import datepicker.DateSelectListener;

import java.util.Date;

class MyProfileBirthdayListener implements DateSelectListener {
    private final MyProfileActivity activity;

    public MyProfileBirthdayListener(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(Date date) {
        LoadingDialog.show(activity);
        // With yyyy-MM-dd, 5 March 1990 is sent as 1990-03-05.
        HttpManager.getInstance().updateBirthday(TimeUtil.formatDate("yyyy-MM-dd", date),
                activity.userInfoListener);
    }
}
