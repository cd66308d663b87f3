package com.ironsource.adqualitysdk.sdk.webview;

/** Shared working state of the pair-substitution string decoding in WebViewHook and UrlLoader. */
final class CharState {
    /**
     * Callers hold this lock around the fields below, which every decode shares.
     */
    static final Object lock = new Object();
    static int index;
    static int first;
    static int second;
    static int q1;
    static int r1;
    static int q2;
    static int r2;
}
