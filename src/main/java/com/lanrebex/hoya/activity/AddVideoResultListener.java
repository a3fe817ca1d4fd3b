/*
 * Reports the outcome of the add-video request. Success closes the activity with RESULT_OK and an
 * empty intent, so the launching screen gets a positive result. Failure only shows the server
 * message and leaves the screen open.
 */
package com.lanrebex.hoya.activity;

import android.app.Activity;
import android.content.Intent;

import com.lanrebex.hoya.net.listener.BaseListener;
import com.lanrebex.hoya.utils.ToastUtil;

class AddVideoResultListener implements BaseListener {
    public final AddVideoActivity activity;

    public AddVideoResultListener(AddVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        Intent intent = new Intent();
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onFailed(String code, String msg) {
        ToastUtil.shortToast(msg);
    }
}
