package unnamed;

import android.content.Context;

/** Kind 0: one GET of the news counter URL (a read count); the answer is not used. */
public final class NewsCounterTask implements Runnable {
    public final Context context;
    public final String url;
    public final int kind;

    public NewsCounterTask(Context context, String url, int kind) {
        this.context = context;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The returned answer is dropped; making the request is all this task does.
        BatterDaoHolder.get(url);
    }
}
