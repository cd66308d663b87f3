/*
 * Scoreboard variant for the 1x1 widget. After the base setup it reads the widget kind, the size
 * code, the result-mark flag and the vertical home side, then builds RemoteViews from
 * R.layout.widget_1x1. It keeps its own Calendar in the device's default time zone, and its own
 * PrefStore objects on the same two stores.
 */
package jp.cynezo.npbdata.score;

import android.content.Context;
import android.widget.RemoteViews;

import java.util.Calendar;

import unnamed.AppUtils;
import unnamed.PrefStore;

import jp.cynezo.npbdata.R;

public class Scoreboard1x1 extends Scoreboard {

    public final Context appContext;
    public final int appWidgetId;
    public final int widgetLayout;
    public final int widgetKind;
    public final int sizeCode;
    public final PrefStore widgetPrefs = new PrefStore("UserPref");
    public final PrefStore permPrefs = new PrefStore("PermanentPref");
    public final Boolean showResult;
    public final Boolean homeOnTop;
    public final Calendar calendar;
    public final RemoteViews remoteViews;

    /**
     * The third argument goes to Scoreboard as its widget size and is also kept as widgetLayout.
     */
    public Scoreboard1x1(Context context, int appWidgetId, int layout) {
        super(context, appWidgetId, layout);
        appContext = context;
        this.appWidgetId = appWidgetId;
        this.widgetLayout = layout;
        widgetKind = AppUtils.readPrefInt("WidgetType_", appWidgetId, widgetPrefs, context, 0);
        sizeCode = AppUtils.readPrefInt("WidgetSize_", appWidgetId, widgetPrefs, context, 0);
        showResult = permPrefs.getBoolean(context, "ResultMark", true);
        // homeOnTop is true only for "top"; a missing value reads as "bottom".
        homeOnTop = permPrefs.getString(context, "VerticalHomeSide", "bottom").equals("top");
        calendar = Calendar.getInstance();
        if(sizeCode == 1) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_1x1);
        }
        else {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_1x1);
        }
    }

}
