package unnamed;

/** A thread blocked on a future, linked to the next one (AbstractFuture.Waiter). */
public final class WaiterNode {
    /**
     * Volatile: both fields are read and written by different threads without a lock.
     */
    public volatile Thread thread;
    public volatile WaiterNode next;
}
