// Stand-in for FiveAd's FiveAd entry class: start-up keeps the config; an instance's handler, scheduler, clock and evaluation queue.
package com.five_corp.ad;

import android.content.Context;
import android.os.Handler;

import unnamed.EvaluationQueue;
import unnamed.LoadScheduler;
import unnamed.SdkClock;

public class FiveAd {
    public static FiveAdConfig config;
    public Handler handler;
    public LoadScheduler scheduler;
    public final SdkClock clock = new SdkClock();
    public final EvaluationQueue evaluationQueue = new EvaluationQueue();

    public static void initialize(Context context, FiveAdConfig request, boolean debug) {
        config = request;
    }

    public static void init(Context context, FiveAdConfig request, boolean debug) {
        initialize(context, request, debug);
    }
}
