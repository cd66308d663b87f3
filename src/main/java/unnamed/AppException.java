package unnamed;

/** Base of the app's own checked exceptions; the message is optional. */
public class AppException extends Exception {
    public AppException() {
    }

    /**
     * The message is kept for getMessage; the no-argument form leaves it null.
     */
    public AppException(String message) {
        super(message);
    }
}
