package com.ironsource.adqualitysdk.sdk.webview;

/** Shared working state of AsyncStorage's string decoding. */
final class ByteState {
    /**
     * Callers hold this lock while using index, which every decode shares.
     */
    static final Object lock = new Object();
    static int index;
}
