package unnamed;

/**
 * Tracks one piece of work through its steps: started, updated any number of times, finished.
 */
public class WorkScheduler {
    public boolean running;
    public int updates;

    public static void startWork(WorkScheduler scheduler) {
        scheduler.running = true;
        // Starting again resets the count, even while the work is still running.
        scheduler.updates = 0;
    }

    // An update counts only while the work runs.
    public static void updateWork(WorkScheduler scheduler) {
        if (scheduler.running) {
            scheduler.updates++;
        }
    }

    public static void finishWork(WorkScheduler scheduler) {
        // The count survives finishing; only startWork clears it.
        scheduler.running = false;
    }
}
