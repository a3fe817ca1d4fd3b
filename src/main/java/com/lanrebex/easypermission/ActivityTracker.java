/*
 * Keeps a process-wide record of the activity most recently created, started or resumed. register
 * must be called with the Application before currentActivityRef holds anything. It stores the
 * application, initialises MMKV storage and installs the lifecycle callbacks that update the
 * reference. Readers reach the activity through the weak reference, whose get() may return null.
 */
package com.lanrebex.easypermission;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.lang.ref.WeakReference;

public class ActivityTracker {
    /**
     * volatile is required for the double-checked locking in getInstance, so no thread sees a
     * partly built instance.
     */
    public static volatile ActivityTracker instance;
    /**
     * Weak, so the tracker never keeps an activity alive by itself. volatile makes a write from a
     * lifecycle callback visible to readers on any thread.
     */
    public volatile WeakReference<Activity> currentActivityRef;
    public Application application;

    private ActivityTracker() {
    }

    /**
     * Lazily creates the single instance. The second null check inside the lock stops two threads
     * that both saw null from each creating one.
     */
    public static ActivityTracker getInstance() {
        if (instance == null) {
            synchronized (ActivityTracker.class) {
                if (instance == null) {
                    instance = new ActivityTracker();
                }
            }
        }
        return instance;
    }


    public final void register(Application _application) {
        this.application = _application;

        // MMKV has to be initialised with a context before any MMKV instance is used, so this runs
        // ahead of the callbacks.
        MMKV.initialize(application.getApplicationContext());

        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                TextUtils.isEmpty(activity.getLocalClassName() + ":Created");
                // Created, started and resumed each overwrite the reference, so the latest of
                // these events wins; pause, stop and destroy leave it unchanged.
                currentActivityRef = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                TextUtils.isEmpty(activity.getLocalClassName() + ":Started");
                currentActivityRef = new WeakReference<>(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                TextUtils.isEmpty(activity.getLocalClassName() + ":Resumed");
                currentActivityRef = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                TextUtils.isEmpty(activity.getLocalClassName() + ":Paused");
            }

            @Override
            public void onActivityStopped(Activity activity) {
                TextUtils.isEmpty(activity.getLocalClassName() + ":Stopped");
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                TextUtils.isEmpty(activity.getLocalClassName() + ":SaveInstanceState");
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // The reference is not cleared here; being weak, it lets the destroyed activity be
                // collected, after which get() returns null.
                TextUtils.isEmpty(activity.getLocalClassName() + ":Destroyed");
            }

        });
    }

}
