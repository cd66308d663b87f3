/*
 * Holds a weakly referenced context, the root view and the paths of the batter and pitcher rank
 * cache files, and puts a reward prompt in front of starting an activity. launchWithRewardCheck
 * reads when a reward was last recorded and either starts the given intent at once or shows a
 * dialog whose watch button receives the host, a reward request, the context and the intent.
 */
package jp.cynezo.npbdata.screen.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

import jp.cynezo.npbdata.common.TextController;

import unnamed.DialogBuilder;
import unnamed.DialogParams;
import unnamed.NetworkUtils;
import unnamed.RewardClickListener;
import unnamed.RewardRequest;

import jp.cynezo.npbdata.R;

public class HomePlayer extends AppCompatActivity {

    public static final int STATE_NONE = 0;
    /**
     * Weak so this object does not keep the context alive; launchWithRewardCheck dereferences it
     * without a null check, so it must run only while the context is still reachable.
     */
    public final WeakReference contextRef;
    public final View rootView;
    public final String pitcherRankCachePath;
    public final String batterRankCachePath;
    public final TextController textController;
    public BaseballBulletinWidget bulletinWidget;

    public HomePlayer(Context c, View v){
        contextRef = new WeakReference(c);
        rootView = v;
        batterRankCachePath = "/data/data/jp.cynezo.npbdata/files/batter_rank_cache.dat";
        pitcherRankCachePath = "/data/data/jp.cynezo.npbdata/files/pitcher_rank_cache.dat";
        textController = new TextController();

        bulletinWidget = null;
        if(c instanceof BaseballBulletinWidget){
            bulletinWidget = (BaseballBulletinWidget)c;
        }
    }

    public static void launchWithRewardCheck(final HomePlayer host, Intent i){
        Context c = (Context)host.contextRef.get();
        SharedPreferences permPref = c.getSharedPreferences("PermanentPref", Context.MODE_PRIVATE);
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(c);
        long lastRewardTime = 0L;

        // The permanent store holds a long and the default preferences a string that is parsed, so
        // a non-numeric string there throws NumberFormatException; with neither key the time stays
        // 0, which is always more than an hour ago.
        if(permPref.contains("RewardPlayerListTime")) lastRewardTime = permPref.getLong("RewardPlayerListTime", 0L);
        else if(pref.contains("RewardPlayerListTime")) lastRewardTime = Long.parseLong(pref.getString("RewardPlayerListTime", String.valueOf(0L)));
        long diff = System.currentTimeMillis() - lastRewardTime;

        // The threshold is 3,600,000 ms: a reward 50 minutes ago gives 3,000,000 and starts the
        // intent directly, and ad-free users skip the dialog whatever the time.
        if(!NetworkUtils.isAdFree(c) && diff >= 1000 * 60 * 60) {
            RewardRequest senderObj = new RewardRequest(c, 90);
            c = (Context) host.contextRef.get();
            DialogBuilder builder = new DialogBuilder(c);
            DialogParams params = (DialogParams) builder.params;
            params.message = c.getString(R.string.reward_player_list_message);
            builder.setPositiveButton(c.getString(R.string.reward_player_list_watch), new RewardClickListener(host, senderObj, c, i));
            params.negativeButtonText = c.getString(R.string.reward_player_list_cancel);
            params.negativeButtonListener = null;
            builder.create().show();
        }
        else c.startActivity(i);
    }

}
