// Stand-in for FiveAd's ad instance evaluation result (renamed into unnamed).
package unnamed;

import com.five_corp.ad.FiveAdConfig;

public class InstanceEvaluationResult {
    public final FiveAdConfig request;
    public final AdLoadFailure failure;

    public InstanceEvaluationResult(Object instance, FiveAdConfig request, AdLoadFailure failure, AdCacherFactoryManager cacher, long time, Object first, Object second) {
        this.request = request;
        this.failure = failure;
    }
}
