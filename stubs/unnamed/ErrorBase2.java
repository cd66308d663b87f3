// Stand-in for the SDK error base (FiveAd's error and Vungle's VungleError, renamed into unnamed).
package unnamed;

public class ErrorBase2 extends LoadError {
    public ErrorBase2(Object code, String message, Throwable cause) {
        super(code, message, cause);
    }
}
