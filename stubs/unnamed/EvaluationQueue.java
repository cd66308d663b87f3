// Stand-in for FiveAd's instance evaluation queue (renamed into unnamed): the results queued for evaluation.
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

public class EvaluationQueue {
    public final ConcurrentLinkedQueue<InstanceEvaluationResult> results = new ConcurrentLinkedQueue<>();

    public void enqueue(InstanceEvaluationResult result) {
        results.add(result);
    }
}
