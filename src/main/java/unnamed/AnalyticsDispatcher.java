package unnamed;

/** media3 DefaultAnalyticsCollector: builds event times and sends analytics events. */
public class AnalyticsDispatcher {
    public void send(Builder eventTime, int eventFlag, ValueHolder event) {
    }

    public Builder createEventTime() {
        return new Builder();
    }
}
