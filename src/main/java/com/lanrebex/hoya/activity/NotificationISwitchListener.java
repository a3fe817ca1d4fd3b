/*
 * Maps the switch state to 1 or 0 in the activity's whoLikesMe setting and saves all settings
 * immediately on each toggle.
 */
package com.lanrebex.hoya.activity;

import android.widget.CompoundButton;

public final class NotificationISwitchListener implements
	CompoundButton.OnCheckedChangeListener {
	public final NotificationsActivity activity;

	public NotificationISwitchListener(NotificationsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
									   boolean isChecked) {
		activity.whoLikesMe = isChecked ? 1 : 0;
		activity.saveSettings();
	}
}
