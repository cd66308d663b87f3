package com.ironsource.adqualitysdk.sdk.webview;

/** Tells whether a field met in the reflective search is the one looked for. */
interface ClientMatcher {
    /**
     * Returning true ends the search, with this holder as its result.
     */
    boolean matches(ClientHolder clientHolder);
}
