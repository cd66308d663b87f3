/*
 * Reads a cached news page for one widget, walks its HTML tags with a small state machine, and
 * collects recent articles into items for the news widget layout. The constructor fixes the widget
 * id, reads the widget size and type from user preferences and creates the RemoteViews. loadNews
 * picks the cache file from its kind argument and the widget id, and fills one NewsItem a field at
 * a time as the expected tags appear in order. It keeps only items stamped within the last twelve
 * hours, then sorts the list.
 */
package jp.cynezo.npbdata.news;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.RemoteViews;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import jp.cynezo.npbdata.common.TextController;

import unnamed.AppUtils;
import unnamed.DateTimeUtils;
import unnamed.FieldComparator;
import unnamed.HtmlCursor;
import unnamed.MultiFunction;
import unnamed.NewsItem;
import unnamed.PrefStore;

import jp.cynezo.npbdata.R;

public class News extends Activity {
    public final Context context;
    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    public final PrefStore userPrefs = new PrefStore("UserPref");
    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    public final PrefStore permanentPrefs = new PrefStore("PermanentPref");
    /**
     * Current step of the tag scan in loadNews; the constructor and each loadNews call reset it to
     * 1.
     */
    public int parseState;
    public final int widgetId, widgetSize, widgetType;
    /**
     * Filled only by loadNews and never cleared there, so a second call appends to what the first
     * call found.
     */
    public final ArrayList<NewsItem> items;
    public final TextController textController = new TextController();
    public final int kind;
    public final RemoteViews remoteViews;


    public News(Context context, int widgetId, int kind) {
        this.context = context;
        this.widgetId = widgetId;
        // Both values are read once per widget id, with 0 passed as the last argument, so a later
        // preference change needs a new News object.
        this.widgetSize = AppUtils.getIntPref("WidgetSize_", widgetId, userPrefs, context, 0);
        this.widgetType = AppUtils.getIntPref("WidgetType_", widgetId, userPrefs, context, 0);
        this.kind = kind;
        this.remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_news);
        this.parseState = 1;
        this.items = new ArrayList<>();
    }


    // --- Utility Methods ---

    public static int colorFromHex(int alpha, String hex) {
        // Builds an #AARRGGBB string: alpha becomes two lowercase hex digits and any # in hex is
        // dropped, so alpha 128 with "#ff0000" gives "#80ff0000". Alpha must lie in 0 to 255,
        // because larger values print more digits and Color.parseColor rejects a string of that
        // length.
        return Color.parseColor(String.format("#%02x%s", alpha, hex.replace("#", "")));
    }


    // --- Executable Methods ---

    public final void loadNews(int kind) {
        DateFormat sdf;

        sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.JAPAN);
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));

        HtmlCursor parser;
        String cachePath = "";
        NewsItem temp = null;

        // Path choice and item type use the kind argument, not the kind field. For kind 2, ids -1
        // and -2 map to fixed home files and any other id goes into the file name, so id 5 reads
        // videonews_cache_5.dat.
        if (kind == 2) {
            if (widgetId == -1) {
                cachePath = "/data/data/jp.cynezo.npbdata/files/" +
                        "videonews_cache_home.dat";
            } else if (widgetId == -2) {
                cachePath = "/data/data/jp.cynezo.npbdata/files/" +
                        "videonews_cache_home_temp.dat";
            } else {
                cachePath = "/data/data/jp.cynezo.npbdata/files/videonews_cache_***.dat"
                        .replace("***", String.valueOf(widgetId));
            }
        } else {
            cachePath = DateTimeUtils.newsCachePath(widgetId);
        }

        this.parseState = 1;
        String source = textController.readFile(cachePath);
        parser = new HtmlCursor(source);

        // parseState: 1 item start, 2 link, 3 thumbnail, 4 title, 5 credit, 6 time, 7 finished, 8 error
        while (parser.next()) {
            // Each case waits for one tag with the given class and skips every other tag until it
            // appears, so tags out of the expected order are passed over, not reported.
            switch (AppUtils.ordinal(this.parseState)) {
                case 0:
                    if (parser.isTag("li") && parser.hasClass("cm-timeLine__item")) {
                        temp = new NewsItem();
                        parseState = 2;
                    }
                    break;

                case 1:
                    if (parser.isTag("a") && parser.hasClass("cm-timeLine__itemArticleLink")) {
                        // The "&#44" sequences are turned back into commas. The same rule applies
                        // to the image and credit values.
                        temp.url = parser.attr("href").replace("&#44", ",");
                        parseState = 3;
                    }
                    break;

                case 2:
                    if (parser.isTag("img") && parser.hasClass("cm-timeLine__itemThumbnailImg")) {
                        temp.imageUrl = parser.attr("src").replace("&#44", ",");
                        parseState = 4;
                    }
                    break;

                case 3:
                    if (parser.isTag("p") && parser.hasClass("cm-timeLine__itemTitle")) {
                        temp.setTitle(parser.text());
                        parseState = 5;
                    }
                    break;

                case 4:
                    if (parser.isTag("small") && parser.hasClass("cm-timeLine__itemCredit")) {
                        temp.source = parser.text().replace("&#44", ",");
                        parseState = 6;
                    }
                    break;

                case 5:
                    if (parser.isTag("time") && parser.hasClass("cm-timeLine__itemTime")) {
                        try {
                            // Text that does not match the yyyy/MM/dd HH:mm Tokyo pattern throws
                            // ParseException, which ends the scan; items added before it stay in
                            // the list.
                            Date date = sdf.parse(parser.text());
                            // Only keep news from the last 12 hours
                            if (System.currentTimeMillis() - date.getTime() < 12 * 60 * 60 * 1000) {
                                temp.date = date;
                                temp.type = kind;
                                items.add(temp);
                            }
                            parseState = 1;
                        } catch (ParseException e) {
                            e.printStackTrace();
                            parseState = 8;
                        }
                    }
                    break;
            }

            if (parseState == 8 || parseState == 7) {
                break;
            }
        }

        // comparing with nullsLast sorts keys ascending with null keys last; reversed() flips the
        // whole comparator, so the order is descending and items with a null key come first.
        items.sort(Comparator
                .comparing(new MultiFunction(3), Comparator
                        .nullsLast(new FieldComparator(12))).reversed());
    }
}
