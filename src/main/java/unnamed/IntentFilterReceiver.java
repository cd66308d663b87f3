package unnamed;

import android.content.Context;

/**
 * Binds a broadcast receiver for the given class.
 */
public final class IntentFilterReceiver extends BroadcastReceiverBinder {
    public IntentFilterReceiver(Context context, Class clazz) {
        super(context, clazz);
    }
}
