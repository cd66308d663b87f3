package unnamed;

import android.content.Context;

/**
 * Kind 2, at home start: downloads the news counter's ranking (read counts per news URL) into the
 * cache that the home news page ranks its items by.
 */
public final class StartupTask implements Runnable {
    public final Context context;
    public final int kind;

    public StartupTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /**
     * kind is not read; every run makes the same download to the same cache file.
     */
    @Override
    public void run() {
        new BatterDaoHolder(context, "https://api.example/bbw/news_counter/news_counter_url.json")
                .downloadToFile("/data/data/jp.cynezo.npbdata/files/news_counter_url_cache.dat", null, null);
    }
}
