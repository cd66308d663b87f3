// Stand-in for Firebase Performance's gauge reading (renamed into unnamed): when it was taken.
package unnamed;

public class MetricReading {
    public final long timeMillis;

    public MetricReading(long timeMillis) {
        this.timeMillis = timeMillis;
    }
}
