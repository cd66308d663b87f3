package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashMap;

/**
 * One named preference file ("UserPref", "PermanentPref", "GamePref") read before the default
 * preferences that the settings screens write: a key comes from the named file, else from the
 * default file, else the given default. A write goes to the file that the key is read from: the
 * default file when only it holds the key, else the named file. Longs are kept as strings in the
 * default file.
 */
public class PrefStore {
    public final String name;

    public PrefStore(String name) {
        this.name = name;
    }

    private SharedPreferences named(Context context) {
        // Mode 0 is MODE_PRIVATE: the file is private to this app.
        return context.getSharedPreferences(this.name, 0);
    }

    private static SharedPreferences defaults(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The file that holds the key, or null when neither does. */
    private SharedPreferences source(Context context, String key) {
        SharedPreferences prefs = named(context);
        if (prefs.contains(key)) {
            return prefs;
        }
        prefs = defaults(context);
        return prefs.contains(key) ? prefs : null;
    }

    private SharedPreferences.Editor target(Context context, String key) {
        SharedPreferences prefs = defaults(context);
        // Writes go to the default file only when it alone holds the key. A new key is always
        // written to the named file.
        return (prefs.contains(key) && !named(context).contains(key) ? prefs : named(context)).edit();
    }

    public String getString(Context context, String key, String def) {
        SharedPreferences prefs = source(context, key);
        // Reading a key stored as another type throws ClassCastException.
        return prefs == null ? def : prefs.getString(key, def);
    }

    public String getValue(Context context, String key, String def) {
        return getString(context, key, def);
    }

    /**
     * Unlike the other getters, the default comes before the key.
     */
    public int getInt(Context context, int def, String key) {
        SharedPreferences prefs = source(context, key);
        return prefs == null ? def : prefs.getInt(key, def);
    }

    public boolean getBoolean(Context context, String key, boolean def) {
        SharedPreferences prefs = source(context, key);
        return prefs == null ? def : prefs.getBoolean(key, def);
    }

    public float getFloat(Context context, String key, float def) {
        SharedPreferences prefs = source(context, key);
        return prefs == null ? def : prefs.getFloat(key, def);
    }

    public long getLong(Context context, String key, long def) {
        // Longs take their own path because the default file keeps them as strings.
        SharedPreferences prefs = named(context);
        if (prefs.contains(key)) {
            return prefs.getLong(key, def);
        }
        prefs = defaults(context);
        // A default-file value that isn't a number throws NumberFormatException.
        return prefs.contains(key) ? Long.parseLong(prefs.getString(key, String.valueOf(def))) : def;
    }

    public void putString(Context context, String key, String value) {
        // commit writes synchronously, blocking until the file is saved.
        target(context, key).putString(key, value).commit();
    }

    /**
     * The value comes before the key, matching getInt.
     */
    public void putInt(Context context, int value, String key) {
        target(context, key).putInt(key, value).commit();
    }

    public void putBoolean(Context context, String key, boolean value) {
        target(context, key).putBoolean(key, value).commit();
    }

    public void putFloat(Context context, String key, float value) {
        target(context, key).putFloat(key, value).commit();
    }

    public void putLong(Context context, String key, long value) {
        // Same rule as target, but a default-file value is kept as a string so getLong can parse
        // it.
        if (defaults(context).contains(key) && !named(context).contains(key)) {
            defaults(context).edit().putString(key, String.valueOf(value)).commit();
        } else {
            named(context).edit().putLong(key, value).commit();
        }
    }

    /** Clears the key in both files. */
    public void remove(Context context, String key) {
        // Removed from both files so no default-file value shows through after the named one is
        // gone.
        named(context).edit().remove(key).commit();
        defaults(context).edit().remove(key).commit();
    }

    /** Every entry of the default file (mode 1) or of the named file (any other mode). */
    public HashMap getAll(Context context, int mode) {
        // A fresh copy: changing the map never touches the stored preferences.
        return new HashMap<>((mode == 1 ? defaults(context) : named(context)).getAll());
    }
}
