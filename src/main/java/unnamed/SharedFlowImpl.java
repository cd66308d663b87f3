package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Shared flow (kotlinx SharedFlowImpl): position is the index a new collector starts from,
 * minPosition the index of its slowest collector.
 */
public abstract class SharedFlowImpl extends AbstractSharedFlow {
    public long position;
    public long minPosition;

    /**
     * The arguments are not stored; position and minPosition start at 0.
     */
    protected SharedFlowImpl(int replay, int bufferCapacity, Object onBufferOverflow) {
    }

    /** A collector at index has left; returns the emitters this frees (no emitter waits here). */
    public Continuation[] releaseUpTo(long index) {
        // Always empty, so callers never get continuations to resume.
        return new Continuation[0];
    }
}
