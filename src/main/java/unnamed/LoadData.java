package unnamed;

/** What a model loader gives for one model: the fetcher that reads it. */
public final class LoadData {
    public final DataFetcher fetcher;

    /**
     * Holds only the fetcher; nothing else about the model is kept here.
     */
    public LoadData(DataFetcher fetcher) {
        this.fetcher = fetcher;
    }
}
