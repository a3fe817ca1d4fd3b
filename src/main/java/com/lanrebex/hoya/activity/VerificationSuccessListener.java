/*
 * Handles the result of confirming a verification code for a phone update. Success hides the
 * loading view, closes the phone update screens through HoyaApp.finishUpdatePhoneActivities and
 * finishes this activity. Failure hides the loader, clears isRequesting and shows the error.
 */
package com.lanrebex.hoya.activity;

import android.view.View;

import com.lanrebex.hoya.HoyaApp;
import com.lanrebex.hoya.net.listener.BaseListener;
import com.lanrebex.hoya.utils.ToastUtil;

class VerificationSuccessListener implements BaseListener {
    public final VerificationCodeActivity activity;

    public VerificationSuccessListener(VerificationCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        activity.mlLoginLoading.setVisibility(View.GONE);
        HoyaApp.finishUpdatePhoneActivities();
        activity.finish();
    }

    @Override
    public final void onFailed(String errorCode, String errorMsg) {
        activity.mlLoginLoading.setVisibility(View.GONE);
        activity.isRequesting = false;
        ToastUtil.shortToast(errorMsg);
    }
}
