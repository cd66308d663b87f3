package unnamed;

/** Base of the exceptions that carry only a message. */
public class ErrorBase extends Exception {
    /**
     * A checked exception: callers must catch or declare it.
     */
    public ErrorBase(String message) {
        super(message);
    }
}
