/*
 * Runs a rewarded screen whose earned reward turns ads off for a time kept in the "PermanentPref"
 * store. isRewardAdsDisabled turns the stored reward time and count into an on/off answer and
 * clears both once the window has lapsed. onResume uses that answer to show the expiry time, a
 * one-time notice and the earned badges. onCreate builds the RewardRequest and starts its first
 * load, and onResume loads again only when loadState is 0 or 3. showLoadingDialog is a static
 * helper that shows a blocking dialog while a PitcherStore fetch runs for a request.
 */
package jp.cynezo.npbdata.screen;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import jp.cynezo.npbdata.R;

import unnamed.ConfirmDialogBuilder;
import unnamed.DialogDismissListener;
import unnamed.PitcherStore;
import unnamed.PrefStore;
import unnamed.RewardClickListener;
import unnamed.RewardLoadCallback;
import unnamed.RewardRequest;
import unnamed.ThemeHelper;

public class AdHideReward extends AppCompatActivity {
    /**
     * Default for reads of the stored reward count, so a missing count reads as no rewards.
     */
    public static final int INITIAL_STATE = 0;
    /**
     * Holds this activity; it is the Context given to the prefs, the loader and the close
     * listener.
     */
    public final WeakReference activityRef = new WeakReference(this);
    public RewardRequest adLoader;

    /**
     * Returns true while the ad-free window is open: a count of 3 or more gives 12 hours from the
     * stored time, 1 or 2 gives one hour, and 0 gives false. Example: count 2 stored 90 minutes
     * ago gives 5,400,000 ms, not under 3,600,000, so false, and both values are reset to 0.
     */
    public static boolean isRewardAdsDisabled(Context context) {
        PrefStore prefs = new PrefStore("PermanentPref");
        long disableAdTime = prefs.getLong(context, "RewardDisableAdsTime", 0);
        int disableAdCount = prefs.getInt(context, 0, "RewardDisableAdsCnt");
        long currentTime = System.currentTimeMillis();

        boolean isDisable = false;
        if (disableAdCount >= 3) {
            isDisable = (currentTime - disableAdTime) < (12L * 3600 * 1000);
        } else if (disableAdCount >= 1) {
            isDisable = (currentTime - disableAdTime) < (3600 * 1000);
        }

        // Reset once the period has expired or the stored time lies in the future
        if (disableAdTime > currentTime || (disableAdCount >= 1 && !isDisable)) {
            prefs.putLong(context, "RewardDisableAdsTime", 0);
            prefs.putInt(context, 0, "RewardDisableAdsCnt");
        }
        return isDisable;
    }

    /**
     * The dialog is built every time but shown only when loadState is 1; the fetch always starts,
     * with the dialog, request and context handed to DialogDismissListener.
     */
    public static void showLoadingDialog(Context context, RewardRequest request) {
        AlertDialog dialog = new AlertDialog.Builder(context).setView(LayoutInflater.from(context).inflate(R.layout.dialog_load, null)).setCancelable(false).create();
        if (request.loadState == 1) {
            dialog.show();
            // Color 0 is fully transparent, so only the inflated dialog_load layout shows, with no
            // window frame behind it.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        PitcherStore store = new PitcherStore(context);
        store.fetch(new RewardLoadCallback(request, 0), new DialogDismissListener(dialog, request, context));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        ThemeHelper.applyTheme(this);
        super.onCreate(bundle);
        Context context = (Context) this.activityRef.get();
        setContentView(R.layout.activity_ad_hide_reward);

        RewardRequest loader = new RewardRequest(context, 80);
        this.adLoader = loader;
        loader.load();

        ((Button) findViewById(R.id.ad_reward_close_btn)).setOnClickListener(new RewardClickListener(0, context, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        Context context = (Context) this.activityRef.get();
        PrefStore prefs = new PrefStore("PermanentPref");
        // The count is read before isRewardAdsDisabled runs. That call may reset the stored count
        // to 0, so the badges below read it again.
        int disableAdCount = prefs.getInt(context, INITIAL_STATE, "RewardDisableAdsCnt");
        boolean wasAcquired = prefs.getBoolean(context, "RewardDisableAcquired", false);

        if (isRewardAdsDisabled(context)) {
            ((LinearLayout) findViewById(R.id.ad_hide_reward_expire_layout)).setVisibility(View.VISIBLE);
            long disableAdTime = prefs.getLong(context, "RewardDisableAdsTime", 0);
            DateFormat sdf = new SimpleDateFormat("M/d H:mm");
            // Uses the count read before the reset check, so the window matches the one just
            // tested; a count of 1 stored at 10:00 shows 11:00.
            long disableMillis = disableAdCount >= 3 ? (12L * 3600 * 1000) : (3600 * 1000);
            ((TextView) findViewById(R.id.ad_hide_reward_expire_view))
                    .setText(sdf.format(new Date(disableAdTime + disableMillis)));
            // The notice appears once; the flag saved right after it keeps later resumes from
            // showing it while the flag stays true.
            if (!wasAcquired) {
                ConfirmDialogBuilder dialog = new ConfirmDialogBuilder(context, 1);
                dialog.setIcon(R.drawable.ic_count_3);
                dialog.setMessage(R.string.reward_disable_ads_event);
                dialog.positiveText = "OK";
                dialog.positiveListener = null;
                dialog.show();
                prefs.putBoolean(context, "RewardDisableAcquired", true);
            }
        }
        disableAdCount = prefs.getInt(context, INITIAL_STATE, "RewardDisableAdsCnt");

        // Badges are cumulative: a count of 2 marks the first two slots as acquired.
        if (disableAdCount >= 1)
            ((TextView) findViewById(R.id.ad_hide_reward_acquired_view1)).setText(getString(R.string.acquired));
        if (disableAdCount >= 2)
            ((TextView) findViewById(R.id.ad_hide_reward_acquired_view2)).setText(getString(R.string.acquired));
        if (disableAdCount >= 3)
            ((TextView) findViewById(R.id.ad_hide_reward_acquired_view3)).setText(getString(R.string.acquired));
        ((TextView) findViewById(R.id.ad_hide_reward_count_view)).setText(
                getString(R.string.rewardHide_count_unit_suffix) + disableAdCount);

        RewardRequest loader = this.adLoader;
        int state = loader.loadState;
        // A load starts again only in states 0 or 3; any other state returns here without touching
        // the loader.
        if (state != 0 && state != 3) {
            return;
        }
        loader.load();
    }
}
