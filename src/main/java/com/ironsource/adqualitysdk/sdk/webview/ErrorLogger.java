package com.ironsource.adqualitysdk.sdk.webview;

import android.util.Log;

/** Logs a caught error of the hook: as an error when fatal, else as a warning. */
final class ErrorLogger {
    static void log(String tag, String message, Exception error, boolean fatal) {
        report(tag, message, error, fatal);
    }

    /**
     * The message and the stack trace go out as one log entry, at ERROR when fatal and at WARN
     * otherwise.
     */
    static void report(String tag, String message, Throwable error, boolean fatal) {
        Log.println(fatal ? Log.ERROR : Log.WARN, tag, message + '\n' + Log.getStackTraceString(error));
    }
}
