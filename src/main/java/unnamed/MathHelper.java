package unnamed;

/** Numeric helpers. */
public final class MathHelper {
    /** The value held within min..max. */
    public static int clamp(int value, int min, int max) {
        // clamp(15, 0, 10) gives 10, and clamp(-3, 0, 10) gives 0.
        return value < min ? min : Math.min(value, max);
    }
}
