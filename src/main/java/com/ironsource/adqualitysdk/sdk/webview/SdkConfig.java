package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;

/**
 * The hook's settings from the SDK core: whether the platform getters may be used for the clients,
 * and the field names (empty: any field) and depths of the reflective search, primary from the
 * WebView, secondary inside a client found there.
 */
public final class SdkConfig {
    private final boolean hookEnabled;
    private final boolean chromeHookEnabled;
    private final List<String> primaryFields;
    /**
     * Depth counts objects: 1 checks only the WebView's own fields.
     */
    private final int primaryDepth;
    private final List<String> secondaryFields;
    /**
     * The depth of the search made inside a client that the primary search found.
     */
    private final int secondaryDepth;

    /**
     * The lists are stored as given, not copied. An empty list lets the search go into any field.
     */
    public SdkConfig(boolean hookEnabled, boolean chromeHookEnabled, List<String> primaryFields, int primaryDepth, List<String> secondaryFields, int secondaryDepth) {
        this.hookEnabled = hookEnabled;
        this.chromeHookEnabled = chromeHookEnabled;
        this.primaryFields = primaryFields;
        this.primaryDepth = primaryDepth;
        this.secondaryFields = secondaryFields;
        this.secondaryDepth = secondaryDepth;
    }

    public boolean isHookEnabled() {
        return hookEnabled;
    }

    public boolean isChromeHookEnabled() {
        return chromeHookEnabled;
    }

    public List<String> getPrimaryFields() {
        return primaryFields;
    }

    public int getPrimaryDepth() {
        return primaryDepth;
    }

    public List<String> getSecondaryFields() {
        return secondaryFields;
    }

    public int getSecondaryDepth() {
        return secondaryDepth;
    }
}
