// Stand-in for firebase-perf's PerfMetric.Builder (renamed into unnamed): build() makes the message.
package unnamed;

public class MetricMessageBuilder {
    public Object trace;

    public MetricMessage build() {
        return new MetricMessage(trace);
    }
}
