/*
 * An IllegalStateException subtype built with or without a message.
 */
package unnamed;

public final class StateViolationException extends IllegalStateException {
    public StateViolationException() {
    }

    public StateViolationException(String str) {
        super(str);
    }
}
