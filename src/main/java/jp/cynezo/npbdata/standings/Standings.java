package jp.cynezo.npbdata.standings;

import android.content.Context;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import jp.cynezo.npbdata.R;
import jp.cynezo.npbdata.common.TextController;
import jp.cynezo.npbdata.score.Scoreboard;

import unnamed.AppUtils;
import unnamed.HtmlCursor;
import unnamed.NumberUtils;
import unnamed.PrefStore;
import unnamed.RankUtils;
import unnamed.StandingsRow;

/**
 * The standings widget's data: the cached standings page read into the Central, Pacific and
 * further tables (rows and the table's date), for StandingsWidgetUpdater to draw.
 */
public class Standings {
    public final Context context;
    public final int appWidgetId;
    /** The update mode (1 redraw, 2 normal, 3 force). */
    public final int kind;
    public final PrefStore prefs = new PrefStore("UserPref");
    /** The widget type: 30 Central, 31 Pacific, other the further table. */
    public final int tab;
    /** Games behind summed down the rows (GameBack "top"). */
    public final boolean accumulate;
    public final RemoteViews views;
    public String cacheFile = "/data/data/jp.cynezo.npbdata/files/standings_cache.dat";
    public Date centralDate, pacificDate, allDate;
    public ArrayList<StandingsRow> centralRows, pacificRows, allRows;

    public Standings(Context context, int appWidgetId, int updateMode) {
        this.context = context;
        this.appWidgetId = appWidgetId;
        this.kind = updateMode;
        this.tab = AppUtils.readPrefInt("WidgetType_", appWidgetId, prefs, context, 0);
        this.accumulate = prefs.getString(context, "GameBack", "high").equals("top");
        this.views = new RemoteViews(context.getPackageName(), R.layout.widget_standings);
    }

    public static int colorWithAlpha(int alpha, String rgb) {
        return Scoreboard.toColor(alpha, rgb);
    }

    /**
     * Reads the cache tag by tag: a date ("5月3日 18時") before each table, then the table's rows
     * with one cell per class (--team, --win, --lose, --draw, --pct, --gb, --magic). The tables
     * in page order are the Central, the Pacific and a further one.
     */
    public final void load() {
        // The epoch, new Date(0), marks a table whose date never appeared.
        centralDate = pacificDate = allDate = new Date(0);
        centralRows = new ArrayList<>();
        pacificRows = new ArrayList<>();
        allRows = new ArrayList<>();
        // Tokyo time, so the page's hours are read the same whatever the device's zone. The year
        // is the current one there, since the page gives none.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"));
        // Carries the last date seen to the next table tag.
        Date date = new Date(0);
        int table = -1;
        ArrayList<StandingsRow> rows = null;
        StandingsRow row = null;
        HtmlCursor p = new HtmlCursor(TextController.readFile(cacheFile));
        while (p.next()) {
            if (p.atTag("time") && p.hasClass("bb-rankTable__date")) {
                // "5月3日 18時" splits into "5", "3" and " 18".
                String[] tmp = p.text().split("月|日|時");
                if (tmp.length >= 3) {
                    // Calendar months start at 0, hence the -1 (May is 4). Seconds are set to 0,
                    // but milliseconds keep the value from getInstance.
                    calendar.set(calendar.get(Calendar.YEAR), NumberUtils.toInt(tmp[0]) - 1, NumberUtils.toInt(tmp[1]),
                            NumberUtils.toInt(tmp[2]), 0, 0);
                    date = calendar.getTime();
                }
            } else if (p.atTag("table") && p.hasClass("bb-rankTable")) {
                // Starts from -1, so the first table is 0. Every table after the second goes into
                // allRows, and allDate takes the date of the last one.
                table++;
                rows = table == 0 ? centralRows : table == 1 ? pacificRows : allRows;
                if (table == 0) {
                    centralDate = date;
                } else if (table == 1) {
                    pacificDate = date;
                } else {
                    allDate = date;
                }
            } else if (rows != null && p.atTag("tr") && p.hasClass("bb-rankTable__row")) {
                row = new StandingsRow();
                rows.add(row);
            } else if (row != null && p.atTag("td")) {
                String text = p.text();
                // Classes are checked in this order, so a cell takes the first one that matches.
                if (p.hasClass(".*--team")) {
                    row.teamId = RankUtils.parseTeamId(text);
                } else if (p.hasClass(".*--win")) {
                    row.wins = NumberUtils.toInt(text);
                } else if (p.hasClass(".*--lose")) {
                    row.losses = NumberUtils.toInt(text);
                } else if (p.hasClass(".*--draw")) {
                    row.draws = NumberUtils.toInt(text);
                } else if (p.hasClass(".*--pct")) {
                    row.winPct = text;
                } else if (p.hasClass(".*--gb")) {
                    // Text that is not a number, such as "-", becomes -1; "1.5" becomes 1.5.
                    row.gamesBehind = text.matches("[0-9.]+") ? Float.parseFloat(text) : -1;
                } else if (p.hasClass(".*--magic")) {
                    // Text that is not a whole number becomes -1.
                    row.magicNumber = text.matches("[0-9]+") ? NumberUtils.toInt(text) : -1;
                }
            } else if (p.atTag("/table")) {
                // Closing a table stops rows and cells until the next table opens.
                rows = null;
                row = null;
            }
        }
    }
}
