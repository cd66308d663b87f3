/*
 * Records the context, root view and widget host, and derives from the GameBack setting whether
 * standings are top-sorted.
 */
package jp.cynezo.npbdata.screen.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class HomeStandings extends AppCompatActivity
{

    public final Context context;
    public final View rootView;
    public BaseballBulletinWidget bulletinWidget;
    public final boolean topSorted;

    public HomeStandings(Context c, View v)
    {
        context = c;
        rootView = v;

        bulletinWidget = null;
        if(c instanceof BaseballBulletinWidget) bulletinWidget = (BaseballBulletinWidget)c;

        // Game back option
        SharedPreferences userPref = context.getSharedPreferences("UserPref", Context.MODE_PRIVATE);
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(c);
        String gameBack;
        // UserPref wins over the default preferences when both hold the key; with neither, "high"
        // is used.
        if(userPref.contains("GameBack"))
            gameBack = userPref.getString("GameBack", "high");
        else if(pref.contains("GameBack"))
            gameBack = pref.getString("GameBack", "high");
        else
            gameBack = "high";
        // Only the exact, case-sensitive value "top" sets this flag; "high" or any other value
        // leaves it false.
        topSorted = gameBack.equals("top");
    }

}
