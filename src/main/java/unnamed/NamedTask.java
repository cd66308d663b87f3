package unnamed;

/** okhttp Task: a named unit of work; runOnce returns the delay before it runs again, or -1 when done. */
public abstract class NamedTask {
    public final String name;
    public final boolean cancelable;

    /**
     * cancelable says whether the task may be dropped when its queue is canceled.
     */
    public NamedTask(String name, boolean cancelable) {
        this.name = name;
        this.cancelable = cancelable;
    }

    public abstract long runOnce();
}
