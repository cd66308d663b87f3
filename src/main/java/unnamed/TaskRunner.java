package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** okhttp TaskQueue: runs a connection's tasks one at a time, in order, on its own thread. */
public final class TaskRunner {
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "OkHttp TaskRunner");
        // A daemon thread, so a pending task does not keep the JVM running.
        thread.setDaemon(true);
        return thread;
    });

    public void schedule(NamedTask task, long delayNanos) {
        executor.schedule(() -> {
            // runOnce returns the delay in nanoseconds before the next run, or -1 to stop. One
            // thread means a task never overlaps itself.
            long nextDelayNanos = task.runOnce();
            if (nextDelayNanos != -1L) {
                schedule(task, nextDelayNanos);
            }
        }, delayNanos, TimeUnit.NANOSECONDS);
    }
}
