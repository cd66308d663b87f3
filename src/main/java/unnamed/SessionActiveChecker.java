/*
 * Accepts a gauge metric only if it has a session id and also has a primary or secondary reading,
 * or metadata that carries a limit.
 */
package unnamed;

import com.google.firebase.perf.metrics.validator.PerfMetricValidator;
import com.google.firebase.perf.v1.GaugeMetric;

public final class SessionActiveChecker extends PerfMetricValidator {
    public final GaugeMetric session;

    public SessionActiveChecker(GaugeMetric session) {
        this.session = session;
    }

    @Override
    public final boolean isValid() {
        GaugeMetric session = this.session;
        return session.hasSessionId() && (session.getPrimaryCount() > 0 || session.getSecondaryCount() > 0
                || session.hasMetadata() && session.getMetadata().hasLimit());
    }
}
