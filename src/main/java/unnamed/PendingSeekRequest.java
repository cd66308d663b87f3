package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Holds one seek position at a time. A value below zero means no position is held.
 */
public final class PendingSeekRequest extends AbstractSharedFlowSlot {

    public CancellableContinuationImpl pendingRequest;

    public long seekPositionUs = -1L;

    @Override
    public final boolean tryAcquire(AbstractSharedFlow provider) {
        final SharedFlowImpl httpDataSourceInputStream = (SharedFlowImpl)provider;
        // Only one position can be acquired until collectSamples() resets it to -1.
        if (seekPositionUs >= 0L) {
            return false;
        }
        final long j = httpDataSourceInputStream.position;
        // Lowers the provider's minimum position so it does not go past the held position.
        if (j < httpDataSourceInputStream.minPosition) {
            httpDataSourceInputStream.minPosition = j;
        }
        seekPositionUs = j;
        return true;
    }

    @Override
    public final Continuation[] collectSamples(AbstractSharedFlow provider) {
        final SharedFlowImpl httpDataSourceInputStream = (SharedFlowImpl)provider;
        final long seekPositionUs = this.seekPositionUs;
        // The position and request are cleared before the release, so the next tryAcquire can
        // succeed.
        this.seekPositionUs = -1L;
        pendingRequest = null;
        return httpDataSourceInputStream.releaseUpTo(seekPositionUs);
    }
}
