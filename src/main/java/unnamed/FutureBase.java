package unnamed;

/** The fields of a future that AtomicHelper updates: its listeners, its waiters and its value. */
public class FutureBase {
    /**
     * Volatile so that what AtomicHelper writes is seen by every thread.
     */
    public volatile ListenerNode head;
    public volatile WaiterNode tail;
    public volatile Object value;
}
