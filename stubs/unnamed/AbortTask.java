// Stand-in for FiveAd's fetch command (renamed into unnamed): kind 0 cancels the fetch.
package unnamed;

public class AbortTask implements Runnable {
    public final FetchHandle fetch;
    public final int kind;

    public AbortTask(FetchHandle fetch, int kind) {
        this.fetch = fetch;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0 && fetch instanceof CacheWorker) {
            ((CacheWorker) fetch).cancelled = true;
        }
    }
}
