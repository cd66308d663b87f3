package unnamed;

public interface FlowCollector {

  /**
   * Collects into collectorScope; the continuation carries the suspend state.
   */
  Object collect(CollectorScope collectorScope, Continuation continuation);
}
