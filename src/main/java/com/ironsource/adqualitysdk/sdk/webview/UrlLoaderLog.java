/*
 * Sends the loader's lines to logcat: warnings at WARN level and messages at INFO level.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.util.Log;

/** The loader's log lines. */
final class UrlLoaderLog {
    static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }

    static void logMessage(String tag, String message) {
        Log.i(tag, message);
    }
}
