// Stand-in for firebase-perf's PerfMetricValidator: tells whether a metric may be sent.
package unnamed;

public abstract class Validator {
    public abstract boolean isValid();
}
