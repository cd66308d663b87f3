package unnamed;

/** Hears which source gave the data of a load, or that one failed; dataSource 3 is the data disk cache. */
public interface FetchCallback {
    void onDataFetcherReady(DataKey sourceKey, Object data, DataFetcher fetcher, int dataSource, DataKey attemptedKey);

    /**
     * No data is passed on failure; e carries the cause.
     */
    void onDataFetcherFailed(DataKey attemptedKey, Exception e, DataFetcher fetcher, int dataSource);
}
