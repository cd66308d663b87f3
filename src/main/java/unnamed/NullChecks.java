package unnamed;

/** Argument checks. */
public final class NullChecks {
    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }
}
