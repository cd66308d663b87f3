package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.Set;

import jp.cynezo.npbdata.R;

/**
 * The app's themes by number (0 System, 1 Light, 2 Dark, the 2xx colours and the team themes;
 * numbers ending in 1 light, in 2 dark) and the saved choice; also the Set equality rules the
 * filtered views use.
 */
public final class ThemeHelper {
    private static final PrefStore PREFS = new PrefStore("PermanentPref");
    private static final String KEY = "ThemeNo";
    /**
     * This array runs parallel to STYLES: index i of each is the same theme, so add or remove
     * entries at the same place in both. Each array has 43 entries.
     */
    private static final int[] NUMBERS = {0, 1, 2,
            201, 211, 221, 231, 241, 251, 261, 271, 11, 21, 31, 41, 51, 61, 71, 81, 91, 101, 111, 121,
            202, 212, 222, 232, 242, 252, 262, 272, 12, 22, 32, 42, 52, 62, 72, 82, 92, 102, 112, 122};
    private static final int[] STYLES = {R.style.Theme_Npb_0, R.style.Theme_Npb_1, R.style.Theme_Npb_2,
            R.style.Theme_Npb_201, R.style.Theme_Npb_211, R.style.Theme_Npb_221, R.style.Theme_Npb_231,
            R.style.Theme_Npb_241, R.style.Theme_Npb_251, R.style.Theme_Npb_261, R.style.Theme_Npb_271,
            R.style.Theme_Npb_11, R.style.Theme_Npb_21, R.style.Theme_Npb_31, R.style.Theme_Npb_41,
            R.style.Theme_Npb_51, R.style.Theme_Npb_61, R.style.Theme_Npb_71, R.style.Theme_Npb_81,
            R.style.Theme_Npb_91, R.style.Theme_Npb_101, R.style.Theme_Npb_111, R.style.Theme_Npb_121,
            R.style.Theme_Npb_202, R.style.Theme_Npb_212, R.style.Theme_Npb_222, R.style.Theme_Npb_232,
            R.style.Theme_Npb_242, R.style.Theme_Npb_252, R.style.Theme_Npb_262, R.style.Theme_Npb_272,
            R.style.Theme_Npb_12, R.style.Theme_Npb_22, R.style.Theme_Npb_32, R.style.Theme_Npb_42,
            R.style.Theme_Npb_52, R.style.Theme_Npb_62, R.style.Theme_Npb_72, R.style.Theme_Npb_82,
            R.style.Theme_Npb_92, R.style.Theme_Npb_102, R.style.Theme_Npb_112, R.style.Theme_Npb_122};

    /** Sets the saved theme; call before super.onCreate. */
    public static void applyTheme(Activity activity) {
        // setTheme must run before any view is inflated, which is why this goes before
        // super.onCreate.
        activity.setTheme(getThemeResId(getSavedTheme(activity)));
    }

    /** The style of a theme number; an unknown number gives the System theme. */
    public static int getThemeResId(int theme) {
        // Linear search; if a number appeared twice, the first match would win.
        for (int i = 0; i < NUMBERS.length; i++) {
            if (NUMBERS[i] == theme) {
                return STYLES[i];
            }
        }
        // Example: a saved 999 maps to Theme_Npb_0, the System theme.
        return STYLES[0];
    }

    /** The saved theme number, 0 (System) when none is saved. */
    public static int getSavedTheme(Context context) {
        return PREFS.getInt(context, 0, KEY);
    }

    public static void saveTheme(Context context, int theme) {
        PREFS.putInt(context, theme, KEY);
    }

    /** Set contract: equal to another set with the same elements. */
    public static boolean setEquals(Set set, Object other) {
        // The same instance is equal at once, with no size or containment check.
        if (set == other) {
            return true;
        }
        if (!(other instanceof Set)) {
            return false;
        }
        Set that = (Set) other;
        try {
            // For sets, equal sizes plus one-way containsAll is enough, because elements are
            // unique.
            return set.size() == that.size() && set.containsAll(that);
        } catch (NullPointerException | ClassCastException e) {
            // A set that rejects nulls or foreign element types may throw from containsAll; that
            // counts as unequal.
            return false;
        }
    }

    /** Set contract: the sum of the elements' hash codes, null counting 0. */
    public static int setHashCode(Set set) {
        int hash = 0;
        for (Object element : set) {
            // Addition ignores order, so equal sets hash alike whatever their iteration order;
            // overflow wraps silently.
            hash += element != null ? element.hashCode() : 0;
        }
        return hash;
    }
}
