// Stand-in for FiveAd's download worker command (renamed into unnamed): kind 0 cancels the download.
package unnamed;

public class WorkerCommand implements Runnable {
    public final CacheWorker worker;
    public final int kind;

    public WorkerCommand(CacheWorker worker, int kind) {
        this.worker = worker;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            worker.cancelled = true;
        }
    }
}
