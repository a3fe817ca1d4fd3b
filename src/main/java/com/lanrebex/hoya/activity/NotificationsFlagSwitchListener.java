/*
 * Maps the notice-detail switch to the activity's showNoticeDetail flag as 1 or 0, and saves all
 * settings on every toggle.
 */
package com.lanrebex.hoya.activity;

import android.widget.CompoundButton;

public final class NotificationsFlagSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final NotificationsActivity activity;

    public NotificationsFlagSwitchListener(NotificationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.showNoticeDetail = isChecked ? 1 : 0;
        activity.saveSettings();
    }
}
