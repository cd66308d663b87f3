/*
 * Keeps the context, root view and permanent preference store for the home score section, and
 * records the context as the widget host when it is a BaseballBulletinWidget.
 */
package jp.cynezo.npbdata.screen.home;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.PrefStore;

public class HomeScore extends AppCompatActivity
{

    public final Context context;
    public final PrefStore permanentPrefs;
    public final View rootView;
    public BaseballBulletinWidget bulletinWidget;
    public HomeScore(Context c, View v)
    {
        context = c;
        permanentPrefs = new PrefStore("PermanentPref");
        rootView = v;

        bulletinWidget = null;
        if(c instanceof BaseballBulletinWidget) bulletinWidget = (BaseballBulletinWidget)c;
    }

}
