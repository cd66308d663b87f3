/*
 * A checked exception that only wraps a given cause.
 */
package unnamed;

public final class CauseException extends Exception {
    public static final int DEFAULT_CODE = 0;

    public CauseException(Throwable th) {
        super(th);
    }
}
