package unnamed;

import android.content.Context;

import java.util.Date;

/** AppUtils' preference and date helpers under the names that the player ranking widget uses. */
public class PrefHelper {
    /**
     * Same argument order as AppUtils: prefix and id first, default last.
     */
    public static int readInt(String prefix, int id, PrefStore store, Context context, int def) {
        return AppUtils.getIntPref(prefix, id, store, context, def);
    }

    public static String readString(String prefix, int id, PrefStore store, Context context, String def) {
        return AppUtils.getStringPref(prefix, id, store, context, def);
    }

    public static void offsetDate(long ms, Date date) {
        AppUtils.delayUntil(ms, date);
    }

    public static String join(String a, String b, String c) {
        // Plain concatenation, so a null argument becomes the text "null".
        return a + b + c;
    }
}
