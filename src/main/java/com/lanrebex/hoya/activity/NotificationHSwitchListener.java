/*
 * Maps the switch state to 1 or 0 in the activity's ratings setting and saves the settings at
 * once. Each toggle therefore triggers its own save call.
 */
package com.lanrebex.hoya.activity;

import android.widget.CompoundButton;

public final class NotificationHSwitchListener implements
    CompoundButton.OnCheckedChangeListener {
    public final NotificationsActivity activity;

    public NotificationHSwitchListener(NotificationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView,
                                       boolean isChecked) {
        activity.ratings = isChecked ? 1 : 0;
        activity.saveSettings();
    }
}
