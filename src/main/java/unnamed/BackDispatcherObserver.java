/*
 * On ON_CREATE only, hands the activity's platform back-invoked dispatcher to the BackDispatcher,
 * so system back events reach the OnBackPressedDispatcher callbacks. Every other lifecycle event
 * is ignored.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** Kind 0: once the activity is created, its platform back events go to the back dispatcher. */
public final class BackDispatcherObserver implements LifecycleEventObserver {
    public final int kind;
    public final BackDispatcher dispatcher;
    public final ComponentActivity activity;

    public BackDispatcherObserver(int kind, BackDispatcher dispatcher, ComponentActivity activity) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.activity = activity;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            // getOnBackInvokedDispatcher exists only from API 33, so this must run on such
            // devices.
            this.dispatcher.setOnBackInvokedDispatcher(this.activity.getOnBackInvokedDispatcher());
        }
    }
}
