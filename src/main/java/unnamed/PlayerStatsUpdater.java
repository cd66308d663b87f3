/*
 * Keeps one home-screen widget current: the constructor builds only the helper for the widget's
 * kind, and updateWidgets either hands a news widget to updateNews or, for the player widgets,
 * first decides whether the shared batter or pitcher list needs downloading and then lets the
 * helper draw and schedule. List download times live in "PermanentPref" under one key per list, so
 * every player widget shares them. Per-widget news and scheduling times live in "UserPref", keyed
 * by widget id.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RemoteViews;

import java.util.Calendar;

import jp.cynezo.npbdata.R;
import jp.cynezo.npbdata.news.News;
import jp.cynezo.npbdata.player.BatterDatabase;
import jp.cynezo.npbdata.player.PitcherDatabase;
import jp.cynezo.npbdata.player.PlayerRank;
import jp.cynezo.npbdata.player.PlayerStats;
import jp.cynezo.npbdata.screen.home.BaseballBulletinWidget;
import jp.cynezo.npbdata.widget.MyAppWidgetProvider;

/**
 * Updates a player-ranking (kind 0) or player-stats (kind 1) widget: modes 2 and 3 first refresh
 * the widget's player list (mode 2 when older than a day, mode 3 always), then the helper draws and
 * schedules the next update (3 hours after a refresh that worked, else 30 minutes). Kind 2 is the
 * news widget: modes 2 and 3 download the news of its section (the widget type, 50 all, 51-62 the
 * teams) into the widget's news cache; News reads it and the newest items are drawn.
 */
public final class PlayerStatsUpdater extends BaseWidgetTask {
    public final int widgetId;
    public final int mode;
    public final int kind;
    /**
     * Holds the batter and pitcher list download times, which are shared by all widgets rather
     * than kept per widget.
     */
    public final PrefStore prefs = new PrefStore("PermanentPref");
    public final PlayerRank playerRank;
    public final PlayerStats playerStats;
    public final News news;

    public PlayerStatsUpdater(Context context, int widgetId, int mode, int kind) {
        super(context);
        this.widgetId = widgetId;
        this.mode = mode;
        this.kind = kind;
        // Only the helper that matches kind is created and the other two stay null, so each update
        // path uses only its own helper.
        this.playerRank = kind == 0 ? new PlayerRank(context, widgetId, mode) : null;
        this.playerStats = kind == 1 ? new PlayerStats(context, widgetId, mode) : null;
        this.news = kind == 2 ? new News(context, widgetId, mode) : null;
    }

    /** Downloads the batter or pitcher list into its cache and reloads the database; false when the download fails. */
    public static boolean refreshList(Context context, boolean batter) {
        PrefStore prefs = new PrefStore("PermanentPref");
        String path = batter ? "/data/data/jp.cynezo.npbdata/files/batter_list_cache.dat" : "/data/data/jp.cynezo.npbdata/files/pitcher_list_cache.dat";
        // When the download fails, no timestamp is written, so the stale list is retried on the
        // next mode-2 update.
        if (!new BatterDaoHolder(context, batter ? TableLoader.BATTER_LIST_URL : TableLoader.PITCHER_LIST_URL).restore(path, null, null)) {
            return false;
        }
        // This timestamp is what updateWidgets compares against one day (86400000 ms), and it is
        // written only after a successful download.
        prefs.putLong(context, batter ? "UpTimeBatterList" : "UpTimePitcherList", System.currentTimeMillis());
        if (batter) {
            // The database is reloaded from the cache that was just written, so the redraw sees
            // the new list.
            BatterDatabase.updateFromCache(context);
        } else {
            PitcherDatabase.updateFromCache(context);
        }
        return true;
    }

    /** The news widget: download (modes 2 and 3), the three newest items, the next update in an hour (30 minutes after a failed download). */
    public void updateNews(Context context) {
        PrefStore userPrefs = new PrefStore("UserPref");
        // Starts from the previously scheduled time, which is 0 when none is stored. Modes other
        // than 2 and 3 keep this value.
        long next = userPrefs.getLong(context, "NextUpTime_" + widgetId, 0L);
        if (mode == 2 || mode == 3) {
            boolean ok = new BatterDaoHolder(context, "https://widget-data.example/bbw/news/news_" + news.widgetType + ".html")
                    .downloadToFile(DateTimeUtils.newsCachePath(widgetId), null, null);
            if (ok) {
                userPrefs.putLong(context, "UpTimeNews_" + widgetId, System.currentTimeMillis());
            }
            // For example, a successful download at time t schedules t+3600000, and a failed one
            // schedules t+1800000.
            next = System.currentTimeMillis() + (ok ? 3600000L : 1800000L);
        }
        // Sets a floor of 10 minutes from now. A stored time that is 0 or already past becomes
        // now+600000.
        next = Math.max(next, System.currentTimeMillis() + 600000L);
        userPrefs.putLong(context, "NextUpTime_" + widgetId, next);
        MyAppWidgetProvider.scheduleUpdate(context, next);
        // Reads the news cache that was just downloaded, or the older cache if the download
        // failed.
        news.loadNews(1);

        RemoteViews views = news.remoteViews;
        views.setImageViewResource(R.id.widget_bg, R.drawable.widget_bg_alpha);
        views.setInt(R.id.widget_bg, "setColorFilter", Color.parseColor(AppUtils.getPrefString("BGColor_", widgetId, userPrefs, context, "#808080")));
        views.setInt(R.id.widget_bg, "setAlpha", AppUtils.getPrefInt("BGClear_", widgetId, userPrefs, context, 0));
        int color = News.colorFromHex(AppUtils.getPrefInt("TextClear_", widgetId, userPrefs, context, 0),
                AppUtils.getPrefString("TextColor_", widgetId, userPrefs, context, "#FFFFFF"));
        // Text size is the stored step plus 11, so step 0 gives 11 and the update-time line is
        // drawn 2 smaller, at 9.
        float size = AppUtils.getPrefInt("TextSize_", widgetId, userPrefs, context, 0) + 11;
        String[] sections = context.getResources().getStringArray(R.array.widget_types_4x1);
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(userPrefs.getLong(context, "UpTimeNews_" + widgetId, 0L));
        int[] ids = {R.id.widget_title, R.id.widget_uptime, R.id.news_item1, R.id.news_item2, R.id.news_item3};
        // Section titles are indexed from type 50, so type 51 uses sections[1]. Any type outside
        // the array gets an empty title.
        String[] texts = {news.widgetType >= 50 && news.widgetType < 50 + sections.length ? sections[news.widgetType - 50] : "",
                String.format("%d:%02d", time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE)), "", "", ""};
        // When there are fewer than three items, the remaining slots keep "" and the old titles
        // are cleared.
        for (int i = 0; i < 3 && i < news.items.size(); i++) {
            texts[i + 2] = news.items.get(i).title;
        }
        // ids and texts are parallel arrays. Index 1 is the update-time view, which is the one
        // drawn smaller.
        for (int i = 0; i < ids.length; i++) {
            views.setTextViewText(ids[i], texts[i]);
            views.setTextColor(ids[i], color);
            views.setFloat(ids[i], "setTextSize", i == 1 ? size - 2 : size);
        }
        Intent force = new Intent(context, MyAppWidgetProvider.class).setAction(MyAppWidgetProvider.ACTION_FORCE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        // Using widgetId as the request code keeps each widget's PendingIntent separate. Otherwise
        // FLAG_UPDATE_CURRENT would overwrite one shared intent's extras with the last widget's
        // id.
        PendingIntent forcePending = PendingIntent.getBroadcast(context, widgetId, force, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.widget_force1, forcePending);
        views.setOnClickPendingIntent(R.id.widget_force2, forcePending);
        views.setOnClickPendingIntent(R.id.widget_open1, PendingIntent.getActivity(context, widgetId,
                new Intent(context, BaseballBulletinWidget.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        AppWidgetManager.getInstance(context).updateAppWidget(widgetId, views);
    }

    @Override
    public void updateWidgets() {
        Context context = contextRef.get();
        if (kind == 2) {
            updateNews(context);
            return;
        }
        boolean ok = true;
        if (mode == 2 || mode == 3) {
            int type = WidgetUtils.getWidgetType(context, widgetId);
            // Types 71 and 81 use the batter list, and every other type uses the pitcher list.
            boolean batter = type == 71 || type == 81;
            long listTime = prefs.getLong(context, batter ? "UpTimeBatterList" : "UpTimePitcherList", 0L);
            // Mode 3 always downloads, while mode 2 downloads only when the list is over a day
            // old. A list that was never downloaded has time 0 and is always stale.
            if (mode == 3 || System.currentTimeMillis() - listTime > 86400000L) {
                if (mode == 3 && kind == 1) {
                    // The spinner is pushed to the widget before the blocking download, so a
                    // forced refresh shows progress at once.
                    playerStats.views.setViewVisibility(R.id.widget_progress, View.VISIBLE);
                    AppWidgetManager.getInstance(context).updateAppWidget(widgetId, playerStats.views);
                }
                ok = refreshList(context, batter);
            }
        }
        if (kind == 0) {
            playerRank.updateWidget();
            // ok stays true when no download was attempted.
            playerRank.scheduleNextUpdate(ok);
        } else if (kind == 1) {
            playerStats.updateWidget();
            playerStats.scheduleNextUpdate(ok);
        }
    }
}
