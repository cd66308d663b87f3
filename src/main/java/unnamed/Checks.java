package unnamed;

/** Argument checks. */
public final class Checks {
    /**
     * Never returns normally.
     */
    public static void invalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
