package com.lanrebex.hoya.activity;

import snaplogin.LoginError;

/**
 * Only the error path acts, printing its stack trace; start and success are ignored.
 */
class SnapLoginNoopListener implements com.belrorix.loginkit.d_2 {
    public SnapLoginNoopListener(LoginActivity loginActivity) {
    }

    @Override
    public void b(LoginError error) {
        error.printStackTrace();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String str) {
    }
}
