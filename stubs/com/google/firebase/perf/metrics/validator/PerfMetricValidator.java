// Stand-in for firebase-perf's PerfMetricValidator: tells whether a metric may be sent.
package com.google.firebase.perf.metrics.validator;

public abstract class PerfMetricValidator {
    public abstract boolean isValid();
}
