package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A background job of the home screen or a widget: start() runs updateRefreshFlags on the calling
 * thread, updateWidgets on the shared background thread, then bindRankViews on the main thread;
 * cancelAll stops those still running before their last step.
 */
public abstract class BaseWidgetTask implements Runnable {
    /**
     * A single thread, so updateWidgets of all tasks run one at a time in start order.
     */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    public static final List<BaseWidgetTask> RUNNING = new ArrayList<>();
    public final WeakReference<Context> contextRef;
    /**
     * Set from any thread by cancelAll and read on the main thread.
     */
    public volatile boolean cancelled;

    public BaseWidgetTask(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    public static void cancelAll() {
        synchronized (RUNNING) {
            for (BaseWidgetTask task : RUNNING) {
                task.cancelled = true;
            }
            // A later remove in run finds nothing, which is harmless.
            RUNNING.clear();
        }
    }

    public void updateRefreshFlags() {
    }

    public void updateWidgets() {
    }

    public void bindRankViews() {
    }

    public void start() {
        synchronized (RUNNING) {
            RUNNING.add(this);
        }
        // Runs on the caller's thread before the task is queued.
        updateRefreshFlags();
        EXECUTOR.execute(this);
    }

    @Override
    public void run() {
        try {
            updateWidgets();
        } finally {
            new Handler(Looper.getMainLooper()).post(() -> {
                synchronized (RUNNING) {
                    RUNNING.remove(this);
                }
                // A cancelled task skips only its last step; updateWidgets may already have run.
                if (!cancelled) {
                    bindRankViews();
                }
            });
        }
    }
}
