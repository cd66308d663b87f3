package unnamed;

/**
 * Marker type; adds nothing beyond ListenerSink.
 */
public interface LoadListenerSink extends FlowCollector {
}
