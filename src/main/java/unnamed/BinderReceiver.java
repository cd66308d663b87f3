/*
 * Turns every broadcast it receives into a refresh of its binder, whatever the intent holds.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Kind 0: each broadcast makes the binder refresh. */
public final class BinderReceiver extends BroadcastReceiver {
    public final BroadcastReceiverBinder binder;
    public final int kind;

    public BinderReceiver(BroadcastReceiverBinder binder, int kind) {
        this.binder = binder;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The context and intent are not read.
        this.binder.refresh();
    }
}
