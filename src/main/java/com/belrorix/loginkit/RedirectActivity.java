package com.belrorix.loginkit;

import android.app.Activity;
import android.os.Bundle;

import com.belrorix.loginkit.internal.LoginManager;

/**
 * Receives the consent step's redirect to the app's redirect URI (the manifest's intent filter)
 * and hands it to the login kit, then closes.
 */
public final class RedirectActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((LoginManager) SnapLoginProvider.get(this)).finishTokenGrant(getIntent().getData());
        finish();
    }
}
