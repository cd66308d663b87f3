package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;

import jp.cynezo.npbdata.score.Scoreboard;

/**
 * Widget refresh helpers; also collects an iterator into a list.
 */
public final class WidgetRefresher2 {

    /**
     * After a fresh schedule fetch, redraws the other score widgets (sizes 1 and 2 share the
     * cache) in mode 1, from the main thread where their boards are built.
     */
    public static void refreshWidget(Context context, Scoreboard board) {
        PrefStore prefs = new PrefStore("UserPref");
        new Handler(Looper.getMainLooper()).post(() -> {
            for (int id : WidgetUtils.getWidgetIds(context)) {
                int size = prefs.getInt(context, 0, "WidgetSize_" + id);
                if (id != board.widgetId && (size == 1 || size == 2)) {
                    new WidgetUpdateTask(context, id, 1, size - 1).start();
                }
            }
        });
    }

    public static ArrayList toList(Iterator iterator) {
        ArrayList list = new ArrayList();
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }
}
