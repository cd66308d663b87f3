package unnamed;

import android.util.Log;

/** Reports errors that the code carries on past. */
public final class ErrorReporter {
    public static void report(Throwable error) {
        Log.e("ErrorReporter", "unexpected error", error);
    }
}
