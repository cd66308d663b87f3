package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.function.Function;

/** Runs work for a Context off the main thread and hands the result back on the main thread. */
public class PitcherStore {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    public final Context context;

    public PitcherStore(Context context) {
        this.context = context;
    }

    /** task(context) in the background, then done(result) on the main thread; either may be null. */
    public void runAsync(Function task, Consumer done) {
        Handler main = new Handler(Looper.getMainLooper());
        BACKGROUND.execute(() -> {
            Object result = task == null ? null : task.apply(this.context);
            if (done != null) {
                main.post(() -> done.accept(result));
            }
        });
    }

    public void fetch(Function task, Consumer done) {
        runAsync(task, done);
    }
}
