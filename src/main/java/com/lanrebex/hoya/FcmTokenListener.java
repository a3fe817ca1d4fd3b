/*
 * Handles the result of an FCM registration-token request. On success it stores the token both in
 * SPUtil and on PushTokenManager; on failure it logs a warning.
 */
package com.lanrebex.hoya;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.lanrebex.hoya.push.PushTokenManager;
import com.lanrebex.hoya.utils.SPUtil;

class FcmTokenListener implements OnCompleteListener<String> {
    public FcmTokenListener(HoyaApp hoyaApp) {
    }

    @Override
    public void onComplete(Task<String> task) {
        // A failed task returns early, leaving any previously stored token in place.
        if (!task.isSuccessful()) {
            Log.w("HoyaApp", "Fetching FCM registration token failed", task.getException());
            return;
        }
        // Get new FCM registration token
        String token = task.getResult();
        SPUtil.getInstance().setFcmToken(token);
        PushTokenManager.getInstance().fcmToken = token;
    }
}
