// Stand-in for FiveAd's error (renamed into unnamed): a code, a message and a cause.
package unnamed;

public class LoadError extends Exception {
    public final Object code;

    public LoadError(Object code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
