/*
 * Ignores both outcomes of a request made from VerificationCodeActivity; the activity argument is
 * not stored, so no state changes.
 */
package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.net.listener.BaseListener;

class NoOpVerificationListener implements BaseListener {
    public NoOpVerificationListener(VerificationCodeActivity activity) {}

    @Override
    public final void onSuccess() {}

    @Override
    public final void onFailed(String errorCode, String errorMsg) {}
}
