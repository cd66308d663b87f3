package unnamed;

/** Atomic updates of a future's fields and of its waiter nodes (AbstractFuture.AtomicHelper). */
public abstract class AtomicHelper {
    public abstract void putThread(WaiterNode waiter, Thread thread);

    public abstract void putNext(WaiterNode waiter, WaiterNode next);

    /**
     * Each cas method replaces the field only if it still equals expect, and reports whether it
     * did.
     */
    public abstract boolean casWaiters(FutureBase future, WaiterNode expect, WaiterNode update);

    public abstract boolean casListeners(FutureBase future, ListenerNode expect, ListenerNode update);

    public abstract boolean casValue(FutureBase future, Object expect, Object update);
}
