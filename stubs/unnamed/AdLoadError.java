// Stand-in for FiveAd's load error (renamed into unnamed); NO_AD is the no-winner answer.
package unnamed;

import com.five_corp.ad.FiveAdErrorCode;

public class AdLoadError extends LoadError {
    public static final AdLoadError NO_AD = new AdLoadError(FiveAdErrorCode.NO_AD, null, null);

    public AdLoadError(Object type, String message, Throwable cause) {
        super(type, message, cause);
    }
}
