package unnamed;

import android.content.Context;
import android.content.IntentFilter;

/**
 * Binds a broadcast receiver for the given class.
 */
public final class IntentFilterReceiver extends BroadcastReceiverBinder {
    public IntentFilterReceiver(Context context, Class clazz) {
        super(context, clazz);
    }

    /** A loader factory listens for no broadcasts, so nothing is ever registered. */
    @Override
    public IntentFilter createIntentFilter() {
        return new IntentFilter();
    }

    @Override
    public int getVersion() {
        return 0;
    }

    @Override
    public void refresh() {
    }
}
