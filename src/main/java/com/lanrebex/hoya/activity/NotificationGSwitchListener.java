/*
 * Maps the switch state to 1 or 0 in the activity's newFollow setting and saves the settings at
 * once. Each toggle therefore triggers its own save call.
 */
package com.lanrebex.hoya.activity;

import android.widget.CompoundButton;

public final class NotificationGSwitchListener implements
    CompoundButton.OnCheckedChangeListener {
    public final NotificationsActivity activity;

    public NotificationGSwitchListener(NotificationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView,
                                       boolean isChecked) {
        activity.newFollow = isChecked ? 1 : 0;
        activity.saveSettings();
    }
}
