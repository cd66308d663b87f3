package unnamed;

/** media3 AnalyticsCollector: collects media source events among others. */
public interface EventCollector extends MediaEventListener {
}
