package unnamed;

import java.util.logging.Level;

/** SequentialExecutor's worker: runs the queued tasks one at a time, in the order they were queued, until the queue is empty. */
public final class QueueWorker implements Runnable {
    public final SequentialExecutor executor;

    public QueueWorker(SequentialExecutor executor) {
        this.executor = executor;
    }

    @Override
    public void run() {
        boolean interrupted = false;
        try {
            boolean started = false;
            while (true) {
                Runnable task;
                synchronized (executor.queue) {
                    if (!started) {
                        // state 4: running; another worker already draining the queue ends here
                        if (executor.runState == 4) {
                            return;
                        }
                        // Counts every start of a draining run.
                        executor.runSequence++;
                        executor.runState = 4;
                        started = true;
                    }
                    // Polled under the queue lock, so the empty check and setting state 1 happen
                    // together.
                    task = executor.queue.poll();
                    if (task == null) {
                        executor.runState = 1;
                        return;
                    }
                }
                // Clears any interrupt before each task so it cannot carry over into the next one.
                // It is restored in finally.
                interrupted |= Thread.interrupted();
                try {
                    // Runs outside the lock, so tasks can be queued while one runs.
                    task.run();
                } catch (RuntimeException e) {
                    // A RuntimeException is logged and the loop goes on to the next task.
                    SequentialExecutor.log.log(Level.SEVERE, "Exception while executing runnable " + task, e);
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
