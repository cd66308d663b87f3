package unnamed;

/** Int helpers. */
public final class Ints {

    /** The int nearest to value: values past the int range give its bound. */
    public static int saturatedCast(long value) {
        // 3000000000L gives 2147483647, and -3000000000L gives -2147483648.
        return (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, value));
    }
}
