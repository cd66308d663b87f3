/*
 * Wraps a CancelCallback so that it runs at most once. invoke flips an atomic flag from 0 to 1,
 * and only the caller that wins the flip forwards the cause, so repeated or concurrent invokes are
 * ignored. The handler reports itself as running on cancelling.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class OnceCancelHandler extends CancelHandler {
    public final CancelCallback handler;
    private volatile int _invoked$volatile = 0;
    public static final AtomicIntegerFieldUpdater invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(OnceCancelHandler.class, "_invoked$volatile");

    public OnceCancelHandler(CancelCallback handler) {
        this.handler = handler;
    }

    @Override
    public final boolean isOnCancelling() {
        return true;
    }

    @Override
    public final void invoke(Throwable cause) {
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            this.handler.invoke(cause);
        }
    }
}
