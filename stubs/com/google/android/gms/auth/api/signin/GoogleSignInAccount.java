// Stand-in for Google Sign-In's GoogleSignInAccount (play-services-auth): the signed-in user's id and ID token.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    private final String id;
    private final String idToken;

    /** For a test: the account the sign-in screen hands back (see GoogleSignIn.setTestAccount). */
    public GoogleSignInAccount(String id, String idToken) {
        this.id = id;
        this.idToken = idToken;
    }

    public String getId() {
        return id;
    }

    public String getIdToken() {
        return idToken;
    }
}
