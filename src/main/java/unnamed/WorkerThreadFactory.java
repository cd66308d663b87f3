/*
 * ThreadFactory that numbers its threads from a counter kept per factory, with a name prefix
 * chosen once by isWorkManagerTask.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class WorkerThreadFactory implements ThreadFactory {

    public final boolean isWorkManagerTask;
    public final AtomicInteger threadCount;

    public WorkerThreadFactory(boolean isWorkManagerTask) {
        this.isWorkManagerTask = isWorkManagerTask;
        this.threadCount = new AtomicInteger(0);
    }


    @Override
    public final Thread newThread(Runnable r) {
        String name = this.isWorkManagerTask ? "WM.task-" : "androidx.work-";
        // incrementAndGet starts the numbering at 1 and keeps numbers distinct when threads are
        // created concurrently; for example, the third call appends 3.
        return new Thread(r, AppUtils.builderOf(name).append(this.threadCount.incrementAndGet()).toString());
    }
}
