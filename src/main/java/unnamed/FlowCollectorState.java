/*
 * Holds a suspended emit call's state. invokeSuspend records the resumed value, sets the sign bit
 * of label, and calls source.emit again, passing itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowCollectorState extends ContinuationBase {
    public Object value;

    public ValueCollector collector;

    public int label;

    public Object item;

    public final ValueCollector source;

    public FlowCollectorState(ValueCollector source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
