// Stand-in for FiveAd's download queue (renamed into unnamed): tasks to run, tasks waiting to retry, and the base retry delay.
package unnamed;

import java.util.ArrayDeque;
import java.util.HashSet;

public class TaskQueue {
    public final ArrayDeque<ResourceTask> pending = new ArrayDeque<>();
    public final HashSet<ResourceTask> waiting = new HashSet<>();
    public final long baseDelayMs;

    public TaskQueue(long baseDelayMs) {
        this.baseDelayMs = baseDelayMs;
    }

    /** Every waiting task is queued again. */
    public void reset() {
        pending.addAll(waiting);
        waiting.clear();
    }
}
