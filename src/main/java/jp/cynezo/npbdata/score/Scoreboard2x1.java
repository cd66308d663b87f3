/*
 * Scoreboard variant for the 2x1 widget. After the base setup it reads the widget kind, the
 * result-mark flag and the horizontal home side, then builds RemoteViews from R.layout.widget_2x1.
 * Its Calendar uses the device's default time zone.
 */
package jp.cynezo.npbdata.score;

import android.content.Context;
import android.widget.RemoteViews;

import java.util.Calendar;

import unnamed.AppUtils;
import unnamed.PrefStore;

import jp.cynezo.npbdata.R;

public class Scoreboard2x1 extends Scoreboard {

    public final Context appContext;
    public final int appWidgetId;
    public final int widgetLayout;
    public final int widgetKind;
    public final PrefStore widgetPrefs = new PrefStore("UserPref");
    public final PrefStore permPrefs = new PrefStore("PermanentPref");
    public final Boolean showResult;
    public final Boolean homeOnLeft;
    public final Calendar calendar;
    public final RemoteViews remoteViews;

    /**
     * The third argument goes to Scoreboard as its widget size and is also kept as widgetLayout.
     */
    public Scoreboard2x1(Context context, int appWidgetId, int layout) {
        super(context, appWidgetId, layout);
        appContext = context;
        this.appWidgetId = appWidgetId;
        this.widgetLayout = layout;
        widgetKind = AppUtils.readPrefInt("WidgetType_", appWidgetId, widgetPrefs, context, 0);
        showResult = permPrefs.getBoolean(context, "ResultMark", true);
        // homeOnLeft is true for "left", which is also the value used when the setting is missing.
        homeOnLeft = permPrefs.getString(context, "HorizontalHomeSide", "left").equals("left");
        calendar = Calendar.getInstance();
        if(widgetKind == 1 || widgetKind == 2) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_2x1);
        }
        else {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_2x1);
        }
    }

}
