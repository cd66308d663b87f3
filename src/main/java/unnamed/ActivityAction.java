package unnamed;

import androidx.activity.ComponentActivity;

/** Kind 0: the back fallback that closes the activity when no callback takes the back press. */
public final class ActivityAction implements Runnable {
    public final ComponentActivity activity;
    public final int kind;

    public ActivityAction(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Every kind finishes the activity, so back leaves this screen instead of returning to an
        // earlier state.
        this.activity.finish();
    }
}
