// Stand-in for FiveAd's error event helpers (renamed into unnamed).
package unnamed;

public class ErrorEvents {
    public static ErrorEvent fromThrowable(Throwable error) {
        return new ErrorEvent(null, null, new LoadError(null, null, error), null, 0, null, null);
    }
}
