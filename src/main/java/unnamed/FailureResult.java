/*
 * Carries a Throwable as an IndexedBase whose index is Integer.MAX_VALUE.
 */
package unnamed;

public final class FailureResult extends IndexedBase {
    public final Throwable cause;

    public FailureResult(Throwable cause) {
        super(Integer.MAX_VALUE);
        this.cause = cause;
    }
}
