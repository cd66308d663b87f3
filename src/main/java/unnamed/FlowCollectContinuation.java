/*
 * Continuation frame for FlowSource.collect on the owner flow. Resuming stores the result, sets
 * the sign bit of label and re-enters collect with this frame, whose fields carry the flow,
 * collector, slot and job across suspensions; it always reports itself as suspended.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FlowCollectContinuation extends ContinuationBase {

    public FlowSource flow;
    public CollectorScope collector;
    public FlowSlot slot;
    public JobHandle job;
    public Object result;
    public int label;
    public final FlowSource owner;

    public FlowCollectContinuation(FlowSource owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        FlowSource.collect(owner, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
