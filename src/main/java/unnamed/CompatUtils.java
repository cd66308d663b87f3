/*
 * Collects static one-call wrappers for newer platform APIs: sending a broadcast with an options
 * bundle, allowing a background activity start for a pending intent, and attaching a context to an
 * AudioTrack builder.
 */
package unnamed;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.os.Bundle;

public abstract class CompatUtils {
    public static void sendBroadcastWithOptions(Context context, Intent intent, Bundle options) {
        // A null permission means receivers need no permission.
        context.sendBroadcast(intent, null, options);
    }

    public static ActivityOptions allowBackgroundActivityStart(ActivityOptions activityOptions) {
        return activityOptions.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }

    public static void setBuilderContext(AudioTrack.Builder builder, Context context) {
        builder.setContext(context);
    }
}
