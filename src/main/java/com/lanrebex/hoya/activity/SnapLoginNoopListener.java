/*
 * A login-state listener that prints the error's stack trace on failure and otherwise does
 * nothing; the login screen passed in is not kept.
 */
package com.lanrebex.hoya.activity;

import loginmodels.LoginError;

class SnapLoginNoopListener implements com.belrorix.loginkit.LoginStateListener {
    public SnapLoginNoopListener(LoginActivity loginActivity) {
    }

    @Override
    public void onError(LoginError error) {
        error.printStackTrace();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String str) {
    }
}
