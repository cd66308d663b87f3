package unnamed;

/**
 * Assorted static helpers.
 */
public final class AppUtils {

    /** A fresh array of n empty slots. */
    public static Object[] slots(int n) {
        return new Object[n];
    }

    /** Static-init hook; gives back the ids it was handed. */
    public static int[] resolve(int... ids) {
        return ids;
    }
}
