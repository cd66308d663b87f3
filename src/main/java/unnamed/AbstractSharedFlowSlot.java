package unnamed;

import kotlin.coroutines.Continuation;

/** A collector's slot in a flow (kotlinx AbstractSharedFlowSlot). */
public abstract class AbstractSharedFlowSlot {
    /** Takes this slot for a new collector of flow; false if it is already taken. */
    public abstract boolean tryAcquire(AbstractSharedFlow flow);

    /** Gives the slot back; returns the suspended emitters that may now go on. */
    public abstract Continuation[] collectSamples(AbstractSharedFlow flow);
}
