package unnamed;

import android.content.Context;

/** The subscription check at home start (the billing connection and purchase query are the subscription screen's). */
public class BillingManager {
    public final Context context;
    public final Object listener;

    public BillingManager(Context context, Object listener) {
        this.context = context;
        this.listener = listener;
    }
}
