/*
 * Each button gets its own instance, fixed by kind. onClick switches on kind and, except for the
 * two closing cases, recreates the activity afterwards so the screen redraws from the changed
 * stores. Whole stores are wiped by name through getSharedPreferences in private mode, and single
 * keys through the store's own remove.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import jp.cynezo.npbdata.screen.DebugDisplay;

/**
 * The debug screen's buttons: 0 clears UserPref, 1 clears UserPref, GamePref and the default
 * preferences, 2 removes the placed widgets' keys, 3 closes the app, 4 closes the screen,
 * 5 clears PermanentPref, 6 resets the ad-hiding reward, 7 resets the player-list reward.
 * After a reset the screen shows the stores again.
 */
public final class DebugButtonListener implements View.OnClickListener {
    public final DebugDisplay activity;
    public final int kind;

    public DebugButtonListener(DebugDisplay activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * commit writes synchronously, so the cleared file is already on disk when recreate runs.
     */
    private void clear(PrefStore store) {
        activity.getSharedPreferences(store.name, 0).edit().clear().commit();
    }

    @Override
    public void onClick(View view) {
        Context context = activity.getApplicationContext();
        switch (kind) {
            case 0:
                clear(activity.userPrefs);
                break;
            case 1:
                clear(activity.userPrefs);
                clear(activity.gamePrefs);
                android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit();
                break;
            case 2:
                int[] ids = WidgetUtils.getWidgetIds(context);
                // A key is removed when it ends in an underscore plus a placed widget's id: with
                // id 12, Team_12 goes but Team_112 stays.
                for (Object key : activity.userPrefs.getAll(context, 0).keySet()) {
                    for (int id : ids) {
                        if (((String) key).endsWith("_" + id)) {
                            activity.userPrefs.remove(context, (String) key);
                        }
                    }
                }
                activity.userPrefs.remove(context, "WidgetIds");
                break;
            // Both closing cases return before recreate, so nothing is redrawn on a finishing
            // activity.
            case 3:
                activity.finishAffinity();
                return;
            case 4:
                activity.finish();
                return;
            case 5:
                clear(activity.permanentPrefs);
                break;
            case 6:
                activity.permanentPrefs.remove(context, "RewardDisableAdsCnt");
                activity.permanentPrefs.remove(context, "RewardDisableAdsTime");
                activity.permanentPrefs.remove(context, "RewardDisableAcquired");
                break;
            // The default branch handles kind 7 and any other unlisted value.
            default:
                activity.permanentPrefs.remove(context, "RewardPlayerListTime");
                break;
        }
        activity.recreate();
    }
}
