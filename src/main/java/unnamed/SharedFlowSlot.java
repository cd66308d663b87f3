/*
 * Slot a shared-flow collector takes: tryAcquire claims the flow's position and lowers its minimum
 * if needed; collectSamples clears the slot and returns the emitters the flow frees.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Holds one collector index at a time. A value below zero means no index is held.
 */
public final class SharedFlowSlot extends AbstractSharedFlowSlot {

    public CancellableContinuationImpl cont;

    public long index = -1L;

    @Override
    public final boolean tryAcquire(AbstractSharedFlow provider) {
        final SharedFlowImpl flow = (SharedFlowImpl)provider;
        // An index of zero or more means the slot is taken, so a second acquire fails.
        if (index >= 0L) {
            return false;
        }
        final long j = flow.position;
        if (j < flow.minPosition) {
            flow.minPosition = j;
        }
        index = j;
        return true;
    }

    @Override
    public final Continuation[] collectSamples(AbstractSharedFlow provider) {
        final SharedFlowImpl flow = (SharedFlowImpl)provider;
        final long oldIndex = this.index;
        this.index = -1L;
        cont = null;
        return flow.releaseUpTo(oldIndex);
    }
}
