package unnamed;

/** Segment of a semaphore's waiter queue (kotlinx SemaphoreSegment). */
public final class SemaphoreSegment extends QueueSegment {
    /**
     * pointers counts the references that keep this segment in the queue.
     */
    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
    }
}
