package unnamed;

/** Reads the data of one model and reports it to the callback. */
public interface DataFetcher {
    /**
     * Results come back through callback, as data or a failure.
     */
    void loadData(Object priority, DataFetcherCallback callback);

    void cancel();

    Class getDataClass();
}
