package unnamed;

/** Collector kept by a suspended DatabaseBuilder.collectState call. */
public interface FlowState {
}
