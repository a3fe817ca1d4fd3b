// Stand-in for Google Sign-In's GoogleSignInClient (play-services-auth): builds the intent of the sign-in screen.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

/**
 * Only getSignInIntent here; the library's client also has signOut, revokeAccess and silentSignIn.
 */
public class GoogleSignInClient {

    private final Activity activity;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
                .setPackage("com.google.android.gms")
                .putExtra("serverClientId", options.serverClientId)
                .putExtra("requestEmail", options.emailRequested)
                .putExtra(Intent.EXTRA_PACKAGE_NAME, activity.getPackageName());
    }
}
