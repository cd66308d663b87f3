package unnamed;

/** Range helpers. */
public final class RangeUtils {

    /** value kept within 0..max. */
    public static int clamp(int value, int max) {
        return Math.max(0, Math.min(value, max));
    }

    /** The ints from from up to, not including, to. */
    public static IntSpan until(int from, int to) {
        return new IntSpan(from, to - 1, 1);
    }
}
