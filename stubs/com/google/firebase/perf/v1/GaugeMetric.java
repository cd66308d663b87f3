// Stand-in for firebase-perf's GaugeMetric message: a session id, two reading counts and optional metadata.
package com.google.firebase.perf.v1;

public final class GaugeMetric {
    public String sessionId;
    public int primaryCount;
    public int secondaryCount;
    public Metadata metadata;

    public boolean hasSessionId() {
        return this.sessionId != null;
    }

    public int getPrimaryCount() {
        return this.primaryCount;
    }

    public int getSecondaryCount() {
        return this.secondaryCount;
    }

    public boolean hasMetadata() {
        return this.metadata != null;
    }

    public Metadata getMetadata() {
        return this.metadata;
    }

    /** Gauge metadata whose limit may be unset. */
    public static final class Metadata {
        public Long limit;

        public boolean hasLimit() {
            return this.limit != null;
        }
    }
}
