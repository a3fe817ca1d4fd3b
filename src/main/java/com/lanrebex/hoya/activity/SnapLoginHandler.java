package com.lanrebex.hoya.activity;

import snaperror.SnapLoginError;

/**
 * Both onStart and b ignore their input. Only onSuccess leads on to binding.
 */
class SnapLoginHandler implements com.belrorix.loginkit.d_2 {
    public final AccountsActivity activity;

    public SnapLoginHandler(AccountsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {}

    @Override
    public final void onSuccess(String authCode) {
        com.belrorix.loginkit.g_2.a_2 meQueryBuilder = new com.belrorix.loginkit.g_2.a_2(null);
        meQueryBuilder.b = true;
        com.belrorix.loginkit.g_2 meQuery = meQueryBuilder.a();
        // The auth code goes to SnapBindingListener, which sends it with the access token it gets
        // back.
        activity.snapLoginProvider.f(meQuery, new SnapBindingListener(activity, authCode));
    }

    @Override
    public final void b(SnapLoginError error) {}
}
