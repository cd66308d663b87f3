/*
 * Implements the atomic-update helper with synchronized blocks instead of hardware
 * compare-and-set. Each cas method locks the future, compares the current field to the expected
 * value by reference, and writes the update only on a match, returning whether it did. casWaiters
 * swaps tail and casListeners swaps head.
 */
package unnamed;

public final class NodeCasUpdater extends AtomicHelper {

    @Override
    public final void putNext(WaiterNode waiter, WaiterNode next) {
        // Plain writes with no lock; they rely on the caller ordering them before a casWaiters
        // publishes the node.
        waiter.next = next;
    }

    @Override
    public final void putThread(WaiterNode waiter, Thread thread) {
        waiter.thread = thread;
    }

    @Override
    public final boolean casWaiters(FutureBase future, WaiterNode old, WaiterNode update) {
        synchronized (future) {
            // The comparison is by reference, so an equal but distinct object fails the swap.
            if (future.tail == old) {
                future.tail = update;
            } else return false;
        }

        return true;
    }

    @Override
    public final boolean casListeners(FutureBase future, ListenerNode old, ListenerNode update) {
        synchronized (future) {
            if (future.head == old) {
                future.head = update;
            } else return false;
        }

        return true;
    }

    @Override
    public final boolean casValue(FutureBase future, Object old, Object update) {
        synchronized (future) {
            if (future.value == old) {
                future.value = update;
            } else return false;

            return true;
        }
    }
}
