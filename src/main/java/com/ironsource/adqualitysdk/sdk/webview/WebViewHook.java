/*
 * Holds a WebView weakly and replaces its WebViewClient and WebChromeClient with holder objects.
 * Each holder wraps the client already set on the view together with one supplied by the caller.
 * wrapClient reads the current client through WebViewClientDetector, installs a
 * WebViewClientHolder, keeps it as the listener, and records in hooked whether the install
 * finished. getListener and isHooked expose that result. wrapChromeClient installs a
 * WebChromeClientHolder when the view already has a chrome client and logs any exception through
 * ErrorLogger. Both the view and the listener are weak references, so the hook keeps neither alive
 * and the getters can return null.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import unnamed.TextHelpers;

public final class WebViewHook {
    /**
     * Set inside wrapClient before setWebViewClient. If that call then throws, the listener stays
     * set while hooked is false.
     */
    private WeakReference<WebViewEvents.WebViewListener> listener;
    /**
     * Weak so the hook does not keep a destroyed WebView in memory.
     */
    private WeakReference<WebView> webViewRef;

    /**
     * True only after setWebViewClient returned normally in the last wrapClient call; false after
     * an exception or a collected view.
     */
    private boolean hooked;

    private static int stateIndex = 1;
    private static int tempIndex;
    /**
     * Table width for decodeString, splitting each character into row and column the same way as
     * UrlLoader does with width 6.
     */
    private static char key = '\005';
    private static char[] table = new char[]{};

    public WebViewHook(WebView webView) {
        this.webViewRef = new WeakReference<>(webView);
    }

    // Decodes a string pair by pair through the substitution table
    private static String decodeString(String s, int length, byte shift) {
        char[] source = s != null ? s.toCharArray() : null;

        String result;
        synchronized (CharState.lock) {
            char[] chars = table;
            char divisor = key;
            char[] decoded = new char[length];
            // An odd length decodes its last character alone by subtracting shift; the rest is
            // handled in pairs.
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (source[length] - shift);
            }
            // Lengths of zero or one skip the pair loop and return only what was already filled
            // in.
            if (length > 1) {
                CharState.index = 0;
                while (CharState.index < length) {
                    CharState.first = source[CharState.index];
                    CharState.second = source[CharState.index + 1];
                    if (CharState.first == CharState.second) {
                        decoded[CharState.index] = (char) (CharState.first - shift);
                        decoded[CharState.index + 1] = (char) (CharState.second - shift);
                    } else {
                        CharState.q1 = CharState.first / divisor;
                        CharState.r1 = CharState.first % divisor;
                        CharState.q2 = CharState.second / divisor;
                        CharState.r2 = CharState.second % divisor;
                        // Same column: both rows are moved through TextHelpers.modularOffset
                        // before the table lookup.
                        if (CharState.r1 == CharState.r2) {
                            CharState.q1 = TextHelpers.modularOffset(CharState.q1, divisor, 1, divisor);
                            CharState.q2 = TextHelpers.modularOffset(CharState.q2, divisor, 1, divisor);
                            decoded[CharState.index] = chars[CharState.r1 + (divisor * CharState.q1)];
                            decoded[CharState.index + 1] = chars[CharState.r2 + (divisor * CharState.q2)];
                        } else if (CharState.q1 == CharState.q2) {
                            CharState.r1 = TextHelpers.modularOffset(CharState.r1, divisor, 1, divisor);
                            CharState.r2 = TextHelpers.modularOffset(CharState.r2, divisor, 1, divisor);
                            decoded[CharState.index] = chars[CharState.r1 + (divisor * CharState.q1)];
                            decoded[CharState.index + 1] = chars[CharState.r2 + (divisor * CharState.q2)];
                        } else {
                            // Different row and column: each character takes the other's column in
                            // its own row.
                            decoded[CharState.index] = chars[(divisor * CharState.q1) + CharState.r2];
                            decoded[CharState.index + 1] = chars[(divisor * CharState.q2) + CharState.r1];
                        }
                    }
                    CharState.index += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }


    public final void wrapClient(WebViewClient webViewClient) {
        int i = tempIndex + 75;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            getWebView();
            throw null;
        }

        // If the view has been collected, nothing is wrapped and hooked is set to false.
        WebView webView = this.getWebView();
        if (webView != null) {
            try {
                // The holder keeps the client the view already had together with the new one, so
                // both are wrapped in one client.
                WebViewClientHolder holder = new WebViewClientHolder(WebViewClientDetector.getWebViewClient(webView), webViewClient);
                setListener(holder);
                webView.setWebViewClient(holder);
                hooked = true;
            } catch (Exception e) {
                String tag = decodeString("", 16 - (
                        TextUtils.indexOf("", "", 0, 0)),
                        (byte) (AndroidCharacter.getMirror('0') - 29)).intern();
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                ErrorLogger.log(tag, decodeString("", 26 - (packedPosition < 0 ? -1 : (packedPosition == 0 ? 0 : 1)),
                        (byte) ((zoomTimeout < 0 ? -1 : (zoomTimeout == 0 ? 0 : 1)) + 56)).intern(), e, false);
                hooked = false;
                return;
            }
            tempIndex = (stateIndex + 65) % 128;
        } else {
            this.hooked = false;
        }

    }

    public final void wrapChromeClient(WebChromeClient webChromeClient) {
        tempIndex = (stateIndex + 59) % 128;

        WebView webView = this.getWebView();
        if (webView != null) {
            int i = stateIndex + 125;
            tempIndex = i % 128;
            int parity = i % 2;

            Exception error;
            hook: {
                try {
                    if (parity == 0) {
                        WebChromeClient existing = WebViewClientDetector.getChromeClient(webView);
                        // With no existing chrome client nothing is installed and nothing is
                        // logged.
                        if (existing != null) {
                            WebChromeClientHolder holder = new WebChromeClientHolder(existing, webChromeClient);
                            weakRef(holder);
                            webView.setWebChromeClient(holder);
                        }
                        return;
                    }
                    WebViewClientDetector.getChromeClient(webView);
                } catch (Exception e) {
                    // An exception from reading or setting the chrome client is kept in error and
                    // logged below; hooked is not changed by this method.
                    error = e;
                    break hook;
                }
                try {
                    throw null;
                } catch (Exception e) {
                    error = e;
                }
            }

            int length = 16 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            long cpuTime = android.os.Process.getElapsedCpuTime();
            String tag = decodeString("", length,
                    (byte) (20 - (cpuTime < 0 ? -1 : (cpuTime == 0 ? 0 : 1)))).intern();
            String message = decodeString("", 29 - (
                    ViewConfiguration.getScrollDefaultDelay() >> 16),
                    (byte) (View.resolveSize(0, 0) + 10)).intern();
            ErrorLogger.log(tag, message, error, false);
        }

}
    /**
     * Only a weak reference is kept; the holder stays reachable because the WebView holds it as
     * its client.
     */
    private void setListener(WebViewEvents.WebViewListener webViewListener) {
        this.listener = new WeakReference<>(webViewListener);
        stateIndex = (tempIndex + 91) % 128;

    }

    /**
     * Returns null once the WebView has been garbage-collected.
     */
    public final WebView getWebView() {
        stateIndex = (tempIndex + 121) % 128;
        WebView webView = this.webViewRef.get();
        int i = stateIndex + 109;
        tempIndex = i % 128;
        if (i % 2 != 0) {
            int trap = 75 / 0;
        }
        return webView;
    }

    /**
     * Returns null if wrapClient never reached setListener or the holder has been collected.
     */
    public final WebViewEvents.WebViewListener getListener() {
        int i = stateIndex + 63;
        int next = i % 128;
        tempIndex = next;
        int parity = i % 2;
        Reference<WebViewEvents.WebViewListener> reference = this.listener;
        if (parity != 0) {
            throw null;
        }
        if (reference != null) {
            next += 107;
            stateIndex = next % 128;

            return reference.get();
        }

        return null;

    }

    /**
     * Reflects only the last wrapClient call; chrome client wrapping is not recorded here.
     */
    public final boolean isHooked() {
        int i = stateIndex;

        boolean result = hooked;
        tempIndex = (i + 93) % 128;

        return result;
    }

    private static void weakRef(WebViewEvents.WebViewListener webViewListener) {

        new WeakReference<>(webViewListener);

        int i = tempIndex + 123;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }

    }
}
