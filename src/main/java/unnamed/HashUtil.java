package unnamed;

public final class HashUtil {

    /** One step of a field-by-field hash: adds the value to the hash so far, then multiplies. */
    public static int combine(int value, int hash, int multiplier) {
        // For example, value 3, hash 1 and multiplier 31 give 124. Overflow wraps as int
        // arithmetic does.
        return (hash + value) * multiplier;
    }
}
