package unnamed;

import kotlin.coroutines.Continuation;

/** A collector's slot in a flow (kotlinx AbstractSharedFlowSlot). */
public abstract class SeekSource {
    /** Takes this slot for a new collector of flow; false if it is already taken. */
    public abstract boolean tryAcquire(SeekContext flow);

    /** Gives the slot back; returns the suspended emitters that may now go on. */
    public abstract Continuation[] collectSamples(SeekContext flow);
}
