/*
 * Fans login-stage events out to two listener sets: start listeners hear only the start, and state
 * listeners hear success, failure and logout. Each on* method posts one task to the main looper,
 * and that task calls every listener then registered. Callers may therefore use any thread, while
 * listeners always run on the main thread.
 */
package com.belrorix.corekit.controller;

import android.os.Handler;
import android.os.Looper;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Hands the stages of the Snap login to the registered listeners, on the main thread.
 */
public class LoginStateController {

    public interface OnLoginStartListener {
        void notifyStart();
    }

    public interface OnLoginStateChangedListener {
        /** The login succeeded: the access token can be read. */
        void fetchAccessToken();

        void notifyLoggedOut();

        void onAuthorizationFailed();
    }

    /**
     * Copy-on-write sets let a listener be added while a posted loop is iterating, without
     * ConcurrentModificationException; the running loop keeps its snapshot.
     */
    private final Set<OnLoginStartListener> startListeners = new CopyOnWriteArraySet<>();
    private final Set<OnLoginStateChangedListener> stateListeners = new CopyOnWriteArraySet<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * A listener added again is kept once.
     */
    public void addOnLoginStartListener(OnLoginStartListener listener) {
        startListeners.add(listener);
    }

    public void addOnLoginStateChangedListener(OnLoginStateChangedListener listener) {
        stateListeners.add(listener);
    }

    public void onLoginStarted() {
        // The set is read when the task runs, not when it is posted, so a listener added in
        // between is still called.
        mainHandler.post(() -> {
            for (OnLoginStartListener listener : startListeners) {
                listener.notifyStart();
            }
        });
    }

    public void onLoginSucceeded() {
        mainHandler.post(() -> {
            for (OnLoginStateChangedListener listener : stateListeners) {
                listener.fetchAccessToken();
            }
        });
    }

    public void onLoginFailed() {
        mainHandler.post(() -> {
            for (OnLoginStateChangedListener listener : stateListeners) {
                listener.onAuthorizationFailed();
            }
        });
    }

    public void onLogout() {
        mainHandler.post(() -> {
            for (OnLoginStateChangedListener listener : stateListeners) {
                listener.notifyLoggedOut();
            }
        });
    }
}
