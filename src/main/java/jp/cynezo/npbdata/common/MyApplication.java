/*
 * Registers itself for per-activity callbacks and for the process-wide lifecycle, and
 * activityTracker connects the two. onActivityStarted stores the started activity, and onStart
 * reads it back to run a PitcherStore job for that activity. onCreate starts a first PitcherStore
 * job built on the application itself.
 */
package jp.cynezo.npbdata.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.lang.ref.WeakReference;

import unnamed.ActivityTracker;
import unnamed.MultiFunction;
import unnamed.PitcherStore;
import unnamed.ErrorCallback;

/**
 * Tracks the most recently started activity and starts PitcherStore work at launch and again when
 * the process comes to the foreground (onStart).
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    public static final int INITIAL_VALUE;
    public ActivityTracker activityTracker;

    static {
        INITIAL_VALUE = 0;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        activityTracker = new ActivityTracker(getApplicationContext());
        new PitcherStore(this).runAsync(new MultiFunction(2), null);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Kept as a WeakReference so the tracker does not keep a finished activity alive. Nothing
        // clears it on stop or destroy, so it holds the last activity started.
        if (activityTracker != null)
            activityTracker.currentActivity = new WeakReference<>(activity);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        if (activityTracker != null) {
            // Reads the activity stored by onActivityStarted, so the job runs against whichever
            // activity was started most recently.
            Activity activity = (Activity) activityTracker.currentActivity.get();
            new PitcherStore(activity).runAsync(null, new ErrorCallback(this, 2));
        }
    }
}
