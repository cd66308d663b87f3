/*
 * Tests the screen where a rewarded ad turns ads off, the static check of how long that lasts, and
 * the reward gate in front of the player lists. Counts and times are kept in "PermanentPref"
 * through PrefStore. PlaceholderAd.fail is static and makes ad loads fail, so tearDown resets it.
 * Ad work is asynchronous, so tests poll adLoader.loadState, which reaches 2 after a load and 3
 * after a failure.
 */
package jp.cynezo.npbdata.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import adstandin.PlaceholderAd;

import jp.cynezo.npbdata.R;
import jp.cynezo.npbdata.TestSupport;
import jp.cynezo.npbdata.screen.home.HomePlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.NetworkUtils;
import unnamed.PrefStore;

/** Watching rewarded ads: the ad-hiding screen, its reward windows, and the player lists' reward gate. */
@RunWith(RobolectricTestRunner.class)
public class AdHideRewardTest {
    /**
     * One hour in milliseconds, 3,600,000.
     */
    private static final long HOUR = 3600 * 1000;
    private final PrefStore prefs = new PrefStore("PermanentPref");
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        PlaceholderAd.fail = false;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void watchingTheAdRaisesTheCountAndTurnsAdsOff() throws Exception {
        ActivityController<AdHideReward> controller = Robolectric.buildActivity(AdHideReward.class).setup();
        AdHideReward screen = controller.get();
        // The count view shows the resource text followed by the count, which is 0 before any
        // reward.
        assertEquals(screen.getString(R.string.rewardHide_count_unit_suffix) + 0, text(screen, R.id.ad_hide_reward_count_view));
        // A click before the load gives nothing, as the failure test shows, so this waits for
        // state 2.
        TestSupport.await(() -> screen.adLoader.loadState == 2);

        screen.findViewById(R.id.ad_reward_close_btn).performClick();
        // The click plays the loaded ad; the reward raises RewardDisableAdsCnt to 1 and makes the
        // app ad-free.
        TestSupport.await(() -> prefs.getInt(context, 0, "RewardDisableAdsCnt") == 1);
        assertTrue(NetworkUtils.isAdFree(context));
        // The views refresh from the stored count on resume.
        controller.pause().resume();
        assertEquals(screen.getString(R.string.rewardHide_count_unit_suffix) + 1, text(screen, R.id.ad_hide_reward_count_view));
        assertEquals(screen.getString(R.string.acquired), text(screen, R.id.ad_hide_reward_acquired_view1));
        assertEquals("2", text(screen, R.id.ad_hide_reward_acquired_view2));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ad_hide_reward_expire_layout).getVisibility());
        // The reward also shows a dialog and sets RewardDisableAcquired.
        AlertDialog acquired = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.reward_disable_ads_event), shadowOf(acquired).getMessage().toString());
        assertTrue(prefs.getBoolean(context, "RewardDisableAcquired", false));
        // After a reward, another ad is loaded for the next watch.
        TestSupport.await(() -> screen.adLoader.loadState == 2);

        acquired.dismiss();
        // Because the flag stays set, resuming does not show the dialog again.
        controller.pause().resume();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void aFailedLoadGivesNoRewardAndResumeLoadsAgain() throws Exception {
        PlaceholderAd.fail = true;
        ActivityController<AdHideReward> controller = Robolectric.buildActivity(AdHideReward.class).setup();
        AdHideReward screen = controller.get();
        // In state 3 the click finds no ad to show.
        TestSupport.await(() -> screen.adLoader.loadState == 3);
        screen.findViewById(R.id.ad_reward_close_btn).performClick();
        // Settles, sleeps and settles again, so any late reward would have landed before the count
        // is checked.
        TestSupport.settle();
        Thread.sleep(300);
        TestSupport.settle();
        assertEquals(0, prefs.getInt(context, 0, "RewardDisableAdsCnt"));

        PlaceholderAd.fail = false;
        // Resuming retries the load, which now succeeds.
        controller.pause().resume();
        TestSupport.await(() -> screen.adLoader.loadState == 2);
    }

    /**
     * The window depends on the count: 2 gives one hour and 3 gives twelve. Each is checked one
     * minute inside and one minute past the limit.
     */
    @Test
    public void rewardWindowsAndExpiryReset() {
        long now = System.currentTimeMillis();
        prefs.putInt(context, 2, "RewardDisableAdsCnt");
        // A start 59 minutes ago with count 2 is still inside the hour.
        prefs.putLong(context, "RewardDisableAdsTime", now - HOUR + 60000);
        assertTrue(AdHideReward.isRewardAdsDisabled(context));
        prefs.putLong(context, "RewardDisableAdsTime", now - HOUR - 60000);
        // Once past the window, the check clears both the count and the start time to 0.
        assertFalse(AdHideReward.isRewardAdsDisabled(context));
        assertEquals(0, prefs.getInt(context, -1, "RewardDisableAdsCnt"));
        assertEquals(0, prefs.getLong(context, "RewardDisableAdsTime", -1));

        prefs.putInt(context, 3, "RewardDisableAdsCnt");
        // With count 3, a start 11 hours 59 minutes ago is inside the twelve hours.
        prefs.putLong(context, "RewardDisableAdsTime", now - 12 * HOUR + 60000);
        assertTrue(AdHideReward.isRewardAdsDisabled(context));
        prefs.putLong(context, "RewardDisableAdsTime", now - 12 * HOUR - 60000);
        assertFalse(AdHideReward.isRewardAdsDisabled(context));
        assertEquals(0, prefs.getInt(context, -1, "RewardDisableAdsCnt"));

        prefs.putInt(context, 3, "RewardDisableAdsCnt");
        // A start time an hour ahead of the clock is not honoured: the check resets the count, and
        // ads show again.
        prefs.putLong(context, "RewardDisableAdsTime", now + HOUR);
        AdHideReward.isRewardAdsDisabled(context);
        assertEquals(0, prefs.getInt(context, -1, "RewardDisableAdsCnt"));
        assertFalse(AdHideReward.isRewardAdsDisabled(context));
    }

    /**
     * On the first launch the gate shows a dialog instead of starting the list. Accepting it shows
     * a loading dialog, and once the reward is in, the list starts.
     */
    @Test
    public void playerListsOpenAfterTheRewardForAnHour() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HomePlayer player = new HomePlayer(host, null);
        Intent list = new Intent(host, PlayerBatterTable.class);
        HomePlayer.launchWithRewardCheck(player, list);
        assertNull(shadowOf(host).getNextStartedActivity());
        AlertDialog gate = ShadowAlertDialog.getLatestAlertDialog();
        gate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        AlertDialog loading = ShadowAlertDialog.getLatestAlertDialog();
        // The loading dialog differs from the gate and is closed by the time the list starts.
        assertTrue(loading != gate && !loading.isShowing());
        assertEquals(list, shadowOf(host).getNextStartedActivity());
        // The reward time is stored, while the ad-hiding count stays 0, so the two rewards are
        // kept apart.
        assertTrue(System.currentTimeMillis() - prefs.getLong(context, "RewardPlayerListTime", 0) < HOUR);
        assertEquals(0, prefs.getInt(context, 0, "RewardDisableAdsCnt"));

        // Within the hour the list starts at once, with no dialog.
        HomePlayer.launchWithRewardCheck(player, list);
        assertEquals(list, shadowOf(host).getNextStartedActivity());
    }
}
