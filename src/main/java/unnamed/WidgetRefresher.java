package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.WindowInsetsControllerCompat;

import jp.cynezo.npbdata.standings.Standings;

/**
 * Styles a window's system bars through the served WindowInsetsControllerCompat; mode is 1 from
 * API 30, else 0. Also redraws the standings widgets.
 */
public class WidgetRefresher {
    public final WindowInsetsControllerCompat controller;
    public final int mode;

    public WidgetRefresher(Window window, RootViewRef root, int mode) {
        this.controller = new WindowInsetsControllerCompat(window, root.view);
        this.mode = mode;
    }

    /** Dark bars get light icons, light bars dark icons. */
    public void applyStatusBarStyle(boolean dark) {
        this.controller.setAppearanceLightStatusBars(!dark);
    }

    public void applyNavigationBarStyle(boolean dark) {
        this.controller.setAppearanceLightNavigationBars(!dark);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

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
