package com.ironsource.adqualitysdk.sdk.webview;

/** What one load brought back: the HTTP status (-1 when nothing answered) and the body (null when none came). */
public final class UrlResult {
    public final String url;
    public final int code;
    public final String body;

    public UrlResult(String url, int code, String body) {
        this.url = url;
        this.code = code;
        this.body = body;
    }
}
