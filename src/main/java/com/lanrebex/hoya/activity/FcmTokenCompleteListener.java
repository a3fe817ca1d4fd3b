/*
 * Receives the result of fetching the FCM registration token. On failure it logs a warning with
 * the exception and stops. On success it saves the token in preferences, sets it on
 * PushTokenManager and then calls userClient with the app name.
 */
package com.lanrebex.hoya.activity;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.net.HttpManager;
import com.lanrebex.hoya.push.PushTokenManager;
import com.lanrebex.hoya.utils.SPUtil;

class FcmTokenCompleteListener implements OnCompleteListener<String> {

	private final MainActivity activity;

	public FcmTokenCompleteListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(Task<String> task) {
		if (!task.isSuccessful()) {
			task.getException().getMessage();
			Log.w("Hoya", "Fetching FCM registration token failed", task.getException());
			return;
		}
		String token = task.getResult();
		SPUtil.getInstance().setFcmToken(token);

		PushTokenManager.getInstance().fcmToken = token;
		HttpManager.getInstance().userClient(activity.getString(R.string.app_name));
	}
}
