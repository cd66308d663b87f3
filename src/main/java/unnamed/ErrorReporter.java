package unnamed;

import android.util.Log;

import java.util.HashSet;
import java.util.NoSuchElementException;

/**
 * Reports errors that the caller goes on from. An instance is FiveAd's error reporter, a
 * subscriber of its task hub (TaskRunnable 3 hands it load failures).
 */
public class ErrorReporter implements com.five_corp.ad.internal.hub.global.c {
    public final Object lock = new Object();
    public ReportingState state;
    public final HashSet<Object> ignoredCodes = new HashSet<>();
    public TaskHub hub;
    public ReportSink sink;
    public ReportConfig config;

    /** One FiveAd error event: logged. */
    public void report(ErrorEvent event) {
        // The error's text is the message and its stack is logged with it; a null error logs
        // "null".
        Log.e("FiveAd", String.valueOf(event.error), event.error);
    }

    public static void logException(Throwable e) {
        Log.e("ErrorReporter", "caught", e);
    }

    public static void report(String message) {
        Log.e("ErrorReporter", message);
    }

    /** What the APS SDK reports: logged. */
    public static void report(int severity, int type, String message, Throwable error) {
        // severity and type are dropped; only message and error reach the log.
        Log.e("APS", message, error);
    }

    public static void report(Throwable error) {
        Log.e("ErrorReporter", "unexpected error", error);
    }

    /** Fails a next() that has no element left to give. */
    public static void unreachable() {
        // Always throws, so code after a call to it never runs.
        throw new NoSuchElementException();
    }
}
