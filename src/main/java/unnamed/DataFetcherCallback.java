package unnamed;

/** Hears the result of a data fetcher. */
public interface DataFetcherCallback {
    void onDataReady(Object data);

    /**
     * The alternative to onDataReady; e carries the cause.
     */
    void onLoadFailed(Exception e);
}
