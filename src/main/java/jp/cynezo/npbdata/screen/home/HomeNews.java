/*
 * Reads a cached JSON list of news entries, turns each into a NewsItem with a popularity score,
 * and later binds freshly loaded news into the home screen's news section. The constructor fills
 * newsItems and the single-slot fields topNews, jpNews and adNews. indexOfNewsUrl, findNewsByUrl
 * and the registration loop in bindNewsView all search newsItems by url, so they see only what the
 * constructor loaded. bindNewsView sets newsList from a News loader, writes the section title and
 * last update time into rootView, attaches an adapter built on this object, and may send one
 * registration request for a fetched item the cache did not hold.
 */
package jp.cynezo.npbdata.screen.home;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import jp.cynezo.npbdata.R;
import jp.cynezo.npbdata.common.TextController;
import jp.cynezo.npbdata.news.News;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.DateTimeUtils;
import unnamed.FieldComparator;
import unnamed.HttpGetRequest;
import unnamed.KeyBuilder;
import unnamed.NewsItem;
import unnamed.NewsListAdapter;
import unnamed.PitcherStore;
import unnamed.PrefStore;
import unnamed.TeamPointCache;
import unnamed.TeamPointNotifier;

public class HomeNews extends AppCompatActivity
{
    public static final int STATE_NONE = 0;
    public final Context context;
    public final PrefStore userPrefs;
    public final PrefStore permanentPrefs;
    public final View rootView;
    public final int sectionCode;
    public final int categoryId;
    /**
     * Set only by bindNewsView to the loader's item list, so it stays null until that method runs.
     */
    public ArrayList newsList;
    /**
     * Filled from cache entries whose title starts with [TOP]; when several do, the last one read
     * replaces the earlier ones. jpNews and adNews follow the same rule for [JP] and [AD].
     */
    public NewsItem topNews;
    public NewsItem jpNews;
    public NewsItem adNews;
    public final ArrayList newsItems;
    public BaseballBulletinWidget bulletinWidget;

    public HomeNews(Context c, View v, int category, int section)
    {
        context = c;
        userPrefs = new PrefStore("UserPref");
        permanentPrefs = new PrefStore("PermanentPref");
        rootView = v;
        categoryId = category;
        sectionCode = section;

        bulletinWidget = null;
        if(c instanceof BaseballBulletinWidget){
            bulletinWidget = (BaseballBulletinWidget)c;
        }

        topNews = null;
        jpNews = null;
        adNews = null;

        newsItems = new ArrayList();

        // Team priority
        int[] teamCodes = {
                1, 2, 3,
                4, 5, 6,
                7, 8, 9,
                10, 11, 12
        };
        // Parallel to teamCodes: index k names the permanent-preference key holding that team's
        // point, so both arrays must keep the same length and order.
        String[] teamPoints = {
                "TeamPointD", "TeamPointS", "TeamPointG",
                "TeamPointT", "TeamPointC", "TeamPointYB",
                "TeamPointH", "TeamPointF", "TeamPointL",
                "TeamPointBS", "TeamPointE", "TeamPointM"
        };

        long now = System.currentTimeMillis();

        // Defaults to on when never set; any stored value other than exactly "on" drops video
        // entries before they become items.
        boolean showVideo = permanentPrefs.getString(context, "HomeNewsVideo", "on").equals("on");

        // Any exception, such as malformed JSON, ends parsing at that entry; items added so far
        // are kept and still sorted below.
        try {
            new TextController();
            String content = TextController.readFile("/data/data/jp.cynezo.npbdata/files/news_counter_url_cache.dat");
            JSONArray ja = new JSONArray(content);
            for(int j = 0; j < ja.length(); j++) {
                JSONObject jo = ja.getJSONObject(j);
                String url = jo.optString("url", "");
                long date = jo.optLong("date", 0L);
                String title = jo.optString("title", "");
                String source = jo.optString("source", "");
                int readNum = jo.optInt("read_num", 0);
                String ip = jo.optString("ip", "");
                String imgUrl = jo.optString("image_url", "");
                // Lower-cased so "VIDEO" or "Video" also count as video; every other value,
                // including an absent key, stays type 1.
                String newsType = jo.optString("type", "text").toLowerCase();
                int type = 1;

                if(newsType.equals("video")) type = 2;
                else if(newsType.equals("text")) type = 1;

                // Video hidden
                if(!showVideo && type == 2) continue;

                NewsItem item = new NewsItem();
                // The cache stores commas as "&#44"; only url, source and https thumbnails are
                // restored, the title is kept as read.
                item.url = url.replace("&#44", ",");
                // A missing date gives 0, the epoch, which later pushes the time score down to its
                // 0.1 floor.
                item.date = new Date(date);
                item.setTitle(title);
                item.source = source.replace("&#44", ",");
                item.readNum = readNum;
                item.type = type;
                if(imgUrl.startsWith("https://")) item.imageUrl = imgUrl.replace("&#44", ",");

                // Team priority score
                float teamPri = 1.0f;
                // teamPri starts at 1.0 and keeps the largest point divided by 10, so it rises
                // only when some stored point exceeds 10: with every point at the default 1.0 it
                // stays 1.0, while a stored 15.0 gives 1.5.
                for(int k = 0; k < teamCodes.length; k++){
                    float point = permanentPrefs.getFloat(context, teamPoints[k], 1.0f);
                    int teamCode = teamCodes[k];
                    ArrayList cachedPoints = TeamPointCache.items;
                    if(cachedPoints.size() > 0){
                        cachedPoints.get(0).getClass();
                        throw new ClassCastException();
                    }
                    point /= 10.0f;
                    teamPri = Math.max(teamPri, point);
                }

                // Time priority score, decays over 3 hours
                float timePri = 1.0f - (float)(now - date) / (3.0f * 60.0f * 60.0f * 1000.0f);
                // Example: an entry 90 minutes old gives 1 - 5,400,000 / 10,800,000 = 0.5; from 2
                // h 42 min on the result is 0.1 or less, so the floor applies. A future date
                // yields more than 1.0.
                timePri = Math.max(0.1f, timePri);

                // Read num score
                readNum++;

                // Item final score
                float videoPri = 1.0f;
                if(type == 2) videoPri = 2.0f;
                // The read count is incremented first so unread entries still score above zero.
                // Example: read_num 4, 90 minutes old, teamPri 1.0, video: (int)(5 × 0.5 × 1.0 ×
                // 2.0 × 100) = 500; the same entry as text scores 250.
                item.score = (int)(readNum * timePri * teamPri * videoPri * 100);

                // Add to list
                if(title.startsWith("[TOP]")) {
                    // The prefix is matched on the raw title and stripped by length, 5 characters
                    // for [TOP] and 4 for [JP] and [AD]; these items never enter newsItems, so
                    // they are not sorted or found by url lookups.
                    item.setTitle(title.substring(5));
                    topNews = item;
                }
                else if(title.startsWith("[JP]")){
                    item.setTitle(title.substring(4));
                    jpNews = item;
                }
                else if(title.startsWith("[AD]")){
                    item.setTitle(title.substring(4));
                    adNews = item;
                }
                else newsItems.add(item);
            }
        }
        catch(Exception ex){
            ex.printStackTrace();
        }

        // Sort news
        Collections.sort(newsItems, new FieldComparator(10));

    }

    /**
     * Returns the 1-based position of the first matching item, so 0 means not found; url must be
     * non-null because equals is called on it.
     */
    public final int indexOfNewsUrl(String url){
        for(int i = 0; i < newsItems.size(); i++){
            if(url.equals(((NewsItem)newsItems.get(i)).url)){
                return i + 1;
            }
        }
        return 0;
    }

    /**
     * newsType only reaches the adapter, and showVideo only decides whether fetched items are
     * reported; whether type 2 news is loaded depends on the HomeNewsVideo preference read below.
     */
    public final void bindNewsView(final int newsType, boolean showVideo){
        Calendar calendar = Calendar.getInstance();
        News news = new News(context, categoryId, 1);
        boolean isVideoOn = permanentPrefs.getString(context, "HomeNewsVideo", "on").equals("on");

        // Load news
        news.loadNews(1);
        if(isVideoOn) news.loadNews(2);

        // Section name
        String sectionName;
        // Codes 50 to 62 each select one section label; any other code falls back to the same
        // all-news label as 50.
        switch (sectionCode) {
            case 50:
                sectionName = context.getString(R.string.news_section_all);
                break;
            case 51:
                sectionName = context.getString(R.string.news_section_d);
                break;
            case 52:
                sectionName = context.getString(R.string.news_section_s);
                break;
            case 53:
                sectionName = context.getString(R.string.news_section_g);
                break;
            case 54:
                sectionName = context.getString(R.string.news_section_t);
                break;
            case 55:
                sectionName = context.getString(R.string.news_section_c);
                break;
            case 56:
                sectionName = context.getString(R.string.news_section_b);
                break;
            case 57:
                sectionName = context.getString(R.string.news_section_h);
                break;
            case 58:
                sectionName = context.getString(R.string.news_section_f);
                break;
            case 59:
                sectionName = context.getString(R.string.news_section_l);
                break;
            case 60:
                sectionName = context.getString(R.string.news_section_bs);
                break;
            case 61:
                sectionName = context.getString(R.string.news_section_e);
                break;
            case 62:
                sectionName = context.getString(R.string.news_section_m);
                break;
            default:
                sectionName = context.getString(R.string.news_section_all);
                break;
        }

        // Get time
        String timeText;
        // Read from a per-category key; when nothing was stored, 0 formats as the epoch in the
        // device's time zone.
        long timeMillis = userPrefs.getLong(context, KeyBuilder.build(categoryId, "UpTimeNews_"), 0L);
        calendar.setTimeInMillis(timeMillis);
        if(DateTimeUtils.is24HourFormat()){
            timeText = String.format("%d:%02d%s",
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE),
                    context.getString(R.string.news_update_suffix));
        }
        else {
            // Calendar.HOUR runs 0 to 11, so 14:07 shows as 2:07 followed by the AM/PM text and
            // the update suffix, while the 24-hour branch shows 14:07.
            timeText = String.format("%d:%02d%s%s",
                    calendar.get(Calendar.HOUR),
                    calendar.get(Calendar.MINUTE),
                    DateTimeUtils.amPmText(calendar.get(Calendar.AM_PM)),
                    context.getString(R.string.news_update_suffix));
        }

        // Apply section title, and last update time
        TextView sectionNameText = (TextView)rootView.findViewById(R.id.news_section);
        TextView updateTimeView = (TextView)rootView.findViewById(R.id.news_update_time);
        sectionNameText.setText(sectionName);
        updateTimeView.setText(timeText);

        // Record reference to news items list
        newsList = news.items;

        // News list
        RecyclerView newsView = (RecyclerView)rootView.findViewById(R.id.news_content);
        RecyclerView.LayoutManager newsViewLayoutMgr = new LinearLayoutManager(context);
        newsView.setLayoutManager(newsViewLayoutMgr);
        RecyclerView.Adapter newsViewAdapter = new NewsListAdapter(this, newsType);
        newsView.setAdapter(newsViewAdapter);

        // Check new news items
        if(showVideo) {
            // Each fetched item is compared with newsItems by url and must have a non-null url.
            // Items held only in topNews, jpNews or adNews are absent from newsItems, so they
            // count as new.
            for (int i = 0; i < newsList.size(); i++) {
                NewsItem item = (NewsItem) newsList.get(i);
                boolean isExists = false;

                // Check item already exists
                for (int j = 0; j < newsItems.size(); j++) {
                    if (item.url.equals(((NewsItem) newsItems.get(j)).url)) {
                        isExists = true;
                        break;
                    }
                }

                // Send data if news item not exists
                if (!isExists) {
                    // Null fields stay empty strings; an encoding exception leaves that field and
                    // the later ones empty.
                    String encodedUrl = "";
                    String encodedTitle = "";
                    String encodedImage = "";
                    String encodedSource = "";

                    // URL encode
                    try {
                        if (item.url != null) encodedUrl = URLEncoder.encode(item.url, "UTF-8");
                        if (item.title != null) encodedTitle = URLEncoder.encode(item.title, "UTF-8");
                        if (item.source != null) encodedSource = URLEncoder.encode(item.source, "UTF-8");
                        if (item.imageUrl() != null) encodedImage = URLEncoder.encode(item.imageUrl(), "UTF-8");
                    } catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    }

                    // Type
                    String type = "text";
                    if (item.type == 2) type = "video";

                    // Date
                    long date = item.date.getTime();

                    // Request URL
                    StringBuilder sb = new StringBuilder();
                    sb.append("https://counter.example/bbw/news_counter/news_counter.php");
                    sb.append("?url=");
                    sb.append(encodedUrl);
                    sb.append("&date=");
                    sb.append(date);
                    sb.append("&title=");
                    sb.append(encodedTitle);
                    sb.append("&source=");
                    sb.append(encodedSource);
                    sb.append("&image_url=");
                    sb.append(encodedImage);
                    sb.append("&type=");
                    sb.append(type);
                    sb.append("&access_type=regist");
                    String urlString = sb.toString();

                    // Create http request task
                    HttpGetRequest task = new HttpGetRequest(urlString, 0);
                    PitcherStore api = new PitcherStore(context);
                    api.runAsync(task, null);
                    // Only the first fetched item missing from the cache is sent per call; the
                    // method returns right after queuing its request.
                    return;
                }
            }
        }
    }

    /**
     * Scans the whole list and returns the last item whose url matches, or null if none;
     * indexOfNewsUrl instead stops at the first match.
     */
    public static NewsItem findNewsByUrl(HomeNews n, String url){
        NewsItem match = null;
        for(int i = 0; i < n.newsItems.size(); i++){
            if(url.equals(((NewsItem)n.newsItems.get(i)).url)){
                match = (NewsItem)n.newsItems.get(i);
            }
        }
        return match;
    }

    /**
     * Each team point is multiplied by 0.95 and raised by 0.05 in permanent preferences, so 1.0 stays
     * 1.0 and 2.0 becomes 1.95; a non-empty TeamPointCache stops the loop before any write.
     */
    public static void decayTeamPoints(HomeNews n, NewsItem item){
        int[] teamCodes = {
                1, 2, 3,
                4, 5, 6,
                7, 8, 9,
                10, 11, 12
        };
        String[] teamPoints = {
                "TeamPointD", "TeamPointS", "TeamPointG",
                "TeamPointT", "TeamPointC", "TeamPointYB",
                "TeamPointH", "TeamPointF", "TeamPointL",
                "TeamPointBS", "TeamPointE", "TeamPointM"
        };
        Context c = n.context;
        PrefStore prefs = n.permanentPrefs;
        float decayRate = 0.95f;
        float gain = 0.05f;
        for(int k = 0; k < teamCodes.length; k++){
            float point = prefs.getFloat(c, teamPoints[k], 1.0f) * decayRate;
            int teamCode = teamCodes[k];
            String title = item.title;
            ArrayList cachedPoints = TeamPointCache.items;
            if(cachedPoints.size() > 0){
                cachedPoints.get(0).getClass();
                TeamPointNotifier.notifyChanged();
                break;
            }
            // Repeated calls pull each point toward 1.0: 3.0 becomes 2.9, then 2.805, and 0.5
            // rises to 0.525.
            prefs.putFloat(c, teamPoints[k], point + gain);
        }
    }

    /**
     * A null context is not an Activity, so it reaches the else branch and yields false; an
     * Activity counts as alive only while neither destroyed nor finishing.
     */
    public static boolean isContextAlive(Context c){
        if(c instanceof Activity) {
            Activity a = (Activity)c;
            return !a.isDestroyed() && !a.isFinishing();
        }
        else {
            return c != null;
        }
    }

}
