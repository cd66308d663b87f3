package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/** Holds an executor, a lock object and a list of pending tasks. */
public final class SerialTaskQueue {
  public final Executor executor;
  public final Object lock;
  /**
   * Starts false; together with tasks it should be read and written under lock.
   */
  public boolean running;
  public final ArrayList tasks;

  /**
   * The lazyInit argument is not stored; a null executor throws NullPointerException.
   */
  public SerialTaskQueue(Executor executor, ActivityLazyInit lazyInit) {
    if (executor == null) {throw null;}
    this.executor = executor;
    this.lock = new Object();
    this.tasks = new ArrayList();
  }
}
