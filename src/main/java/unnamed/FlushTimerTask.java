/*
 * Drains a scheduler's pending queue under its lock on each timer tick, cancels the timer once a
 * drain comes back empty, and posts any drained items to the scheduler's handler as one batch.
 */
package unnamed;

import java.util.ArrayList;
import java.util.TimerTask;

public final class FlushTimerTask extends TimerTask {

    public final FlushScheduler holder;

    public FlushTimerTask(final FlushScheduler holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        final FlushScheduler pointer = this.holder;
        ArrayList reachable;
        // Drain and timer shutdown happen under the scheduler's lock, while the post to the
        // handler happens after the lock is released.
        synchronized (pointer.lock) {
            final PendingQueue queue = pointer.queue;
            queue.getClass();
            reachable = new ArrayList<>();
            queue.drainTo(reachable);
            // Stop the timer once nothing is left to flush
            if (pointer.timer != null && reachable.isEmpty()) {
                pointer.timer.cancel();
                pointer.timer = null;
            }
        }
        if (!reachable.isEmpty()) {
            pointer.handler.post(new ListDispatchRunnable(1, reachable));
        }
    }
}
