package com.ironsource.adqualitysdk.sdk.webview;

/**
 * Shared working state of WebViewClientDetector's block decoding. The key schedule and the round
 * function belong to the hidden string tables, which are kept empty here (the key table
 * is zeros): expandKeys leaves the keys as they are and mix hands its word back, so nothing is
 * decoded.
 */
final class KeyStreamCipher {
    /**
     * Held while using index, high and low, which are static and shared by every caller.
     */
    static final Object LOCK = new Object();
    static int index;
    static int high;
    static int low;

    static void expandKeys(int[] keys) {
    }

    static int mix(int word) {
        return word;
    }
}
