/*
 * Reacts to the Snapchat login flow on AccountsActivity. After a successful login it requests the
 * user's profile and hands the result to SnapBindingListener along with the code from login. Start
 * and error events are ignored.
 */
package com.lanrebex.hoya.activity;

import loginmodels.LoginError;

class SnapLoginHandler implements com.belrorix.loginkit.LoginStateListener {
    public final AccountsActivity activity;

    public SnapLoginHandler(AccountsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {}

    @Override
    public final void onSuccess(String authCode) {
        com.belrorix.loginkit.MeQuery.MeQueryBuilder meQueryBuilder = new com.belrorix.loginkit.MeQuery.MeQueryBuilder();
        // Only the external id is requested, which is the one profile field SnapBindingListener
        // reads.
        meQueryBuilder.externalId = true;
        com.belrorix.loginkit.MeQuery meQuery = meQueryBuilder.build();
        // The access token goes to SnapBindingListener, which sends it with the external id it
        // gets back.
        activity.snapLoginProvider.authorize(meQuery, new SnapBindingListener(activity, authCode));
    }

    @Override
    public final void onError(LoginError error) {}
}
