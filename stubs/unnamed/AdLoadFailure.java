// Stand-in for FiveAd's load failure with its result (renamed into unnamed).
package unnamed;

import com.five_corp.ad.FiveAdErrorCode;

public class AdLoadFailure {
    public final Result result;

    public AdLoadFailure(FiveAdErrorCode errorCode) {
        this.result = new Result(errorCode);
    }

    public static class Result {
        public final FiveAdErrorCode errorCode;

        public Result(FiveAdErrorCode errorCode) {
            this.errorCode = errorCode;
        }
    }
}
