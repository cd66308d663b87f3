// Stand-in for FiveAd's error with a public error code (renamed into unnamed).
package unnamed;

import com.five_corp.ad.FiveAdErrorCode;

public class AdErrorInfo extends LoadError {
    public AdErrorInfo(FiveAdErrorCode code, String message, Throwable cause) {
        super(code, message, cause);
    }
}
