package com.ironsource.adqualitysdk.sdk.webview;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The key/value store behind AsyncStorage: the shared-preferences file name, each key kept under
 * the given prefix. A group of values is stored under the keys tag.version.name.
 */
final class Storage {
    private final SharedPreferences prefs;
    private final String prefix;

    Storage(Context context, String name, String prefix) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.prefix = prefix;
    }

    String get(String key) {
        return prefs.getString(prefix + key, null);
    }

    void put(String key, String value) {
        // commit writes synchronously, so put and remove block until the file is written.
        prefs.edit().putString(prefix + key, value).commit();
    }

    void remove(String key) {
        prefs.edit().remove(prefix + key).commit();
    }

    /** 0 when the key holds nothing. */
    int getInt(String key) {
        String value = get(key);
        // Throws NumberFormatException when the stored text is not an int.
        return value == null ? 0 : Integer.parseInt(value);
    }

    /** The values stored under tag.version., by the rest of their keys. */
    HashMap<String, String> getMap(String tag, int version) {
        // For tag "a" and version 2 the group is prefix + "a.2.", so the key prefix + "a.2.x"
        // comes back as "x".
        String group = prefix + tag + '.' + version + '.';
        HashMap<String, String> map = new HashMap<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (entry.getKey().startsWith(group)) {
                // String.valueOf also turns values in the file that are not strings into text.
                map.put(entry.getKey().substring(group.length()), String.valueOf(entry.getValue()));
            }
        }
        return map;
    }
}
