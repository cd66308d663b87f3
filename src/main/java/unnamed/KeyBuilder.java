package unnamed;

import android.content.Context;

/** Preference key and text builders. */
public class KeyBuilder {
    /** prefix + id, e.g. "UpTimeNews_12". */
    public static String build(int id, String prefix) {
        return prefix + id;
    }

    public static String buildKey(int id, String prefix) {
        return build(id, prefix);
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String join(String a, String b, String c) {
        return concat(a, b, c);
    }

    public static StringBuilder startBuilder(String key, String separator) {
        // Returns a builder holding key plus separator; readString appends the id to this same
        // builder.
        return new StringBuilder(key).append(separator);
    }

    /** The string stored under the key prefix + id. */
    public static String readString(StringBuilder prefix, int id, PrefStore store, Context context, String def) {
        // append changes the builder passed in, so reusing it adds a second id: "k_" with 1 and
        // then 2 gives "k_12".
        return store.getString(context, prefix.append(id).toString(), def);
    }

    public static String getPrefString(StringBuilder prefix, int id, PrefStore store, Context context, String def) {
        return readString(prefix, id, store, context, def);
    }

    /** Binds the string (null as NULL) at a + b and gives c + d, the next index. */
    public static int bindStringAndNext(int a, int b, SqlQuery query, String value, int c, int d) {
        // Binds at index a + b; the returned c + d is not derived from that index.
        query.bindString(a + b, value);
        return c + d;
    }
}
