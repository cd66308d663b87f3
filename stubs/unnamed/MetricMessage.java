// Stand-in for firebase-perf's PerfMetric message (renamed into unnamed): the trace it carries.
package unnamed;

public class MetricMessage {
    public final Object trace;

    public MetricMessage(Object trace) {
        this.trace = trace;
    }
}
