package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.view.View;

import jp.cynezo.npbdata.player.BatterDatabase;
import jp.cynezo.npbdata.player.PitcherDatabase;
import jp.cynezo.npbdata.player.PlayerRank;
import jp.cynezo.npbdata.player.PlayerStats;

/**
 * Updates a player-ranking (kind 0) or player-stats (kind 1) widget: modes 2 and 3 first refresh
 * the widget's player list (mode 2 when older than a day, mode 3 always), then the helper draws and
 * schedules the next update (3 hours after a refresh that worked, else 30 minutes).
 */
public final class PlayerStatsUpdater extends BaseWidgetTask {
    public final int widgetId;
    public final int mode;
    public final int kind;
    public final PrefStore prefs = new PrefStore("PermanentPref");
    public final PlayerRank playerRank;
    public final PlayerStats playerStats;

    public PlayerStatsUpdater(Context context, int widgetId, int mode, int kind) {
        super(context);
        this.widgetId = widgetId;
        this.mode = mode;
        this.kind = kind;
        this.playerRank = kind == 0 ? new PlayerRank(context, widgetId, mode) : null;
        this.playerStats = kind == 1 ? new PlayerStats(context, widgetId, mode) : null;
    }

    /** Downloads the batter or pitcher list into its cache and reloads the database; false when the download fails. */
    public static boolean refreshList(Context context, boolean batter) {
        PrefStore prefs = new PrefStore("PermanentPref");
        String path = batter ? "/data/data/jp.cynezo.npbdata/files/batter_list_cache.dat" : "/data/data/jp.cynezo.npbdata/files/pitcher_list_cache.dat";
        if (!new BatterDaoHolder(context, batter ? TableLoader.BATTER_LIST_URL : TableLoader.PITCHER_LIST_URL).restore(path, null, null)) {
            return false;
        }
        prefs.putLong(context, batter ? "UpTimeBatterList" : "UpTimePitcherList", System.currentTimeMillis());
        if (batter) {
            BatterDatabase.updateFromCache(context);
        } else {
            PitcherDatabase.updateFromCache(context);
        }
        return true;
    }

    @Override
    public void updateWidgets() {
        Context context = contextRef.get();
        boolean ok = true;
        if (mode == 2 || mode == 3) {
            int type = WidgetUtils.getWidgetType(context, widgetId);
            boolean batter = type == 71 || type == 81;
            long listTime = prefs.getLong(context, batter ? "UpTimeBatterList" : "UpTimePitcherList", 0L);
            if (mode == 3 || System.currentTimeMillis() - listTime > 86400000L) {
                if (mode == 3 && kind == 1) {
                    playerStats.views.setViewVisibility(2131297064, View.VISIBLE);
                    AppWidgetManager.getInstance(context).updateAppWidget(widgetId, playerStats.views);
                }
                ok = refreshList(context, batter);
            }
        }
        if (kind == 0) {
            playerRank.updateWidget();
            playerRank.scheduleNextUpdate(ok);
        } else if (kind == 1) {
            playerStats.updateWidget();
            playerStats.scheduleNextUpdate(ok);
        }
    }
}
