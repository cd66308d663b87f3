package unnamed;

import android.util.Log;

/** okhttp Platform log: level is an android.util.Log priority (4 info, 5 warn). */
public final class OkHttpLog {
    public static void log(String message, int level, Throwable t) {
        // A throwable's stack trace follows the message on a new line in the same log entry.
        Log.println(level, "OkHttp", t == null ? message : message + '\n' + Log.getStackTraceString(t));
    }
}
