/*
 * Loads a cached JSON array of videos into VideoItem objects at construction and sorts them once
 * with FieldComparator, so videoItems is complete when the constructor returns. The context is
 * recorded as the widget host when it is a BaseballBulletinWidget, and columnCount is stored
 * unchanged.
 */
package jp.cynezo.npbdata.screen.home;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;

import jp.cynezo.npbdata.common.TextController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.FieldComparator;
import unnamed.VideoItem;

public class HomeVideos extends AppCompatActivity
{

    public static final int STATE_NONE = 0;
    public final Context context;
    public final View rootView;
    public final int columnCount;
    public BaseballBulletinWidget bulletinWidget;
    public final ArrayList videoItems;

    public HomeVideos(Context c, View v, int cc)
    {
        rootView = v;
        context = c;
        columnCount = cc;

        bulletinWidget = null;
        if(c instanceof BaseballBulletinWidget){
            bulletinWidget = (BaseballBulletinWidget)c;
        }

        videoItems = new ArrayList();

        new TextController();
        try {
            JSONArray ja = new JSONArray(TextController.readFile("/data/data/jp.cynezo.npbdata/files/videos_cache.dat"));
            for(int i = 0; i < ja.length(); i++){
                JSONObject jo = ja.getJSONObject(i);
                // getString, getLong and getInt throw JSONException on a missing or mistyped key,
                // which ends the loop; entries read before it are kept and still sorted.
                String videoId = jo.getString("videoId");
                String title = jo.getString("title");
                String channelTitle = jo.getString("channelTitle");
                long publishedAt = jo.getLong("publishedAt");
                int viewCount = jo.getInt("viewCount");
                int previousViewCount = viewCount;
                // isNull is true both for an absent key and for an explicit null, so either case
                // leaves previousViewCount equal to viewCount, for example 1200 and 1200.
                if(!jo.isNull("previousViewCount")) previousViewCount = jo.getInt("previousViewCount");
                String url = jo.getString("url");
                String thumbnail = jo.getString("thumbnail");
                VideoItem item = new VideoItem();
                item.videoId = videoId;
                item.title = title;
                item.channelTitle = channelTitle;
                item.publishedAt = publishedAt;
                item.viewCount = viewCount;
                item.previousViewCount = previousViewCount;
                item.thumbnail = thumbnail;
                videoItems.add(item);
            }
        }
        catch(JSONException ex){
            ex.printStackTrace();
        }

        // Sort
        Collections.sort(videoItems, new FieldComparator(11));

    }

}
