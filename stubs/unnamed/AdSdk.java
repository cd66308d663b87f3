// Stand-in for FiveAd's FiveAd entry class (renamed into unnamed): start-up keeps the config; an instance's handler, scheduler, clock and evaluation queue.
package unnamed;

import android.content.Context;
import android.os.Handler;

public class AdSdk {
    public static AdRequest config;
    public Handler handler;
    public LoadScheduler scheduler;
    public final SdkClock clock = new SdkClock();
    public final EvaluationQueue evaluationQueue = new EvaluationQueue();

    public static void initialize(Context context, AdRequest request, boolean debug) {
        config = request;
    }

    public static void init(Context context, AdRequest request, boolean debug) {
        initialize(context, request, debug);
    }
}
