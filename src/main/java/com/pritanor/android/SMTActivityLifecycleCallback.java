/*
 * Keeps one shared count of started activities. The count rises on each start and falls on each
 * stop, and the app counts as in the foreground while it is above zero. The counting methods are
 * synchronized on the single instance, so the callbacks and isAppInForeground see one value.
 */
package com.pritanor.android;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Counts the app's started activities, so the SDK knows whether the app is in the foreground. */
public class SMTActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {

    private static final SMTActivityLifecycleCallback instance = new SMTActivityLifecycleCallback();
    private int startedActivities;

    /**
     * Private, so the object from getInstance is the only counter.
     */
    private SMTActivityLifecycleCallback() {
    }

    public static SMTActivityLifecycleCallback getInstance() {
        return instance;
    }

    public synchronized boolean isAppInForeground() {
        return startedActivities > 0;
    }

    @Override
    public synchronized void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    @Override
    public synchronized void onActivityStopped(Activity activity) {
        // The guard keeps the count at zero or above when a stop arrives without a matching start,
        // for example from an activity started before this callback began counting.
        if (startedActivities > 0) startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
