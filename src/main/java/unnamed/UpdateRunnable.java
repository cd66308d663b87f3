/*
 * Runs one of two background list refreshes chosen by kind. Both refreshes shut down their
 * executor in a finally block, so this happens even when a step throws. A UI follow-up is posted
 * only if the context is still a live activity. Kinds other than 26 and 27 return without shutting
 * anything down.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import jp.cynezo.npbdata.player.PitcherDatabase;
import jp.cynezo.npbdata.screen.PreferenceWidget;

/**
 * 26: the pitcher table's list refresh, the twin of DispatchRunnable2 20: when due, downloads the
 * list file, stores its time and reloads the database, then starts the table (TaskDispatcher 9).
 * 27: the player-stats widget settings' list refresh: the outdated lists, then the player spinner.
 */
public final class UpdateRunnable implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * This must be an ExecutorService, because both branches cast it in order to shut it down.
     */
    public final Executor executor;

    public UpdateRunnable(int kind, Object target, Executor executor) {
        this.kind = kind;
        this.target = target;
        this.executor = executor;
    }

    @Override
    public void run() {
        if (this.kind == 27) {
            UpdateChecker checker = (UpdateChecker) this.target;
            try {
                Context context = checker.contextRef.get();
                if (checker.batterListOutdated) {
                    PlayerStatsUpdater.refreshList(context, true);
                }
                if (checker.pitcherListOutdated) {
                    PlayerStatsUpdater.refreshList(context, false);
                }
                // If the context is gone, destroyed or not a PreferenceWidget, the UI step is
                // skipped and the progress dialog stays open.
                if (context instanceof PreferenceWidget && !((Activity) context).isDestroyed()) {
                    ((Activity) context).runOnUiThread(() -> {
                        checker.progressDialog.dismiss();
                        TextColorListener.fillPlayers((PreferenceWidget) context);
                    });
                }
            } finally {
                ((ExecutorService) this.executor).shutdown();
            }
            return;
        }
        // Any kind other than 26 or 27 returns here and leaves the executor running.
        if (this.kind != 26) {
            return;
        }
        TableLoader loader = (TableLoader) this.target;
        try {
            Context context = loader.activityRef.get();
            // The time is stored and the database reloaded only when a refresh was due and
            // restoring the cache file returned true. A failed restore keeps the previous time.
            if (loader.needsRefresh && loader.fileCache.restore("/data/data/jp.cynezo.npbdata/files/pitcher_list_cache.dat", null, null)) {
                loader.prefs.putLong(context, "UpTimePitcherList", System.currentTimeMillis());
                PitcherDatabase.updateFromCache(context);
            }
            // The reference is read again after the possibly slow download, because the activity
            // may have been collected or destroyed in the meantime.
            Context context2 = loader.activityRef.get();
            if (context2 instanceof Activity && !((Activity) context2).isDestroyed()) {
                ((Activity) context2).runOnUiThread(new TaskDispatcher(loader, 9));
            }
        } finally {
            ((ExecutorService) this.executor).shutdown();
        }
    }
}
