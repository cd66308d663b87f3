package unnamed;

/**
 * Marker type; adds nothing beyond FlowCollector.
 */
public interface SharedFlow extends FlowCollector {
}
