/*
 * Acts as a lazily run factory bound to one activity, where invoke() does one thing chosen by the
 * mode fixed at construction. Mode 0 reports the activity as fully drawn. Modes 1 to 3 build
 * helper objects from the activity. Any other mode builds a BackDispatcher and attaches it to the
 * activity lifecycle.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityLazyInit implements Function0<Object> {
    public final int mode;
    public final ComponentActivity activity;

    public ActivityLazyInit(ComponentActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ComponentActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                activity.reportFullyDrawn();
                return Unit.INSTANCE;
            }
            case 1:
                // The queue runs on the activity's main-thread executor and is handed a mode-0
                // instance, whose invoke() calls reportFullyDrawn() on this same activity.
                return new SerialTaskQueue(ContextCompat.getMainExecutor(activity), new ActivityLazyInit(activity, 0));
            case 2: {
                return new NavigationInput();
            }
            case 3: {
                // getIntent() may be null; in that case the factory gets null extras instead of
                // failing.
                return new SavedStateFactory(activity.getApplication(), activity,
                        activity.getIntent() != null ? activity.getIntent().getExtras() : null);
            }
            default: {
                BackDispatcher dispatcher = new BackDispatcher(new ActivityAction(activity, 0));
                // Below API 33 the dispatcher is returned with no lifecycle observer added.
                if (Build.VERSION.SDK_INT >= 33) {
                    // The lifecycle registration has to happen on the main thread.
                    if (!DefaultTypes.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                        // Off the main thread, the registration is posted to the main looper and
                        // the dispatcher is returned before it has run.
                        new Handler(Looper.getMainLooper()).post(new DispatchRunnable2(23, activity, dispatcher));
                    } else {
                        activity.getLifecycle().addObserver(new BackDispatcherObserver(0, dispatcher, activity));
                    }
                }
                return dispatcher;
            }
        }
    }
}
