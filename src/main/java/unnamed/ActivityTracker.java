package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

/** The last started activity of the app. */
public final class ActivityTracker {
    public final Context context;
    /**
     * Weak, so a tracked activity can still be collected. It starts out holding null, so readers
     * must handle a cleared reference.
     */
    public WeakReference currentActivity = new WeakReference<>(null);

    public ActivityTracker(Context context) {
        this.context = context;
    }
}
