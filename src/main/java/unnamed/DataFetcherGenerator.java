package unnamed;

/** Tries the sources of a load in turn. */
public interface DataFetcherGenerator {
    /** Starts the next load; false when no source is left. */
    boolean startNextLoad();

    /**
     * Stops the load that startNextLoad began.
     */
    void cancel();
}
