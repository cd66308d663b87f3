package unnamed;

import java.util.concurrent.LinkedBlockingQueue;

/** Items waiting to be flushed; drainTo moves them all out at once. */
public class PendingQueue extends LinkedBlockingQueue {
}
