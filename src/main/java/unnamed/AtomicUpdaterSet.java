/*
 * Implements the atomic field operations a future base class needs, using field updaters supplied
 * by the caller. The three cas methods return true once their swap succeeds and false as soon as
 * the field holds some value other than the expected one. putNext and putThread use lazySet, an
 * ordered write with no full fence.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicUpdaterSet extends AtomicHelper {
    public final AtomicReferenceFieldUpdater threadUpdater;

    public final AtomicReferenceFieldUpdater nextUpdater;

    public final AtomicReferenceFieldUpdater headUpdater;

    public final AtomicReferenceFieldUpdater tailUpdater;

    public final AtomicReferenceFieldUpdater objectUpdater;

    /**
     * Arguments come in the order thread, next, head, tail, object. headUpdater serves casWaiters,
     * tailUpdater serves casListeners and objectUpdater serves casValue.
     */
    public AtomicUpdaterSet(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater,
            AtomicReferenceFieldUpdater headUpdater, AtomicReferenceFieldUpdater tailUpdater,
            AtomicReferenceFieldUpdater objectUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.headUpdater = headUpdater;
        this.tailUpdater = tailUpdater;
        this.objectUpdater = objectUpdater;
    }

    @Override
    public final boolean casListeners(FutureBase future, ListenerNode expect, ListenerNode update) {
        // The loop retries only while the field still reads as expect. Once another thread has
        // stored a different value, it reports failure instead of spinning.
        while(!this.tailUpdater.compareAndSet(future, expect, update)) {
            if(this.tailUpdater.get(future) != expect)
                return false;
        }
        return true;
    }

    @Override
    public final boolean casValue(FutureBase future, Object expect, Object update) {
        while(!this.objectUpdater.compareAndSet(future, expect, update)) {
            if(this.objectUpdater.get(future) != expect)
                return false;
        }
        return true;
    }

    @Override
    public final boolean casWaiters(FutureBase future, WaiterNode expect, WaiterNode update) {
        while(!this.headUpdater.compareAndSet(future, expect, update)) {
            if(this.headUpdater.get(future) != expect)
                return false;
        }
        return true;
    }

    @Override
    public final void putNext(WaiterNode waiter, WaiterNode next) {
        this.nextUpdater.lazySet(waiter, next);
    }

    @Override
    public final void putThread(WaiterNode waiter, Thread thread) {
        this.threadUpdater.lazySet(waiter, thread);
    }
}
