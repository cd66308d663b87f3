package unnamed;

import java.util.List;

/** Runs a drained batch: kind 1 runs each item of the list, in order, as a Runnable. */
public final class ListDispatchRunnable implements Runnable {
    public final int kind;
    public final List items;

    public ListDispatchRunnable(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public void run() {
        // Only kind 1 does anything. A failing item throws and stops the items after it.
        if (this.kind == 1) {
            for (Object item : this.items) {
                ((Runnable) item).run();
            }
        }
    }
}
