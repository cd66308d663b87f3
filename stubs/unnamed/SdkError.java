// Stand-in for the SDK error base (FiveAd's error and the base of Vungle's errors, renamed into unnamed).
package unnamed;

public class SdkError extends LoadError {
    public SdkError(Object code, String message, Throwable cause) {
        super(code, message, cause);
    }
}
