package unnamed;

/** Failures. */
public final class Failures {

    /**
     * Every method here always throws, so none returns to its caller.
     */
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A call made in a state that does not allow it. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** A branch that no value should reach. */
    public static void unreachable() {
        // A fixed message, so every hit reads the same.
        throw new IllegalStateException("unreachable");
    }
}
