package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A background job of the home screen or a widget; cancelAll stops those still running. */
public abstract class BaseWidgetTask {
    public static final List<BaseWidgetTask> RUNNING = new ArrayList<>();
    public volatile boolean cancelled;

    public static void cancelAll() {
        synchronized (RUNNING) {
            for (BaseWidgetTask task : RUNNING) {
                task.cancelled = true;
            }
            RUNNING.clear();
        }
    }
}
