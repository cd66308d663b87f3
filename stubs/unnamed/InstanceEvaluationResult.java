// Stand-in for FiveAd's ad instance evaluation result (renamed into unnamed).
package unnamed;

public class InstanceEvaluationResult {
    public final AdRequest request;
    public final AdLoadFailure failure;

    public InstanceEvaluationResult(Object instance, AdRequest request, AdLoadFailure failure, AdCacherFactoryManager cacher, long time, Object first, Object second) {
        this.request = request;
        this.failure = failure;
    }
}
