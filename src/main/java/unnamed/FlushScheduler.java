package unnamed;

import android.os.Handler;

import java.util.Timer;

/**
 * Batches items: they wait in queue until a FlushTimerTask on timer drains them and posts the batch
 * to handler. lock guards queue and timer.
 */
public class FlushScheduler {
    public final Object lock = new Object();
    public final PendingQueue queue = new PendingQueue();
    public Timer timer;
    /**
     * handler is not guarded by lock; the batch runs on the handler's thread.
     */
    public Handler handler;
}
