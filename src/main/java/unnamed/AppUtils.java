package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** Small helpers shared by the screens and widgets. */
public class AppUtils {
    /** The int stored under prefix + id, e.g. "WidgetSize_12". */
    public static int getIntPref(String prefix, int id, PrefStore store, Context context, int def) {
        return store.getInt(context, def, prefix + id);
    }

    public static int getPrefInt(String prefix, int id, PrefStore store, Context context, int def) {
        return getIntPref(prefix, id, store, context, def);
    }

    public static int readPrefInt(String prefix, int id, PrefStore store, Context context, int def) {
        return getIntPref(prefix, id, store, context, def);
    }

    public static int intPref(String prefix, int id, PrefStore store, Context context, int def) {
        return getIntPref(prefix, id, store, context, def);
    }

    /** The string stored under prefix + id. */
    public static String getStringPref(String prefix, int id, PrefStore store, Context context, String def) {
        return store.getString(context, prefix + id, def);
    }

    public static String getPrefString(String prefix, int id, PrefStore store, Context context, String def) {
        return getStringPref(prefix, id, store, context, def);
    }

    public static String readPrefString(String prefix, int id, PrefStore store, Context context, String def) {
        return getStringPref(prefix, id, store, context, def);
    }

    public static String stringPref(String prefix, int id, PrefStore store, Context context, String def) {
        return getStringPref(prefix, id, store, context, def);
    }

    /** prefix + the string resource + suffix. */
    public static String appendString(Context context, int resId, StringBuilder prefix, String suffix) {
        prefix.append(context.getString(resId));
        prefix.append(suffix);
        return prefix.toString();
    }

    public static String resolveText(Context context, int resId, StringBuilder prefix, String suffix) {
        return appendString(context, resId, prefix, suffix);
    }

    /** Sets the date to ms milliseconds from now. */
    public static void delayUntil(long ms, Date date) {
        date.setTime(System.currentTimeMillis() + ms);
    }

    public static void setDateAfter(long ms, Date date) {
        delayUntil(ms, date);
    }

    public static void addMillis(long ms, Date date) {
        delayUntil(ms, date);
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder normalize(String text) {
        return newBuilder(text);
    }

    public static StringBuilder newSqlBuilder(String text) {
        return newBuilder(text);
    }

    public static StringBuilder builderOf(String text) {
        return newBuilder(text);
    }

    /** The position of a value of a 1-based enumeration. */
    public static int ordinal(int value) {
        return value - 1;
    }

    /** A fresh array of n empty slots. */
    public static Object[] slots(int n) {
        return new Object[n];
    }

    /** Static-init hook; gives back the ids it was handed. */
    public static int[] resolve(int... ids) {
        return ids;
    }

    /** A map holding one property under its type. */
    public static HashMap buildMap(Class type, Object property) {
        HashMap map = new HashMap();
        map.put(type, property);
        return map;
    }

    /** An unmodifiable copy of the properties. */
    public static Map propertiesOf(Map properties) {
        return Collections.unmodifiableMap(new HashMap(properties));
    }

    /** Reports a failed mediation load to the ad SDK's load callback. */
    public static void notifyLoadFailure(int code, String message, String domain, MediationAdLoadCallback callback) {
        callback.onFailure(new AdError(code, message, domain));
    }

    public static void notifyFailure(int code, String message, String domain, MediationAdLoadCallback callback) {
        notifyLoadFailure(code, message, domain, callback);
    }
}
