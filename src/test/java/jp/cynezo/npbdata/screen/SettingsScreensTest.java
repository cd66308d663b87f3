/*
 * Drives the settings screens through Robolectric and checks the preference stores behind them.
 * setUp creates the files folder and starts the content providers, and tearDown deletes the debug
 * log file. Most tests launch a screen with start, act on views or preferences, then read
 * "UserPref" or "PermanentPref" through PrefStore, which falls back to the default preferences
 * file. One test checks every theme number against ThemeHelper's style table.
 */
package jp.cynezo.npbdata.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.TimeZone;

import jp.cynezo.npbdata.R;
import jp.cynezo.npbdata.TestSupport;
import jp.cynezo.npbdata.preference.NotificationPreferenceFragmentCompatChild_NtfCh;
import jp.cynezo.npbdata.screen.home.BaseballBulletinWidget;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.android.material.navigation.NavigationView;

import unnamed.PrefStore;
import unnamed.ThemeHelper;
import unnamed.UserPreferenceFragment;

/** The settings screens: widget list, themes, general and notification settings, debug screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final PrefStore userPrefs = new PrefStore("UserPref");
    private final PrefStore permanentPrefs = new PrefStore("PermanentPref");
    /**
     * Deleted after each test so that lines written in one test never appear in the next test's
     * log screen.
     */
    private final File log = new File(TestSupport.FILES + "debug.log");

    @Before
    public void setUp() throws Exception {
        TestSupport.mkFiles();
        TestSupport.startProviders();
    }

    @After
    public void tearDown() {
        log.delete();
    }

    /**
     * setup() runs create, start and resume. Passing the intent lets a test replay the exact
     * intent a previous screen started, extras included.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * items and screens are parallel arrays. Clicking the i-th menu item must start the i-th
     * screen, which is then launched from that intent and must not finish during creation.
     */
    @Test
    public void drawerOpensEachScreen() {
        BaseballBulletinWidget home = Robolectric.buildActivity(BaseballBulletinWidget.class).setup().get();
        NavigationView nav = home.findViewById(R.id.drawer_navigation);
        int[] items = {R.id.drawer_widget_list, R.id.drawer_theme, R.id.drawer_notification, R.id.drawer_setting,
                R.id.drawer_debug_display, R.id.drawer_debug_log, R.id.drawer_ad_hide_reward, R.id.drawer_subscription};
        Class[] screens = {PreferenceList.class, PreferenceTheme.class, NotificationPreferenceActivity_NtfCh.class,
                CommonPreferenceActivity.class, DebugDisplay.class, DebugLog.class, AdHideReward.class, Subscription.class};
        for (int i = 0; i < items.length; i++) {
            nav.getMenu().performIdentifierAction(items[i], 0);
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            Activity screen = start(screens[i], intent);
            assertFalse(screen.isFinishing());
        }
        // The pitcher table item starts the table with sort order "era" and team_nos 22 as extras.
        nav.getMenu().performIdentifierAction(R.id.drawer_pitcher_table, 0);
        Intent tables = shadowOf(home).getNextStartedActivity();
        assertEquals(PlayerPitcherTable.class.getName(), tables.getComponent().getClassName());
        assertEquals("era", tables.getStringExtra("sort_order"));
        assertEquals(22, tables.getIntExtra("team_nos", 0));
    }

    @Test
    public void widgetListShowsWidgetsAndOpensTheirSettings() {
        // Widget ids are stored as one string joined by '@'. Widget 5 is type 71 with size 5, team
        // 3 and stat "hr"; widget 7 is type 13 with size 1.
        userPrefs.putString(context, "WidgetIds", "5@7");
        userPrefs.putInt(context, 71, "WidgetType_5");
        userPrefs.putInt(context, 5, "WidgetSize_5");
        userPrefs.putInt(context, 3, "PlayerRankTeam_5");
        userPrefs.putString(context, "PlayerRankStats_5", "hr");
        userPrefs.putInt(context, 13, "WidgetType_7");
        userPrefs.putInt(context, 1, "WidgetSize_7");
        PreferenceList list = start(PreferenceList.class, new Intent());
        ListView view = list.getListView();
        View row = view.getAdapter().getView(0, null, view);
        // Row 0 is widget 5. Size 5 is shown as 2x1, and team 3 with "hr" become the names in the
        // second line.
        assertEquals("打者ランキング: 2x1", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("WidgetID: 5, 巨人・本塁打", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());

        // Clicking row 1 opens widget 7's settings, with its id as the WidgetID extra.
        shadowOf(view).performItemClick(1);
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(PreferenceWidget.class.getName(), edit.getComponent().getClassName());
        assertEquals(7, edit.getIntExtra("WidgetID", 0));
        // Widget 5 is dropped from the stored list before the result arrives. A cancelled result
        // leaves both rows, and only RESULT_OK reloads the list.
        userPrefs.putString(context, "WidgetIds", "7");
        shadowOf(list).receiveResult(edit, Activity.RESULT_CANCELED, null);
        assertEquals(2, view.getAdapter().getCount());
        shadowOf(list).receiveResult(edit, Activity.RESULT_OK, null);
        assertEquals(1, view.getAdapter().getCount());
    }

    @Test
    public void themeListPreviewsAThemeAndCloseSavesIt() {
        PreferenceTheme screen = start(PreferenceTheme.class, new Intent());
        // At start, default is marked selected and pink is not; pink's colour sample is
        // 0xFFE91E63.
        View pink = screen.findViewById(R.id.pink_theme_container);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.default_theme_container).findViewById(R.id.selectedtext).getVisibility());
        assertEquals(View.GONE, pink.findViewById(R.id.selectedtext).getVisibility());
        assertEquals(0xFFE91E63, ((ColorDrawable) pink.findViewById(R.id.textarea).getBackground()).getColor());

        // Choosing pink restarts the screen as a preview with TEMP_THEME 201 and finishes this
        // one; the saved theme stays 0 until close.
        pink.findViewById(R.id.button).performClick();
        Intent preview = shadowOf(screen).getNextStartedActivity();
        assertEquals(201, preview.getIntExtra("TEMP_THEME", -1));
        assertTrue(screen.isFinishing());
        screen = start(PreferenceTheme.class, preview);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.pink_theme_container).findViewById(R.id.selectedtext).getVisibility());
        assertEquals(0, ThemeHelper.getSavedTheme(context));

        // Close saves 201 and restarts the home activity with FLAG_ACTIVITY_CLEAR_TASK. Screens
        // opened afterwards resolve colorPrimary to the pink colour.
        screen.findViewById(R.id.button_close).performClick();
        assertEquals(201, ThemeHelper.getSavedTheme(context));
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(BaseballBulletinWidget.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        TypedValue value = new TypedValue();
        start(CommonPreferenceActivity.class, new Intent()).getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        assertEquals(0xFFE91E63, value.data);
    }

    @Test
    public void everyThemeNumberHasItsOwnStyleWithTableColours() {
        // The 19 listed numbers and the 24 team numbers (team times ten plus 1 or 2, from 11 to
        // 122) do not overlap, so 43 distinct styles means each number has its own.
        int[] numbers = {0, 1, 2, 201, 211, 221, 231, 241, 251, 261, 271, 202, 212, 222, 232, 242, 252, 262, 272};
        HashSet<Integer> styles = new HashSet<>();
        for (int n : numbers) {
            styles.add(ThemeHelper.getThemeResId(n));
        }
        for (int team = 1; team <= 12; team++) {
            styles.add(ThemeHelper.getThemeResId(team * 10 + 1));
            styles.add(ThemeHelper.getThemeResId(team * 10 + 2));
        }
        assertEquals(43, styles.size());
        // An unknown number such as 999 falls back to theme 0's style.
        assertEquals(ThemeHelper.getThemeResId(0), ThemeHelper.getThemeResId(999));
        TypedValue light = new TypedValue();
        TypedValue dark = new TypedValue();
        android.content.res.Resources.Theme theme = context.getResources().newTheme();
        // Team 3's two variants, 31 and 32, must both define the table text colour, with different
        // values.
        theme.applyStyle(ThemeHelper.getThemeResId(31), true);
        assertTrue(theme.resolveAttribute(R.attr.tableBodyTextColor, light, true));
        theme = context.getResources().newTheme();
        theme.applyStyle(ThemeHelper.getThemeResId(32), true);
        assertTrue(theme.resolveAttribute(R.attr.tableBodyTextColor, dark, true));
        assertNotEquals(light.data, dark.data);
    }

    @Test
    public void generalSettingsOfferJapanTimeHoursAndReadersFindTheValues() {
        TimeZone zone = TimeZone.getDefault();
        // The default zone is forced to UTC and restored in finally, so the expected labels hold
        // whatever the machine's zone is.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            CommonPreferenceActivity screen = start(CommonPreferenceActivity.class, new Intent());
            UserPreferenceFragment page = (UserPreferenceFragment) screen.getSupportFragmentManager()
                    .findFragmentById(R.id.activity_common_preference);
            ListPreference next = page.findPreference("NextSchedule");
            // Entries and values pair by position: value 5 is shown as 20:00 and value 10 as 1:00.
            assertEquals("[20:00, 21:00, 22:00, 23:00, 0:00, 1:00]", Arrays.toString(next.getEntries()));
            assertEquals("[5, 6, 7, 8, 9, 10]", Arrays.toString(next.getEntryValues()));
            // Setting the preferences writes through. NextSchedule stays the string "7", while
            // UpdateCycle is set as the string "3600000" and reads back as a long.
            next.setValue("7");
            ((ListPreference) page.findPreference("UpdateCycle")).setValue("3600000");
            assertEquals("7", permanentPrefs.getString(context, "NextSchedule", "5"));
            assertEquals(3600000L, permanentPrefs.getLong(context, "UpdateCycle", 0L));
            // The test never wrote AdVolume 6 or ResultMark true, yet both are present once the
            // screen has opened.
            assertEquals(6, permanentPrefs.getInt(context, 0, "AdVolume"));
            assertTrue(permanentPrefs.getBoolean(context, "ResultMark", false));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void prefStoreReadsTheNamedFileFirstThenTheDefaultOne() {
        SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(context);
        // Values in the default file are found through PermanentPref, and the string "60000" is
        // parsed into a long.
        defaults.edit().putString("UpdateCycle", "60000").putString("GameBack", "top").commit();
        assertEquals(60000L, permanentPrefs.getLong(context, "UpdateCycle", 0L));
        assertEquals("top", permanentPrefs.getString(context, "GameBack", "high"));
        // A key already in the default file is written there, as the string "120000"; a new key
        // goes only to the named file.
        permanentPrefs.putLong(context, "UpdateCycle", 120000L);
        assertEquals("120000", defaults.getString("UpdateCycle", null));
        permanentPrefs.putString(context, "NextSchedule", "8");
        assertFalse(defaults.contains("NextSchedule"));
        // getAll with 1 lists the default file's keys, and with 0 the named file's keys.
        assertEquals(new HashSet<>(Arrays.asList("UpdateCycle", "GameBack")), permanentPrefs.getAll(context, 1).keySet());
        assertEquals(new HashSet<>(Arrays.asList("NextSchedule")), permanentPrefs.getAll(context, 0).keySet());
        // Once the named file holds GameBack, its "high" wins over the default file's "top".
        context.getSharedPreferences("PermanentPref", Context.MODE_PRIVATE).edit().putString("GameBack", "high").commit();
        assertEquals("high", permanentPrefs.getString(context, "GameBack", "x"));
        // remove clears the key from both files, so the caller's fallback "x" comes back.
        permanentPrefs.remove(context, "GameBack");
        assertEquals("x", permanentPrefs.getString(context, "GameBack", "x"));
    }

    @Test
    public void notificationSlotOpensItsPageAndTheTeamKeepsChannelAndSwitchInStep() {
        NotificationPreferenceActivity_NtfCh screen = start(NotificationPreferenceActivity_NtfCh.class, new Intent());
        PreferenceFragmentCompat root = (PreferenceFragmentCompat) screen.getSupportFragmentManager()
                .findFragmentById(R.id.activity_common_preference);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        ((PreferenceGroup) root.getPreferenceScreen().getPreference(2)).getPreference(2).performClick();
        // The click on the third item of the root's third group queued a fragment change. Running
        // it makes the slot page current, with ntf_no 2 as its argument.
        screen.getSupportFragmentManager().executePendingTransactions();
        NotificationPreferenceFragmentCompatChild_NtfCh page = (NotificationPreferenceFragmentCompatChild_NtfCh)
                screen.getSupportFragmentManager().findFragmentById(R.id.activity_common_preference);
        assertEquals(2, page.getArguments().getInt("ntf_no"));
        ListPreference team = page.findPreference("NtfTeam_2");
        // With no team chosen, the summary is "なし".
        assertEquals("なし", team.getSummary().toString());

        // Choosing team 3 names the summary, turns the slot's switch on, and creates channel
        // NtfChannelID_2 named from the slot and the team.
        team.setValue("3");
        assertEquals("巨人", team.getSummary().toString());
        assertTrue(new PrefStore("PermanentPref").getBoolean(context, "NtfSW_2", false));
        assertEquals("2) 巨人", manager.getNotificationChannel("NtfChannelID_2").getName().toString());
        // Choosing 0 turns the switch off and deletes the channel.
        team.setValue("0");
        assertFalse(new PrefStore("PermanentPref").getBoolean(context, "NtfSW_2", true));
        assertNull(manager.getNotificationChannel("NtfChannelID_2"));

        // The ringtone entry opens the system settings for this slot's channel.
        page.findPreference("NtfRingtone_2").performClick();
        Intent ring = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, ring.getAction());
        assertEquals("NtfChannelID_2", ring.getStringExtra(Settings.EXTRA_CHANNEL_ID));
        // Going back restores the same root fragment instance.
        screen.getSupportFragmentManager().popBackStackImmediate();
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.activity_common_preference) == root);
    }

    @Test
    public void debugScreenDumpsTheStoresAndItsButtonsReset() {
        // 43200000 ms is twelve hours after the epoch, so the derived date is 1970-01-01 in any
        // zone from UTC−12 to UTC+11.
        userPrefs.putLong(context, "NextUpTime_5", 43200000L);
        permanentPrefs.putInt(context, 2, "RewardDisableAdsCnt");
        DebugDisplay screen = start(DebugDisplay.class, new Intent());
        String stats = ((TextView) screen.findViewById(R.id.debug_all_stats_view)).getText().toString();
        assertTrue(stats, stats.startsWith("NextUpTime_5 : 43200000\n(Scoreboard next : 1970-01-01 "));
        // The PermanentPref dump lists only the one key the test wrote, as a "key : value" line.
        assertEquals("RewardDisableAdsCnt : 2\n", ((TextView) screen.findViewById(R.id.debug_all_perm_pref_view)).getText().toString());

        // The reward reset removes RewardDisableAdsCnt, and the full reset then empties UserPref.
        screen.findViewById(R.id.debug_perm_reward_reset_btn).performClick();
        assertFalse(context.getSharedPreferences("PermanentPref", Context.MODE_PRIVATE).contains("RewardDisableAdsCnt"));
        screen.findViewById(R.id.debug_all_reset_btn).performClick();
        assertTrue(userPrefs.getAll(context, 0).isEmpty());
        screen.findViewById(R.id.debug_all_close_btn).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void debugLogShowsTheLinesOfItsTag() {
        // Each line carries its tag in parentheses. The plain screen shows both lines in order,
        // and the "tag" extra keeps only the line with that tag.
        unnamed.DebugLog.write("rank (PlayerRank) ok");
        unnamed.DebugLog.write("other (News) line");
        DebugLog all = start(DebugLog.class, new Intent());
        assertEquals("rank (PlayerRank) ok\nother (News) line",
                ((TextView) all.findViewById(R.id.debug_log_view)).getText().toString().trim());
        DebugLog tagged = start(DebugLog.class, new Intent().putExtra("tag", "PlayerRank"));
        assertEquals("rank (PlayerRank) ok", ((TextView) tagged.findViewById(R.id.debug_log_view)).getText().toString().trim());
    }
}
