/*
 * Makes one blocking load for UrlLoader and never lets an IOException escape. A response becomes a
 * UrlResult with its status and its UTF-8 body. A failure becomes a UrlResult with a null body,
 * which LoadTask then replaces with the stored copy.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONObject;

/** Loads a URL: a GET, or a POST of the JSON object when one is given. */
final class HttpSource implements UrlLoader.Source {
    private final JSONObject json;
    private final String url;

    HttpSource(JSONObject json, String url) {
        this.json = json;
        this.url = url;
    }

    @Override
    public UrlResult getSource() {
        // Stays -1 when the failure comes before a status is read, for example when the URL cannot
        // be opened.
        int code = -1;
        try {
            URLConnection connection = new URL(url).openConnection();
            // The JSON has to be written before getResponseCode, because that call sends the
            // request; setting output makes HttpURLConnection use POST.
            if (json != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(json.toString().getBytes("UTF-8"));
                }
            }
            // A non-HTTP connection has no status, so 200 is assumed.
            code = connection instanceof HttpURLConnection ? ((HttpURLConnection) connection).getResponseCode() : 200;
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            return new UrlResult(url, code, body.toString("UTF-8"));
        } catch (IOException e) {
            // For an error status such as 404, getInputStream throws, so the status is kept and
            // the body is null.
            return new UrlResult(url, code, null);
        }
    }
}
