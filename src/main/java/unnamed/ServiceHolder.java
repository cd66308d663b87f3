package unnamed;

/** Holds the playback engine whose handler a ResponseListener schedules on. */
public final class ServiceHolder {
    /**
     * Untyped, set at construction and never replaced.
     */
    public final Object engine;

    public ServiceHolder(Object engine) {
        this.engine = engine;
    }
}
