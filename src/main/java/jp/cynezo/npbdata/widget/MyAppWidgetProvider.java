package jp.cynezo.npbdata.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import unnamed.PlayerStatsUpdater;
import unnamed.PrefStore;
import unnamed.StandingsWidgetUpdater;
import unnamed.WidgetUpdateTask;
import unnamed.WidgetUtils;

/**
 * The home-screen widgets' provider: starts each widget's updater by its size (WidgetSize_) on an
 * update, on the shared alarm (mode 2 when due, else 1) and on a tap (ACTION_FORCE, mode 3). The
 * nested classes are the providers of the other sizes; the manifest holds one receiver per size.
 */
public class MyAppWidgetProvider extends AppWidgetProvider {
    public static final String ACTION_FORCE = "jp.cynezo.npbdata.ACTION_FORCE";
    public static final String ACTION_ALARM = "jp.cynezo.npbdata.ACTION_ALARM";

    public static class Score2x1 extends MyAppWidgetProvider {
    }

    public static class Standings2x2 extends MyAppWidgetProvider {
    }

    public static class News4x1 extends MyAppWidgetProvider {
    }

    public static class PlayerRank2x1 extends MyAppWidgetProvider {
    }

    public static class PlayerStats2x1 extends MyAppWidgetProvider {
    }

    /**
     * Sets the one alarm of all widgets. An earlier time still ahead ("NextAlarmTime") is kept,
     * so one widget's later time does not put off another's.
     */
    public static void scheduleUpdate(Context context, long atMillis) {
        PrefStore prefs = new PrefStore("PermanentPref");
        long current = prefs.getLong(context, "NextAlarmTime", 0L);
        // Example: with a pending alarm at 10:00, a request for 10:30 keeps the 10:00 alarm, and a
        // request for 9:45 replaces it. A stored time that is past or 0 is always replaced.
        if (current > System.currentTimeMillis() && current <= atMillis) {
            return;
        }
        prefs.putLong(context, "NextAlarmTime", atMillis);
        Intent intent = new Intent(context, MyAppWidgetProvider.class).setAction(ACTION_ALARM);
        // The intent and request code 0 are the same for every widget, so it is one PendingIntent.
        // AlarmManager.set then replaces the earlier alarm rather than adding one.
        PendingIntent alarm = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC, atMillis, alarm);
    }

    /** Starts the updater of the widget's size in the mode (1 redraw, 2 normal, 3 force). */
    public static void dispatch(Context context, int widgetId, int mode) {
        // A size outside 1 to 6 starts no updater.
        int size = new PrefStore("UserPref").getInt(context, 0, "WidgetSize_" + widgetId);
        if (size == 1) {
            new WidgetUpdateTask(context, widgetId, mode, 0).start();
        } else if (size == 2) {
            new WidgetUpdateTask(context, widgetId, mode, 1).start();
        } else if (size == 3) {
            new StandingsWidgetUpdater(context, widgetId, mode).start();
        } else if (size == 4) {
            new PlayerStatsUpdater(context, widgetId, mode, 2).start();
        } else if (size == 5) {
            new PlayerStatsUpdater(context, widgetId, mode, 0).start();
        } else if (size == 6) {
            new PlayerStatsUpdater(context, widgetId, mode, 1).start();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_FORCE.equals(intent.getAction())) {
            // A tap that carries no widget id dispatches for id 0.
            dispatch(context, intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0), 3);
        } else if (ACTION_ALARM.equals(intent.getAction())) {
            PrefStore userPrefs = new PrefStore("UserPref");
            // Reset because this alarm has fired; 0 lets the next time through scheduleUpdate.
            new PrefStore("PermanentPref").putLong(context, "NextAlarmTime", 0L);
            for (int id : WidgetUtils.getWidgetIds(context)) {
                // A widget with no NextUpTime_ reads 0 and so is due.
                boolean due = userPrefs.getLong(context, "NextUpTime_" + id, 0L) <= System.currentTimeMillis();
                dispatch(context, id, due ? 2 : 1);
            }
        } else {
            // Other actions, including the standard update and delete broadcasts, go to
            // AppWidgetProvider, which calls onUpdate and onDeleted.
            super.onReceive(context, intent);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            dispatch(context, id, 2);
        }
    }

    /** Drops the ids from WidgetIds. */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        // WidgetIds is separated by "@". For example, ids 3, 5 and 8 with 5 deleted become "3@8".
        StringBuilder ids = new StringBuilder();
        for (int id : WidgetUtils.getWidgetIds(context)) {
            boolean deleted = false;
            for (int gone : appWidgetIds) {
                deleted |= gone == id;
            }
            if (!deleted) {
                ids.append(ids.length() == 0 ? "" : "@").append(id);
            }
        }
        // Written even when nothing changed, and as an empty string once every widget is gone.
        new PrefStore("UserPref").putString(context, "WidgetIds", ids.toString());
    }
}
