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

    /** What the APS SDK reports: logged. */
    public static void report(int severity, int type, String message, Throwable error) {
        Log.e("APS", message, error);
    }

    public static void report(Throwable error) {
        Log.e("ErrorReporter", "unexpected error", error);
    }

    /** Fails a next() that has no element left to give. */
    public static void unreachable() {
        throw new NoSuchElementException();
    }
}
