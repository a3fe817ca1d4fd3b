/*
 * On each toggle of the time-period switch, stores notificationSetting as 1 or 0, enables or
 * disables the start and end time fields to match, and saves the settings.
 */
package com.lanrebex.hoya.activity;

import android.widget.CompoundButton;

// notifications_activity - 时间段开关
public final class NotificationsTimeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final NotificationsActivity activity;

    public NotificationsTimeSwitchListener(NotificationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.notificationSetting = isChecked ? 1 : 0;
        activity.tvStartTime.setEnabled(isChecked);
        activity.tvEndTime.setEnabled(isChecked);
        activity.saveSettings();
    }
}
