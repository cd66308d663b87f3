package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import jp.cynezo.npbdata.common.TextController;

/**
 * Downloads a page into a cache file. Every fetch of the app goes through get(): when the system
 * property "npbdata.server" is set (e.g. http://127.0.0.1:8080), https://host/path is fetched from
 * that server as /host/path instead.
 */
public class BatterDaoHolder {
    public final Context context;
    public final String url;

    public BatterDaoHolder(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public static String resolve(String url) {
        String server = System.getProperty("npbdata.server");
        return server == null || !url.startsWith("https://") ? url : server + "/" + url.substring(8);
    }

    /** The body of a GET of the url, or null when it fails. */
    public static String get(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(resolve(url)).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                if (connection.getResponseCode() != 200) {
                    return null;
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Writes the page to the file, or only its part from the start marker up to the end marker
     * when markers are given. False, and the file left as it was, when the fetch fails or a
     * marker is missing.
     */
    public boolean downloadToFile(String path, String startMarker, String endMarker) {
        String text = get(this.url);
        if (text == null) {
            return false;
        }
        if (startMarker != null) {
            int start = text.indexOf(startMarker);
            int end = start < 0 ? -1 : text.indexOf(endMarker, start + startMarker.length());
            if (end < 0) {
                return false;
            }
            text = text.substring(start, end);
        }
        TextController.writeFile(path, text);
        return true;
    }

    public boolean download(String path, String startMarker, String endMarker) {
        return downloadToFile(path, startMarker, endMarker);
    }

    public boolean fetchSection(String path, String startMarker, String endMarker) {
        return downloadToFile(path, startMarker, endMarker);
    }

    public boolean fetchToFile(String path, String startMarker, String endMarker) {
        return downloadToFile(path, startMarker, endMarker);
    }
}
