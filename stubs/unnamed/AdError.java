// Stand-in for FiveAd's error of a full-screen ad (renamed into unnamed).
package unnamed;

public class AdError extends LoadError {
    public AdError(ErrorCode code, String message, Throwable cause) {
        super(code, message, cause);
    }
}
