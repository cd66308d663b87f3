package unnamed;

/** Waiter in a segment queue (kotlinx Waiter). */
public interface AtomicHandle {
    /** Told the segment and slot where it waits, so a cancellation can clear that slot. */
    void dispatchResult(QueueSegment segment, int index);
}
