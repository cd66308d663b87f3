package unnamed;

/** Segment of a waiter queue (kotlinx Segment): its id, the segment before it, and pointers to it. */
public abstract class QueueSegment {
    public final long id;
    /**
     * Not final: prev and pointers may change after construction.
     */
    public QueueSegment prev;
    public int pointers;

    protected QueueSegment(long id, QueueSegment prev, int pointers) {
        this.id = id;
        this.prev = prev;
        this.pointers = pointers;
    }
}
