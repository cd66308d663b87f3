// Stand-in for FiveAd's ad parse error (renamed into unnamed): its error code.
package unnamed;

public class AdParseException extends Exception {
    public final ErrorCode code;

    public AdParseException(ErrorCode code) {
        this.code = code;
    }
}
