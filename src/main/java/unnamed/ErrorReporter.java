package unnamed;

import android.util.Log;

import java.util.NoSuchElementException;

/**
 * Reports errors that the caller goes on from.
 */
public final class ErrorReporter {

    public static void logException(Throwable e) {
        Log.e("ErrorReporter", "caught", e);
    }

    public static void report(String message) {
        Log.e("ErrorReporter", message);
    }

    /** Fails a next() that has no element left to give. */
    public static void unreachable() {
        throw new NoSuchElementException();
    }
}
