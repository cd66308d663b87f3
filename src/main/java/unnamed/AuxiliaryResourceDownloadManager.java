/*
 * Schedules downloads of an ad's auxiliary resources, with at most three running at once.
 * newTaskFor turns an ad's viewability tracker keys into a ResourceTask. Tasks wait in a priority
 * or a background TaskQueue, and scheduleNext drains them. It skips keys already complete in the
 * cache, and it attaches a task to a running download of the same key instead of starting a second
 * one. When nothing is pending or running, it posts a delayed retry with exponential backoff on a
 * dedicated thread. shutdown first puts the manager in its paused state; once paused, it cancels
 * downloads that no mode-2 task needs.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import com.five_corp.ad.FiveAdCreativeType;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class AuxiliaryResourceDownloadManager {
    public final CacheWorker cache;
    /**
     * Upper bound on activeDownloads; scheduleNext stops starting new downloads once this many are
     * running.
     */
    public final int maxConcurrent;
    public final ResourceStorage storage;
    public final Handler handler;
    public final DownloadReporter listener;
    /**
     * Identity token of the latest delayed retry posted by scheduleNext; shutdown clears it, and
     * each new post replaces it.
     */
    public Object pendingToken;
    /**
     * scheduleNext adds a new download here only when no running entry already has an equal key.
     */
    public final ArrayList<ResourceDownload> activeDownloads;
    public final TaskQueue priorityQueue;
    public final TaskQueue backgroundQueue;
    public boolean paused;

    public AuxiliaryResourceDownloadManager(ResourceStorage storage, CacheWorker cache, DownloadReporter listener) {
        // Delayed retries posted by scheduleNext run on this thread's looper, not on the caller's
        // thread.
        HandlerThread backgroundThread = new HandlerThread("AuxiliaryResourceCacheDownloadManager");
        backgroundThread.start();
        handler = new Handler(backgroundThread.getLooper());
        this.storage = storage;
        this.cache = cache;
        this.listener = listener;
        maxConcurrent = 3;
        pendingToken = null;
        paused = false;
        activeDownloads = new ArrayList<>();
        // Base retry delays: background tasks back off from 1000 ms and priority tasks from 500
        // ms, and getDelay shifts these.
        backgroundQueue = new TaskQueue(1000L);
        priorityQueue = new TaskQueue(500L);
    }

    /**
     * Returns null when the ad response has been collected, has no payload, or leaves no tracker
     * key to fetch.
     */
    public final ResourceTask newTaskFor(DialogBuilder builder) {
        AdResponse response = (AdResponse)((WeakReference)builder.responseRef).get();
        AdPayload payload = response != null ? response.payload : null;

        if (payload != null) {
            ArrayList keys = new ArrayList();

            ArrayList trackers = payload.viewabilityTrackers;
            int size = trackers.size();
            for (int i = 0; i < size; ++i) {
                ResourceKey tracker = (ResourceKey)trackers.get(i);
                // For a MOVIE creative whose orientation is not 1, the payload's own tracker key
                // is left out; every other tracker is kept in list order.
                if (tracker.equals(payload.tracker) && payload.config == FiveAdCreativeType.MOVIE && payload.orientation != 1) {
                    continue;
                }
                keys.add(tracker);
            }

            if (!keys.isEmpty()) {
                 return new ResourceTask(
                        payload.placementId, builder,
                        this.cache,
                        keys,
                        this.storage);
            }
        }
        return null;
    }

    public final void shutdown() {
        pendingToken = null;
        // Already paused with priority work pending: cancel the running downloads instead of
        // resetting the queues again.
        if (paused && !priorityQueue.pending.isEmpty()) {
            downloads:
            for (ResourceDownload activeDownload : activeDownloads) {
                ArrayList listeners = activeDownload.listeners;
                int listenersSize = listeners.size();
                // Downloads still needed by a task in mode 2 are left running
                for (int i = 0; i < listenersSize; ++i) {
                    if (((ResourceTask)listeners.get(i)).request.mode == 2) {
                        continue downloads;
                    }
                }
                CacheWorker task;
                // The cancelled flag is checked and set under the download's lock, so each
                // download is marked and its worker read at most once.
                synchronized (activeDownload.lock) {
                    if (activeDownload.cancelled) {
                        continue;
                    }
                    task = activeDownload.pending;
                    activeDownload.cancelled = true;
                }
                // The cancel command goes to the front of the worker's handler queue, so it runs
                // ahead of work already posted there.
                if (task != null) {
                    ((Handler) task.handler).postAtFrontOfQueue(new WorkerCommand(task, 0));
                }
            }
            return;
        }
        if (paused) {
            return;
        }
        // On the first call, mark the manager paused and empty both queues, then let scheduleNext
        // refill the free slots.
        paused = true;
        backgroundQueue.reset();
        priorityQueue.reset();

        scheduleNext(null);
    }

    /**
     * Frees the slot of a finished download, then fills slots up to maxConcurrent from the head of
     * the priority queue, falling back to the background queue.
     */
    public final void scheduleNext(ResourceDownload oldTask) {
        if (oldTask != null) {
            activeDownloads.remove(oldTask);
        }

        scheduling:
        while (activeDownloads.size() < maxConcurrent) {
            TaskQueue downloadList = !priorityQueue.pending.isEmpty() ? priorityQueue : (!backgroundQueue.pending.isEmpty() ? backgroundQueue : null);
            if (downloadList != null) {
                ResourceTask taskData = downloadList.pending.peekFirst();
                ResourceKey key = null;
                // A task whose ad response has been collected yields no key and is dropped below.
                if (((WeakReference)taskData.request.responseRef).get() != null) {
                    while(true) {
                        if (taskData.remainingKeys.isEmpty()) break;
                        // Keys are consumed from the head, and a key complete and not deleted in
                        // the task's cache is skipped; for example, remaining keys [a, b] with a
                        // cached start b.
                        ResourceKey candidate = (ResourceKey)taskData.remainingKeys.pollFirst();
                        CacheEntry entry;
                        CacheWorker taskCache = taskData.cache;
                        synchronized(taskCache.lock) {
                            entry = taskCache.entryFor(candidate);
                        }
                        boolean alreadyCached;
                        synchronized (entry.lock) {
                            alreadyCached = !entry.deleted && entry.complete;
                        }
                        if (alreadyCached) continue;
                        taskData.startedKeys.add(candidate);
                        key = candidate;
                        break;
                    }
                }
                // The task has no key left to start, so it leaves its queue and the loop looks at
                // the next head.
                if (key == null) {
                    downloadList.pending.pollFirst();
                }
                else {
                    // Attach to a running download of the same resource
                    for (ResourceDownload existingTask : activeDownloads) {
                        // The task stays at the head of its queue, so the next pass takes its next
                        // remaining key.
                        if (existingTask.key.equals(key)) {
                            existingTask.listeners.add(taskData);
                            continue scheduling;
                        }
                    }

                    CacheWorker cacheObj = this.cache;
                    CacheEntry entry;
                    synchronized (cacheObj.lock) {
                        entry = cacheObj.entryFor(key);
                    }
                    ResourceDownload loadTask = new ResourceDownload(key, entry, taskData, this.listener, this);

                    SdkError error = null;
                    // A download that already holds a worker is failed with a start-twice error
                    // instead of being started again.
                    synchronized (loadTask.lock) {
                        if (loadTask.pending != null) {
                            error = new SdkError(ErrorCode.AUXILIARY_RESOURCE_CACHE_DOWNLOADER_START_TWICE, null, null);
                        }
                    }
                    if (error != null) {
                        loadTask.fail(error);
                    }
                    else {
                        // Size of what is already downloaded, or an error
                        Result sizeResult;
                        boolean deleted;
                        synchronized (entry.lock) {
                            deleted = entry.deleted;
                        }
                        // The size already on disk decides where the worker begins; a deleted
                        // entry or a failed existence check fails the download instead.
                        if (deleted) {
                            SdkError deletedError = new SdkError(ErrorCode.LOCAL_CACHE_FILE_GET_DOWNLOADED_FILE_SIZE_BYTE_ALREADY_DELETED,
                                    null, null);
                            sizeResult = new Result(false, deletedError, null);
                        } else {
                            CacheFile cacheFile = entry.file;
                            Result existsResult = cacheFile.directory.exists(cacheFile.name);
                            if (!existsResult.ok) {
                                sizeResult = new Result(false, (SdkError) existsResult.error, null);
                            } else if ((Boolean) existsResult.value) {
                                CacheDirectory directory = cacheFile.directory;
                                String name = cacheFile.name;
                                File file = new File(directory.root, name);
                                try {
                                    Integer size = (int) file.length();
                                    sizeResult = new Result(true, null, size);
                                } catch (SecurityException e) {
                                    SdkError lengthError = new SdkError(ErrorCode.FIVE_DIRECTORY_FILE_LENGTH_EXCEPTION,
                                            "File path: " + file.getAbsolutePath(), e);
                                    sizeResult = new Result(false, lengthError, null);
                                }
                            } else {
                                // No file yet means nothing is downloaded, so the size is 0.
                                Integer size = 0;
                                sizeResult = new Result(true, null, size);
                            }
                        }

                        if (!sizeResult.ok) {
                            loadTask.fail((SdkError) sizeResult.error);
                        } else {
                            int downloadedSize = (Integer) sizeResult.value;
                            CacheWorker loader = new CacheWorker(key, loadTask, loadTask.reporter);
                            synchronized (loadTask.lock) {
                                loadTask.pending = loader;
                                // The size found on disk is stored and handed to the worker's
                                // first runnable; for example, a 4096-byte partial file passes
                                // 4096.
                                loadTask.retryCount = downloadedSize;
                            }
                            ((Handler) loader.handler).post(new ScrollRunnable(downloadedSize, 4, loader));
                        }
                    }
                    activeDownloads.add(loadTask);
                }
            }
            else {
                // Both queues are empty. Only after every download has finished does the manager
                // unpause and post one delayed retry, and only if some task is waiting.
                if (activeDownloads.size() == 0) {
                    paused = false;

                    TaskQueue retryQueue = (!priorityQueue.waiting.isEmpty())
                            ? priorityQueue
                            : (!backgroundQueue.waiting.isEmpty())
                                ? backgroundQueue
                                : null;
                    if (retryQueue == null) {
                        return;
                    }
                    long delay = getDelay(retryQueue);
                    // A fresh object per post, so a token held by an earlier post never equals
                    // pendingToken after it is replaced or cleared.
                    Object token = new Object();
                    pendingToken = token;
                    handler.postDelayed(new DelayedTask(this, false, token, 29), delay);
                }
                return;
            }
        }
    }

    // Base delay shifted by the smallest backoff exponent of the waiting tasks, at most 10
    private static long getDelay(TaskQueue queue) {
        // Example: base 500 ms with waiting exponents 3 and 1 gives shift 1 and 1000 ms; exponents
        // of 10 or more cap it at 500 << 10 = 512000 ms.
        int shift = 10;
        for (ResourceTask waitingTask : queue.waiting) {
            shift = Math.min(shift, waitingTask.backoffExponent);
        }
        return queue.baseDelayMs << shift;
    }
}
