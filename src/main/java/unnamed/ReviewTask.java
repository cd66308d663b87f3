/*
 * Opens this app's own page through a market-scheme view intent started from the stored context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens the app's store page so the user can review it. */
public final class ReviewTask {
    public final Context context;
    public final byte kind;

    public ReviewTask(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    public void start() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // Needed when the context is not an activity, such as an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
