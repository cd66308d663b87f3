package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import jp.cynezo.npbdata.standings.Standings;

/** Widget refresh helpers. */
public class WidgetRefresher {
    /** After a fresh standings fetch, redraws the other standings widgets in mode 1. */
    public static void refreshAll(Context context, Standings standings) {
        PrefStore prefs = new PrefStore("UserPref");
        new Handler(Looper.getMainLooper()).post(() -> {
            for (int id : WidgetUtils.getWidgetIds(context)) {
                if (id != standings.appWidgetId && prefs.getInt(context, 0, "WidgetSize_" + id) == 3) {
                    new StandingsWidgetUpdater(context, id, 1).start();
                }
            }
        });
    }
}
