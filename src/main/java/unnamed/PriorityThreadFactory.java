package unnamed;

import android.os.StrictMode;

import java.util.concurrent.ThreadFactory;

/** Threads that run at a priority under a StrictMode policy (DispatchRunnable2 26 applies both). */
public final class PriorityThreadFactory implements ThreadFactory {
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public PriorityThreadFactory(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public Thread newThread(Runnable task) {
        // The factory goes along with the task so the new thread can read its priority and policy.
        // Per ThreadFactory, the thread is returned unstarted.
        return new Thread(new DispatchRunnable2(26, this, task));
    }
}
