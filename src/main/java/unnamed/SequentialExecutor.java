package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Logger;

/**
 * Executor that queues submitted tasks and hands them to the provided Executor through a single
 * worker.
 *
 * <p>The run state starts at 1, is 2 while the worker is being submitted and 3 once it has been
 * handed over. In the states 3 and 4 new tasks are only queued.
 */
public final class SequentialExecutor implements Executor {
  public static final Logger log = Logger.getLogger(SequentialExecutor.class.getName());

  public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
  public int runState = 1;
  public long runSequence = 0;
  public final QueueWorker worker = new QueueWorker(this);
  public final Executor executor;

  /**
   * Creates a SequentialExecutor.
   *
   * @param executor Executor in which tasks should be executed.
   */
  public SequentialExecutor(Executor executor) {
    this.executor = Preconditions.checkNotNull(executor);
  }

  /**
   * Adds a task to the queue and makes sure a worker is submitted to the delegate executor.
   *
   * @param task the task to be executed.
   */
  @Override
  public final void execute(final Runnable task) {
    // Null tasks are rejected here, before anything is queued or any state changes.
    Preconditions.checkNotNull(task);
    final long oldRunSequence;
    final TaskRunnable submittedTask;
    synchronized (queue) {
      // A worker has already been handed over, so the task only needs to be queued.
      if (runState == 4 || runState == 3) {
        queue.add(task);
        return;
      }
      oldRunSequence = runSequence;
      // The task is wrapped so that a failed submission can find and remove this exact entry
      // again; a plain task queued in state 3 or 4 is never wrapped.
      submittedTask = new TaskRunnable(task, 2);
      queue.add(submittedTask);
      runState = 2;
    }
    try {
      // The worker is submitted outside the lock, so a worker started by the delegate can take the
      // lock and change the state before this call returns.
      executor.execute(worker);
    } catch (RuntimeException | Error e) {
      synchronized (queue) {
        // Take the task back out if no worker has picked it up yet.
        final boolean removed = (runState == 1 || runState == 2)
            && queue.removeLastOccurrence(submittedTask);
        // A rejection is only reported while the task could still be taken back.
        if (!(e instanceof RejectedExecutionException) || removed) {
          throw e;
        }
      }
      // A rejection whose task a worker had already taken is swallowed, because that task will
      // still run.
      return;
    }
    // This read is outside the lock and only skips the locked check; the check below repeats it
    // under the lock.
    if (runState == 2) {
      synchronized (queue) {
        // Only move on if no worker run has changed the state since the submission.
        if (runSequence == oldRunSequence &&
            runState == 2
        ) {
          runState = 3;
        }
      }
    }
  }

  @Override
  public final String toString() {
    return "SequentialExecutor@" + System.identityHashCode(this) + "{" + executor + "}";
  }

}
