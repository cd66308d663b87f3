/*
 * Tracks one resource download whose mutable state is shared across threads under one lock, and
 * reports outcomes by posting tasks to other objects' handlers instead of calling them directly.
 * The finished flag is set only by fail; it makes failure reporting happen at most once and stops
 * later ready callbacks. finish detaches the pending work and the active request, then either
 * takes the ready path or falls back to notifyReady.
 */
package unnamed;

import java.util.ArrayList;

public final class ResourceDownload implements com.five_corp.ad.internal.storage.h {
    public final AdLoadRequest loader;
    public final LoadScheduler scheduler;
    public final ArrayList listeners;
    public final LoadReporter reporter;
    public final LoadCallbacks callbacks;
    /**
     * Guards pending, activeRequest, ready and finished; every post in this class happens after
     * the lock is released.
     */
    public final Object lock;
    public CacheWorker pending;
    public MediaRequest activeRequest;
    public int attemptCount;
    public boolean ready;
    public boolean cancelled;
    public boolean finished;
    public ResourceKey key;
    public int retryCount;

    public final void finish() {
        MediaRequest request;
        boolean isReady;
        // Taking and clearing the request in one locked step means a repeated finish finds null
        // and posts nothing for it.
        synchronized (this.lock) {
            this.pending = null;
            request = this.activeRequest;
            this.activeRequest = null;
            isReady = this.ready;
        }
        if (request != null) {
            request.handler.post(new RequestTask(request, 12));
        }
        if (isReady) {
            LoadScheduler loadScheduler = this.scheduler;
            loadScheduler.handler.post(new SchedulerTask(loadScheduler, 0));
            // Re-checked because fail may have run since the snapshot; in that case only the
            // scheduler task is posted.
            synchronized (this.lock) {
                if (this.finished) {
                    return;
                }
            }
            LoadCallbacks loadCallbacks = this.callbacks;
            loadCallbacks.handler.post(new CallbackTask(loadCallbacks, this, 0));
            return;
        }
        notifyReady();
    }

    public final void abort(LoadError error) {
        FetchHandle fetch;
        synchronized (this.lock) {
            // Read before fail so that the fetch running at that moment is the one aborted; the
            // abort is posted at the front of its queue to run before queued work.
            fetch = this.pending;
        }
        fail(error);
        if (fetch != null) {
            fetch.handler.postAtFrontOfQueue(new AbortTask(fetch, 0));
        }
    }

    public final void fail(LoadError error) {
        synchronized (this.lock) {
            // Only the first failure is dispatched; later calls return quietly.
            if (this.finished) {
                return;
            }
            this.finished = true;
        }
        LoadCallbacks loadCallbacks = this.callbacks;
        loadCallbacks.handler.post(new DispatchTask(loadCallbacks, this, error, 15));
    }

    public final void notifyReady() {
        synchronized (this.lock) {
            if (this.finished) {
                return;
            }
        }
        LoadCallbacks loadCallbacks = this.callbacks;
        loadCallbacks.handler.post(new CallbackTask(loadCallbacks, this, 1));
    }

    /**
     * Starts with the given listener as the only entry in listeners and with every flag false.
     */
    public ResourceDownload(AdLoadRequest request, LoadScheduler loadScheduler, LoadListener listener, LoadReporter loadReporter, LoadCallbacks loadCallbacks) {
        this.loader = request;
        this.scheduler = loadScheduler;
        ArrayList arrayList = new ArrayList();
        this.listeners = arrayList;
        arrayList.add(listener);
        this.reporter = loadReporter;
        this.callbacks = loadCallbacks;
        this.lock = new Object();
        this.pending = null;
        this.activeRequest = null;
        this.attemptCount = 0;
        this.ready = false;
        this.cancelled = false;
        this.finished = false;
    }

    /**
     * A download of one resource for the auxiliary resource manager: its cache entry and the first
     * task waiting for it.
     */
    public ResourceDownload(ResourceKey key, CacheEntry entry, ResourceTask task, DownloadReporter reporter, AuxiliaryResourceDownloadManager manager) {
        this(key, entry, task, reporter, new LoadCallbacks(manager));
        this.key = key;
    }
}
