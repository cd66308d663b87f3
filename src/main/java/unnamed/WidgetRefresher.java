package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.ArrayList;
import java.util.Iterator;

import jp.cynezo.npbdata.score.Scoreboard;
import jp.cynezo.npbdata.standings.Standings;

/**
 * Widget refresh helpers; also collects an iterator into a list and gets a drawable through
 * AppCompatResources.
 */
public final class WidgetRefresher {

    /**
     * After a fresh schedule fetch, redraws the other score widgets (sizes 1 and 2 share the
     * cache) in mode 1, from the main thread where their boards are built.
     */
    public static void refreshWidget(Context context, Scoreboard board) {
        PrefStore prefs = new PrefStore("UserPref");
        // The ids and sizes are read when the post runs on the main thread, not at the call.
        new Handler(Looper.getMainLooper()).post(() -> {
            for (int id : WidgetUtils.getWidgetIds(context)) {
                // A widget with no stored size reads 0 and is skipped.
                int size = prefs.getInt(context, 0, "WidgetSize_" + id);
                // The widget that owns this board is left out; only sizes 1 and 2 are redrawn.
                if (id != board.widgetId && (size == 1 || size == 2)) {
                    // Size 1 passes 0 and size 2 passes 1.
                    new WidgetUpdateTask(context, id, 1, size - 1).start();
                }
            }
        });
    }

    /**
     * Drains the iterator, which is spent afterwards; an empty iterator gives an empty list.
     */
    public static ArrayList toList(Iterator iterator) {
        ArrayList list = new ArrayList();
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }

    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    /** After a fresh standings fetch, redraws the other standings widgets in mode 1. */
    public static void refreshAll(Context context, Standings standings) {
        PrefStore prefs = new PrefStore("UserPref");
        new Handler(Looper.getMainLooper()).post(() -> {
            for (int id : WidgetUtils.getWidgetIds(context)) {
                // Only size-3 widgets other than the one that owns these standings are redrawn.
                if (id != standings.appWidgetId && prefs.getInt(context, 0, "WidgetSize_" + id) == 3) {
                    new StandingsWidgetUpdater(context, id, 1).start();
                }
            }
        });
    }
}
