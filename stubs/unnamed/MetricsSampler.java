// Stand-in for Firebase Performance's gauge collector (renamed into unnamed): one reading per sample.
package unnamed;

import com.google.firebase.perf.util.Timer;

import java.util.concurrent.ConcurrentLinkedQueue;

public class MetricsSampler {
    public final ConcurrentLinkedQueue<MetricReading> readings = new ConcurrentLinkedQueue<>();

    public MetricReading sample(Timer timer) {
        return new MetricReading(System.currentTimeMillis());
    }
}
