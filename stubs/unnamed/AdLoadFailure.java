// Stand-in for FiveAd's load failure with its result (renamed into unnamed).
package unnamed;

public class AdLoadFailure {
    public final Result result;

    public AdLoadFailure(AdErrorCode errorCode) {
        this.result = new Result(errorCode);
    }

    public static class Result {
        public final AdErrorCode errorCode;

        public Result(AdErrorCode errorCode) {
            this.errorCode = errorCode;
        }
    }
}
