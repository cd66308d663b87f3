package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

import jp.cynezo.npbdata.common.TextController;

/**
 * The server's settings for the app ("ForceUpdate", "InterstitialAdPeriod", ...), a JSON object in
 * home_info: the text last handed over by ResultCallback, else the cache file of the last download.
 */
public class ConfigStore {
    /**
     * Read only when homeInfo is still null.
     */
    public static final String CACHE = "/data/data/jp.cynezo.npbdata/files/home_info_cache.dat";
    /**
     * Volatile, so text set on another thread is seen by load.
     */
    public static volatile String homeInfo;

    public final Context context;
    public final HashMap<String, String> values = new HashMap<>();

    public ConfigStore(Context context) {
        this.context = context;
    }

    public void load() {
        String text = homeInfo != null ? homeInfo : TextController.readFile(CACHE);
        // Cleared before parsing, so text that fails to parse leaves the map empty rather than
        // stale.
        values.clear();
        try {
            JSONObject json = new JSONObject(text);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Values are all kept as strings; optString turns numbers and booleans into text.
                values.put(key, json.optString(key));
            }
        } catch (JSONException e) {
            AppLog.debug("home_info: " + e.getMessage());
        }
    }
}
