package com.ironsource.adqualitysdk.sdk.webview;

import android.os.Handler;
import android.os.Looper;

/** Hands results back on the main thread. */
final class Dispatcher {
    /**
     * Returns at once; the task runs later on the main looper.
     */
    static void dispatch(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
