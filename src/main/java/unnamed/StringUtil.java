package unnamed;

public final class StringUtil {

    /** One step of a field-by-field hash for a string field. */
    public static int mixHash(int hash, int multiplier, String value) {
        // Int arithmetic wraps on overflow; a null value throws. With hash 1, multiplier 31 and
        // "a" (97), the result is 3038.
        return (hash + value.hashCode()) * multiplier;
    }
}
