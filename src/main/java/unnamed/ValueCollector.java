package unnamed;

/** Flow collector whose suspended emit is kept in a FlowCollectorState. */
public interface ValueCollector extends CollectorScope {
}
