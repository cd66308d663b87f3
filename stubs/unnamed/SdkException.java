// Stand-in for Vungle's VungleError (renamed into unnamed); the same base as ErrorBase2.
package unnamed;

public class SdkException extends ErrorBase2 {
    public SdkException(Object reason, String message, Throwable cause) {
        super(reason, message, cause);
    }
}
