/*
 * Tests each home-screen widget size: a widget id is created through Robolectric's
 * AppWidgetManager shadow, its configuration screen's OK is clicked, and the views the shadow
 * inflates from the widget's RemoteViews are read back. A local HTTP server serves stubs/data, its
 * port passed through the npbdata.server property. Widget work runs on BaseWidgetTask.EXECUTOR and
 * posts to the main looper, so settle drains both before any check. tapRedraws blanks a text,
 * clicks the widget's refresh view and expects the same text to be drawn again. The configuration
 * and deletion tests check the keys stored in the UserPref preferences, including the "@"-joined
 * list of widget ids.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.util.function.BooleanSupplier;

import jp.cynezo.npbdata.R;
import jp.cynezo.npbdata.screen.PreferenceWidget;
import jp.cynezo.npbdata.screen.PreferenceWidget1x1;
import jp.cynezo.npbdata.screen.PreferenceWidget2x1PlayerRank;
import jp.cynezo.npbdata.screen.PreferenceWidget2x1PlayerStats;
import jp.cynezo.npbdata.screen.PreferenceWidget2x1Score;
import jp.cynezo.npbdata.screen.PreferenceWidget2x2;
import jp.cynezo.npbdata.screen.PreferenceWidget4x1;
import jp.cynezo.npbdata.widget.MyAppWidgetProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.BaseWidgetTask;
import unnamed.PrefStore;

/**
 * Each widget size added through AppWidgetManager with its configuration screen, drawn from the
 * pages served by the data-server stand-in, and redrawn by a tap (ACTION_FORCE).
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    static final String DIR = "/data/data/jp.cynezo.npbdata/files/";
    /**
     * Files the widgets write during a test; tearDown deletes each so no test sees another's
     * downloads, and deleting a file that is absent just returns false.
     */
    static final String[] FILES = {"game_allteam_cache.dat", "standings_cache.dat", "design_template.json",
            "batter_list_cache.dat", "pitcher_list_cache.dat"};
    HttpServer server;
    Context context;
    AppWidgetManager manager;

    @Before
    public void setUp() throws Exception {
        new File(DIR).mkdirs();
        server = DataServer.start(0, new File("stubs/data"));
        System.setProperty("npbdata.server", "http://127.0.0.1:" + server.getAddress().getPort());
        context = RuntimeEnvironment.getApplication();
        // The manager's shadow is used to create widgets and to read their inflated views.
        manager = AppWidgetManager.getInstance(context);
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("npbdata.server");
        for (String name : FILES) {
            new File(DIR + name).delete();
        }
    }

    static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Lets the widget tasks and what they post to the main thread finish. */
    static void settle() throws Exception {
        // Each round waits for an empty task on the widget executor, then runs what was posted to
        // the main looper; three rounds let work handed from one side to the other and back finish
        // as well.
        for (int i = 0; i < 3; i++) {
            BaseWidgetTask.EXECUTOR.submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static PreferenceWidget open(Class<? extends Activity> screen, int id) {
        // The widget id extra is what a configuration screen receives for the widget it sets up.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        PreferenceWidget activity = (PreferenceWidget) Robolectric.buildActivity(screen, intent).setup().get();
        // Runs whatever the screen posted to the main looper while being created.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A new widget of the provider, set up with its screen's OK. */
    int add(Class<? extends AppWidgetProvider> provider, int layout, Class<? extends Activity> screen) throws Exception {
        // Registers a new widget id bound to the provider and layout; the OK click saves its
        // settings and starts drawing, and settle waits for that to finish.
        int id = shadowOf(manager).createWidget(provider, layout);
        open(screen, id).findViewById(R.id.button_ok).performClick();
        settle();
        return id;
    }

    TextView view(int id, int viewId) {
        // Inflated from the widget's latest RemoteViews, so after a redraw a new lookup is needed
        // to see the new text.
        return shadowOf(manager).getViewFor(id).findViewById(viewId);
    }

    /** Blanks a text of the widget, taps the refresh view and checks the text is drawn again. */
    void tapRedraws(int id, int tapView, int textView) throws Exception {
        String drawn = view(id, textView).getText().toString();
        // Blanking first means matching text after the tap can only come from a redraw.
        view(id, textView).setText("");
        shadowOf(manager).getViewFor(id).findViewById(tapView).performClick();
        settle();
        assertEquals(drawn, view(id, textView).getText().toString());
    }

    @Test
    public void score1x1ShowsTheTeamsGame() throws Exception {
        // With default settings the 1x1 widget shows the configured team's game.
        int id = add(MyAppWidgetProvider.class, R.layout.widget_1x1, PreferenceWidget1x1.class);
        assertEquals("中日", view(id, R.id.widget_title).getText().toString());
        // Home (中日) at the bottom by default: the away side is drawn first.
        assertEquals("巨人", view(id, R.id.widget_left_team).getText().toString());
        assertEquals("1", view(id, R.id.widget_left_score).getText().toString());
        assertEquals("3", view(id, R.id.widget_right_score).getText().toString());
        assertEquals("[試合終了]", view(id, R.id.widget_status).getText().toString());
        // Deleting the game cache before tapping makes the tap download again, which the file
        // check below confirms.
        new File(DIR + "game_allteam_cache.dat").delete();
        tapRedraws(id, R.id.widget_force1, R.id.widget_left_team);
        assertTrue(new File(DIR + "game_allteam_cache.dat").isFile());
        // The shared alarm redraws the widget too.
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        view(id, R.id.widget_left_team).setText("");
        // Fires the next alarm scheduled with AlarmManager; the widget's text coming back shows
        // the alarm redraws it.
        shadowOf(alarms).fireAlarm(shadowOf(alarms).peekNextScheduledAlarm());
        settle();
        assertEquals("巨人", view(id, R.id.widget_left_team).getText().toString());
    }

    @Test
    public void score2x1ShowsTheLeaguesGames() throws Exception {
        int id = add(MyAppWidgetProvider.Score2x1.class, R.layout.widget_2x1, PreferenceWidget2x1Score.class);
        assertEquals("セ・リーグ", view(id, R.id.widget_title).getText().toString());
        assertEquals("5/3", view(id, R.id.widget_date).getText().toString());
        assertEquals("中日", view(id, R.id.widget_row1_left_team).getText().toString());
        // A score is drawn as home and away runs joined by two spaces, a dash and two spaces; the
        // next row shows a game in progress with the inning between the scores.
        assertEquals("3  -  1", view(id, R.id.widget_row1_score).getText().toString());
        assertEquals("2  [7回裏]  2", view(id, R.id.widget_row2_score).getText().toString());
        assertEquals("DeNA", view(id, R.id.widget_row3_right_team).getText().toString());
        tapRedraws(id, R.id.widget_force2, R.id.widget_row1_score);
    }

    @Test
    public void standings2x2ShowsTheLeagueTable() throws Exception {
        int id = add(MyAppWidgetProvider.Standings2x2.class, R.layout.widget_standings, PreferenceWidget2x2.class);
        assertEquals("セ・リーグ", view(id, R.id.leagueName).getText().toString());
        assertEquals("巨人", view(id, R.id.TextViewTi1).getText().toString());
        assertEquals("18", view(id, R.id.TextViewV1).getText().toString());
        // The leading team's games-behind cell shows "-", and the second team is 1.5 games behind.
        assertEquals("-", view(id, R.id.TextViewG1).getText().toString());
        assertEquals("1.5", view(id, R.id.TextViewG2).getText().toString());
        assertEquals(".379", view(id, R.id.TextViewP6).getText().toString());
        tapRedraws(id, R.id.fl2, R.id.TextViewTi1);
    }

    @Test
    public void news4x1ShowsTheNewestItems() throws Exception {
        int id = add(MyAppWidgetProvider.News4x1.class, R.layout.widget_news, PreferenceWidget4x1.class);
        assertEquals("プロ野球", view(id, R.id.widget_title).getText().toString());
        assertEquals("ドラゴンズ、接戦を制して連勝", view(id, R.id.news_item1).getText().toString());
        assertEquals("タイガース、延長戦で引き分け", view(id, R.id.news_item3).getText().toString());
        tapRedraws(id, R.id.widget_force2, R.id.news_item2);
        // The news cache name carries the widget id, so it is not in FILES and is deleted here.
        new File(DIR + "news_cache_" + id + ".dat").delete();
    }

    @Test
    public void playerRank2x1ShowsTheTopThree() throws Exception {
        int id = add(MyAppWidgetProvider.PlayerRank2x1.class, R.layout.playerrankwidget, PreferenceWidget2x1PlayerRank.class);
        assertEquals("12球団・打率", view(id, R.id.widget_showTitle).getText().toString());
        // Setting up the rank widget downloads the batter list, and the first stat is an average
        // beginning with "0.".
        assertTrue(new File(DIR + "batter_list_cache.dat").isFile());
        assertTrue(view(id, R.id.widget_showStats_1st).getText().toString().startsWith("0."));
        tapRedraws(id, R.id.btn_forceload, R.id.widget_showPos_1st);
    }

    @Test
    public void playerStats2x1ShowsThePlayersStats() throws Exception {
        int id = shadowOf(manager).createWidget(MyAppWidgetProvider.PlayerStats2x1.class, R.layout.widget);
        PreferenceWidget screen = open(PreferenceWidget2x1PlayerStats.class, id);
        Spinner players = screen.findViewById(R.id.spinner_stats_no);
        // The configuration screen fills the player spinner after the screen is built, so the test
        // waits until the adapter has entries before reading the selection.
        await(() -> players.getAdapter() != null && players.getAdapter().getCount() > 0);
        String name = players.getSelectedItem().toString();
        screen.findViewById(R.id.button_ok).performClick();
        settle();
        // The widget shows the player that was selected when OK was clicked.
        assertEquals(name, view(id, R.id.WxName).getText().toString());
        assertEquals("打率", view(id, R.id.WxData4).getText().toString());
        assertEquals("試合", view(id, R.id.WxData5).getText().toString());
        tapRedraws(id, R.id.WxImf, R.id.WxData_2);
    }

    @Test
    public void configurationScreenStoresEveryKeyAndCancelDropsANewWidget() throws Exception {
        int id = shadowOf(manager).createWidget(MyAppWidgetProvider.class, R.layout.widget_1x1);
        PreferenceWidget screen = open(PreferenceWidget1x1.class, id);
        // Sets every control the screen offers before OK, so each stored key can be checked below.
        screen.widgetTypeSpinner.setSelection(2);
        screen.bgColorSpinner.setSelection(3);
        screen.bgClearSeekBar.setProgress(55);
        screen.textSizeSeekBar.setProgress(9);
        screen.dragonsColorSpinner.setSelection(4);
        screen.templateSwitch.setChecked(true);
        screen.templateNameField.setText("青");
        screen.findViewById(R.id.button_ok).performClick();
        settle();
        PrefStore prefs = new PrefStore("UserPref");
        // The list holds just this id, as no other widget was stored.
        assertEquals(String.valueOf(id), prefs.getString(context, "WidgetIds", ""));
        assertEquals(1, prefs.getInt(context, 0, "WidgetSize_" + id));
        // Stored values differ from the raw control positions (type selection 2 is stored as 13,
        // progress 55 as 200, progress 9 as 2), showing that the screen converts them before
        // saving.
        assertEquals(13, prefs.getInt(context, 0, "WidgetType_" + id));
        assertEquals("#FF0000", prefs.getString(context, "BGColor_" + id, ""));
        assertEquals(200, prefs.getInt(context, 0, "BGClear_" + id));
        assertEquals(2, prefs.getInt(context, 0, "TextSize_" + id));
        assertEquals("#FF0000", prefs.getString(context, "TeamColorD_" + id, ""));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // With the template switch on, OK also writes the design template file with the entered
        // name.
        assertTrue(jp.cynezo.npbdata.common.TextController.readFile(DIR + "design_template.json").contains("\"templateName\":\"青\""));

        int cancelled = shadowOf(manager).createWidget(MyAppWidgetProvider.class, R.layout.widget_1x1);
        PreferenceWidget second = open(PreferenceWidget1x1.class, cancelled);
        second.findViewById(R.id.button_cancel).performClick();
        // Cancel returns RESULT_CANCELED and leaves the id list as it was, so the cancelled widget
        // is not kept.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(second).getResultCode());
        assertEquals(String.valueOf(id), prefs.getString(context, "WidgetIds", ""));
    }

    @Test
    public void widgetListInBothPreferenceFilesKeepsEveryNewWidget() throws Exception {
        // The same list, holding id 5, is seeded in both UserPref and the default preferences, to
        // check that adding widgets keeps the earlier entry and lists each new id once.
        context.getSharedPreferences("UserPref", 0).edit().putString("WidgetIds", "5").commit();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("WidgetIds", "5").commit();
        int first = add(MyAppWidgetProvider.class, R.layout.widget_1x1, PreferenceWidget1x1.class);
        int second = add(MyAppWidgetProvider.class, R.layout.widget_1x1, PreferenceWidget1x1.class);
        PrefStore prefs = new PrefStore("UserPref");
        // Each new id is appended after a "@", giving 5, then the first, then the second.
        assertEquals("5@" + first + "@" + second, prefs.getString(context, "WidgetIds", ""));
        new MyAppWidgetProvider().onDeleted(context, new int[] {first});
        // onDeleted removes only the deleted id, leaving the rest in order.
        assertEquals("5@" + second, prefs.getString(context, "WidgetIds", ""));
    }
}
