// Stand-in for FiveAd's download callbacks (renamed into unnamed): a finished download frees its slot; a failed one sends its tasks to wait for a retry.
package unnamed;

import android.os.Handler;

public class LoadCallbacks {
    public final AuxiliaryResourceDownloadManager manager;
    public final Handler handler;

    public LoadCallbacks(AuxiliaryResourceDownloadManager manager) {
        this.manager = manager;
        this.handler = manager.handler;
    }

    public void onFinished(ResourceDownload download) {
        manager.scheduleNext(download);
    }

    /** Each waiting task gets the key back and waits twice as long as before, at most 2^10 times the base delay. */
    public void onFailed(ResourceDownload download, LoadError error) {
        for (Object listener : download.listeners) {
            ResourceTask task = (ResourceTask) listener;
            TaskQueue queue = task.request.mode == 2 ? manager.priorityQueue : manager.backgroundQueue;
            task.remainingKeys.addFirst(download.key);
            task.backoffExponent = Math.min(task.backoffExponent + 1, 10);
            queue.pending.remove(task);
            queue.waiting.add(task);
        }
        manager.scheduleNext(download);
    }
}
