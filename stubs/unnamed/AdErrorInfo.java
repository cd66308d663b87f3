// Stand-in for FiveAd's error with a public error code (renamed into unnamed).
package unnamed;

public class AdErrorInfo extends LoadError {
    public AdErrorInfo(AdErrorCode code, String message, Throwable cause) {
        super(code, message, cause);
    }
}
