package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** State flow (kotlinx StateFlowImpl) whose value lives in the served MutableStateFlow. */
public class FlowSource {
    public final MutableStateFlow state;

    public FlowSource(Object value) {
        this.state = StateFlowKt.MutableStateFlow(value);
    }

    /**
     * Sends the value and each later change to collector; it never returns normally. A resumed
     * call (sign bit of label set) rethrows the failure that ended the collection.
     */
    public static Object collect(FlowSource owner, CollectorScope collector, Continuation continuation) {
        // Only a resumed frame has the sign bit of label set; a fresh call always builds a new
        // frame.
        if (continuation instanceof FlowCollectContinuation && ((FlowCollectContinuation) continuation).label < 0) {
            ResultUtils.throwOnFailure(((FlowCollectContinuation) continuation).result);
            // A successful result still returns the suspended marker, so the caller stays
            // suspended.
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        // The new frame keeps the caller's continuation so collection can resume into it.
        FlowCollectContinuation frame = new FlowCollectContinuation(owner, continuation);
        frame.flow = owner;
        frame.collector = collector;
        return owner.state.collect(collector, frame);
    }
}
