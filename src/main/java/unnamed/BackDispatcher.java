package unnamed;

import android.window.OnBackInvokedDispatcher;

import androidx.activity.OnBackPressedDispatcher;

/** An activity's back dispatcher: the served OnBackPressedDispatcher, fed by the platform back events on API 33+. */
public final class BackDispatcher {
    public final OnBackPressedDispatcher dispatcher;

    public BackDispatcher(Runnable fallback) {
        this.dispatcher = new OnBackPressedDispatcher(fallback);
    }

    public void setOnBackInvokedDispatcher(OnBackInvokedDispatcher invokedDispatcher) {
        // Needs API 33. Every platform back event goes to onBackPressed, so the fallback runs when
        // no callback takes it. A second call registers a second callback.
        invokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, this.dispatcher::onBackPressed);
    }
}
