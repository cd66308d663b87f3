/*
 * Writes debug messages to logcat under the tag "BBW"; d and log only forward to debug.
 */
package unnamed;

import android.util.Log;

/** Debug logging under the app's tag. */
public class AppLog {
    public static void debug(String message) {
        Log.d("BBW", message);
    }

    public static void d(String message) {
        debug(message);
    }

    public static void log(String message) {
        debug(message);
    }
}
