package unnamed;

/** Receives the values of a flow (kotlinx FlowCollector: emit(value, continuation)). */
public interface CollectorScope extends kotlinx.coroutines.flow.FlowCollector {
}
