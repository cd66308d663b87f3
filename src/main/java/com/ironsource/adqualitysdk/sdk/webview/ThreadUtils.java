/*
 * Runs the package's work on a cached thread pool, which reuses idle threads and adds threads when
 * all are busy, and gives the wall clock.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Background work of the package and its clock. */
final class ThreadUtils {
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    static void runAsync(Runnable task) {
        executor.execute(task);
    }

    static long now() {
        return System.currentTimeMillis();
    }
}
