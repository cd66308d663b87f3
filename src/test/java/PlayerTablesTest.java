/*
 * Tests the batter and pitcher table screens under Robolectric against a local HTTP server that
 * serves files from stubs/data, with its port passed to the app through the npbdata.server system
 * property. Each test opens a screen with sort, team, order and qualified-only extras, polls the
 * main looper until loading ends, then reads the body table one column at a time. Team, checkbox
 * and header-sort changes go through reload, which empties the header table first so that a fresh
 * draw can be detected. The list cache files are deleted after each test, so every test starts
 * without a cached list.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;


import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import jp.cynezo.npbdata.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PrefStore;

/**
 * The batter and pitcher tables opened by intent, with the list files served by the data-server
 * stand-in: the refresh when due, the rows, the team and qualified filters, the header sort.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTablesTest {
    /**
     * Files directory the screens write their list caches to; the tests check and delete the cache
     * files here, and setUp creates the directory before anything is written.
     */
    static final String DIR = "/data/data/jp.cynezo.npbdata/files/";
    HttpServer server;

    @Before
    public void setUp() throws Exception {
        new File(DIR).mkdirs();
        // Port 0 lets the system choose a free port, which is read back from the server address on
        // the next line.
        server = DataServer.start(0, new File("stubs/data"));
        // Must be set before a screen opens, because the screen reads the server address when it
        // loads.
        System.setProperty("npbdata.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        // stop(0) closes the server without waiting for exchanges in progress.
        server.stop(0);
        System.clearProperty("npbdata.server");
        // Removing both caches matters to listIsDownloadedOnlyAfterAnHour, which asserts that no
        // batter cache exists.
        new File(DIR + "batter_list_cache.dat").delete();
        new File(DIR + "pitcher_list_cache.dat").delete();
    }

    /** The screen class; the test is skipped while the screens are not in the build. */
    @SuppressWarnings("unchecked")
    static Class<? extends Activity> screen(String name) {
        try {
            return (Class<? extends Activity>) Class.forName("jp.cynezo.npbdata.screen." + name);
        } catch (ClassNotFoundException e) {
            // assumeTrue(false) throws, so JUnit reports the test as skipped rather than failed;
            // the return null below is never reached but the compiler needs it.
            assumeTrue(name + " is not built yet", false);
            return null;
        }
    }

    static Activity open(String screen, String sort, int team, boolean asc, String regulationExtra) {
        // The regulation extra is set to true, so the table opens showing qualified players only.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen(screen))
                .putExtra("sort_order", sort).putExtra("team_nos", team).putExtra("is_asc", asc)
                .putExtra(regulationExtra, true);
        // setup() takes the activity through create, start and resume, which starts the first
        // load.
        return Robolectric.buildActivity(screen(screen), intent).setup().get();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 200 passes of 25 ms (about five seconds of sleep), running main-looper tasks each
        // pass because results loaded in the background are posted there.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // Fails the test if the condition still does not hold once the passes run out.
        assertTrue(done.getAsBoolean());
    }

    /** Runs the action that re-queries the table and waits until it is drawn again. */
    static void reload(Activity activity, int header, int bar, Runnable action) throws InterruptedException {
        TableLayout table = activity.findViewById(header);
        // Without clearing, the child-count check would pass at once on the old header and the
        // wait would end before the new rows exist.
        table.removeAllViews();
        action.run();
        // Both parts are needed: header rows alone could appear before the body is filled, so the
        // progress bar must also be GONE.
        await(() -> table.getChildCount() > 0 && activity.findViewById(bar).getVisibility() == View.GONE);
    }

    /** The texts of one column of the body table. */
    static List<String> column(Activity activity, int body, int index) {
        TableLayout table = activity.findViewById(body);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < table.getChildCount(); i++) {
            // Assumes every body child is a TableRow whose cell at index is a TextView; any other
            // view makes the cast fail the test.
            texts.add(((TextView) ((TableRow) table.getChildAt(i)).getChildAt(index)).getText().toString());
        }
        return texts;
    }

    static View headerCell(Activity activity, int header, String label) {
        TableRow row = (TableRow) ((TableLayout) activity.findViewById(header)).getChildAt(0);
        for (int i = 0; i < row.getChildCount(); i++) {
            if (((TextView) row.getChildAt(i)).getText().toString().equals(label)) {
                return row.getChildAt(i);
            }
        }
        // No header cell has exactly this text, so the label is reported as the failure.
        throw new AssertionError(label);
    }

    static void selectTeam(Activity activity, int spinner, int team) {
        AdapterView<?> view = activity.findViewById(spinner);
        int[] teams = activity.getResources().getIntArray(R.array.teams_nos);
        for (int i = 0; i < teams.length; i++) {
            if (teams[i] == team) {
                // Calls the spinner's listener directly with the matching position as both
                // position and id, as a user pick would; a team number missing from teams_nos
                // triggers nothing, and reload's wait then fails.
                view.getOnItemSelectedListener().onItemSelected(view, null, i, i);
            }
        }
    }

    @Test
    public void batterTableLoadsTheServedListFiltersAndSorts() throws Exception {
        // Sort by average, team 22, descending, qualified batters only.
        Activity activity = open("PlayerBatterTable", "avg", 22, false, "is_regulation_batting");
        await(() -> activity.findViewById(R.id.batter_list_load).getVisibility() == View.GONE);
        // The cache file is written by the download, so its presence shows the refresh ran.
        assertTrue(new File(DIR + "batter_list_cache.dat").isFile());
        // Qualified batters only (PA >= 3.1 x team games), best average first.
        assertEquals(List.of("青木 一郎", "木下 拓海", "大野 翔", "川村 大輔", "上田 誠", "小林 亮"), column(activity, R.id.TableLayoutBatterList2, 2));
        // Column 0 is the team, 1 a number, 2 the name and 3 the average of the first row.
        assertEquals("中日", column(activity, R.id.TableLayoutBatterList2, 0).get(0));
        assertEquals("7", column(activity, R.id.TableLayoutBatterList2, 1).get(0));
        assertEquals("0.312", column(activity, R.id.TableLayoutBatterList2, 3).get(0));
        // The expected time is formatted in the test with the same pattern and default time zone,
        // so the check holds in any zone.
        assertEquals(new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date(1718000000000L)),
                ((TextView) activity.findViewById(R.id.loadTimeBatter)).getText().toString());

        reload(activity, R.id.TableLayoutBatterList1, R.id.batter_list_load, () -> {
            selectTeam(activity, R.id.pbat_team_spinner, 21);
            // Checked inside the action, right after the pick and before any idle, to show that
            // choosing a team starts a new load.
            assertEquals(View.VISIBLE, activity.findViewById(R.id.batter_list_load).getVisibility());
        });
        assertEquals(List.of("木下 拓海", "小林 亮"), column(activity, R.id.TableLayoutBatterList2, 2));
        reload(activity, R.id.TableLayoutBatterList1, R.id.batter_list_load, () -> selectTeam(activity, R.id.pbat_team_spinner, 1));
        assertEquals(List.of("青木 一郎"), column(activity, R.id.TableLayoutBatterList2, 2));
        // Unchecking the qualified box brings in a player who was hidden, so the same team now
        // lists two.
        reload(activity, R.id.TableLayoutBatterList1, R.id.batter_list_load, () -> ((CheckBox) activity.findViewById(R.id.pbat_akb_chk)).setChecked(false));
        assertEquals(List.of("石川 健", "青木 一郎"), column(activity, R.id.TableLayoutBatterList2, 2));
        // The method reference calls headerCell while the Runnable is built, before reload clears
        // the header, so the cell is found on the current header and then clicked.
        reload(activity, R.id.TableLayoutBatterList1, R.id.batter_list_load, headerCell(activity, R.id.TableLayoutBatterList1, "本塁打")::performClick);
        assertEquals(List.of("12", "4"), column(activity, R.id.TableLayoutBatterList2, 10));
        // A second click on the same header flips the order, so column 10 goes from descending to
        // ascending.
        reload(activity, R.id.TableLayoutBatterList1, R.id.batter_list_load, headerCell(activity, R.id.TableLayoutBatterList1, "本塁打")::performClick);
        assertEquals(List.of("4", "12"), column(activity, R.id.TableLayoutBatterList2, 10));
    }

    @Test
    public void pitcherTableLoadsTheServedListFiltersAndSorts() throws Exception {
        // ERA sort, team 22, ascending, qualified pitchers only.
        Activity activity = open("PlayerPitcherTable", "era", 22, true, "is_regulation_pitching");
        // Waits on body rows rather than the progress bar, then checks the bar has gone once the
        // rows exist.
        await(() -> ((TableLayout) activity.findViewById(R.id.TableLayoutPitcherList2)).getChildCount() > 0);
        assertEquals(View.GONE, activity.findViewById(R.id.pitcherListProgressBar).getVisibility());
        // Qualified pitchers only (innings >= team games), lowest ERA first.
        assertEquals(List.of("田中 勇気", "林 直樹", "西田 蓮", "野口 大和"), column(activity, R.id.TableLayoutPitcherList2, 2));
        assertEquals(List.of("中日", "18", "2.45"), List.of(column(activity, R.id.TableLayoutPitcherList2, 0).get(0),
                column(activity, R.id.TableLayoutPitcherList2, 1).get(0), column(activity, R.id.TableLayoutPitcherList2, 3).get(0)));

        reload(activity, R.id.TableLayoutPitcherList1, R.id.pitcherListProgressBar, () -> selectTeam(activity, R.id.ppit_team_spinner, 20));
        assertEquals(List.of("田中 勇気", "西田 蓮", "野口 大和"), column(activity, R.id.TableLayoutPitcherList2, 2));
        reload(activity, R.id.TableLayoutPitcherList1, R.id.pitcherListProgressBar, () -> ((CheckBox) activity.findViewById(R.id.ppit_akb_chk)).setChecked(false));
        assertEquals(List.of("中村 涼", "田中 勇気", "西田 蓮", "野口 大和"), column(activity, R.id.TableLayoutPitcherList2, 2));
        // Sorting by saves puts first the pitcher who only appeared after the qualified filter was
        // cleared.
        reload(activity, R.id.TableLayoutPitcherList1, R.id.pitcherListProgressBar, headerCell(activity, R.id.TableLayoutPitcherList1, "セーブ")::performClick);
        assertEquals("中村 涼", column(activity, R.id.TableLayoutPitcherList2, 2).get(0));
    }

    @Test
    public void listIsDownloadedOnlyAfterAnHour() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Marks the batter list as updated 30 minutes ago (1,800,000 ms), less than the hour
        // before a new download is due.
        new PrefStore("PermanentPref").putLong(context, "UpTimeBatterList", System.currentTimeMillis() - 30 * 60 * 1000);
        Activity activity = open("PlayerBatterTable", "avg", 22, false, "is_regulation_batting");
        await(() -> activity.findViewById(R.id.batter_list_load).getVisibility() == View.GONE);
        // No download happened, so no cache file was written and the body table stays empty.
        assertTrue(!new File(DIR + "batter_list_cache.dat").exists());
        assertEquals(0, ((TableLayout) activity.findViewById(R.id.TableLayoutBatterList2)).getChildCount());
    }
}
