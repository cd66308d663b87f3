/*
 * Throws IllegalStateException with the given message and never returns normally.
 */
package unnamed;

/** State checks. */
public final class StateChecks {

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
