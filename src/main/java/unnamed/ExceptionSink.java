/*
 * reject always throws IllegalArgumentException with no message, so a call to it never returns.
 */
package unnamed;

/**
 * Rejects an argument.
 */
public final class ExceptionSink {

    public static void reject() {
        throw new IllegalArgumentException();
    }
}
