package unnamed;

/** Failures. */
public final class Failures {

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A branch that no value should reach. */
    public static void unreachable() {
        throw new IllegalStateException("unreachable");
    }
}
