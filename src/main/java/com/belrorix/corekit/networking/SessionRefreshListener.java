package com.belrorix.corekit.networking;

/**
 * Hears the outcome of a session refresh.
 */
public interface SessionRefreshListener {

    void onSuccess(String accessToken);

    void onError(SessionRefreshError error);
}
