/*
 * Checks the path from the list cache files to the player tables and back out through the DAO
 * queries. Each test writes a JSON cache with writeCache, calls the database's static
 * updateFromCache, then reads through a DAO that batters() or pitchers() builds afresh. The load
 * is skipped while the cache Date equals the one kept in the PermanentPref store, and the table is
 * replaced once the Date differs. The query tests pin the team column, qualification and sort
 * rules, and the last test runs table tasks whose context reference is cleared. setUp and tearDown
 * make the folder and remove both cache files around each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.preference.PreferenceManager;


import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.cynezo.npbdata.common.TextController;
import jp.cynezo.npbdata.player.BatterDatabase;
import jp.cynezo.npbdata.player.PitcherDatabase;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The list caches into the two player databases, and the table query's filter and sort rules. */
@RunWith(RobolectricTestRunner.class)
public class PlayerDatabaseTest {
    /**
     * Cache files are written here by name, and updateFromCache is expected to find
     * batter_list_cache.dat and pitcher_list_cache.dat in this folder.
     */
    static final String DIR = "/data/data/jp.cynezo.npbdata/files/";
    /**
     * Every field of a batter list row; row() gives each a default so a test names only the fields
     * it checks.
     */
    static final String[] BATTER_KEYS = "Team TeamG Position No Name Url AVG G PA AB H TwoB ThreeB HR TB RBI R SO BB HBP SAC SF SB CS DP OBP SLG OPS RISP E".split(" ");
    static final String[] PITCHER_KEYS = "Team TeamG No Name Url ERA G GS CG SHO QS W L HLD HP SV WPCT IP H HR SO KP9 BB HBP WP BK R ER HP9 KPBB WHIP".split(" ");

    /**
     * The Robolectric application, shared by the databases and the preference store.
     */
    final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        new File(DIR).mkdirs();
    }

    @After
    public void tearDown() {
        // Removing both caches keeps one test's file from being loaded by the next; delete just
        // returns false when a file is absent.
        new File(DIR + "batter_list_cache.dat").delete();
        new File(DIR + "pitcher_list_cache.dat").delete();
    }

    /** A list row with every key 0 (names "") but the given key/value pairs. */
    static JSONObject row(String[] keys, Object... pairs) throws Exception {
        JSONObject row = new JSONObject();
        for (String key : keys) {
            // Position, No, Name and Url default to "" and every other key to 0; PITCHER_KEYS has
            // no Position, so that entry only matters for batters.
            row.put(key, Arrays.asList("Position", "No", "Name", "Url").contains(key) ? "" : 0);
        }
        // pairs alternates key then value, and a later put replaces the default; an odd count
        // fails with an index error on the missing value.
        for (int i = 0; i < pairs.length; i += 2) {
            row.put((String) pairs[i], pairs[i + 1]);
        }
        return row;
    }

    static void writeCache(String file, long date, String listKey, JSONObject... rows) throws Exception {
        // The file holds one JSON object such as {"Date":100,"Batters":[...]}, with the rows in
        // the order given.
        TextController.writeFile(DIR + file, new JSONObject().put("Date", date).put(listKey, new JSONArray(Arrays.asList(rows))).toString());
    }

    BatterDaoHolder batters() {
        // Builds the batter.db database on each call and casts it to reach its DAO, so every check
        // reads the stored table.
        return ((BatterDatabase) DatabaseBuilder.create(context, BatterDatabase.class, "batter.db").build()).getBatterDao();
    }

    PitcherStore pitchers() {
        return ((PitcherDatabase) DatabaseBuilder.create(context, PitcherDatabase.class, "pitcher.db").build()).getPitcherDao();
    }

    static List<String> names(List<?> rows) {
        List<String> names = new ArrayList<>();
        for (Object row : rows) {
            // The first two tests show the list's Name landing in BattingStats.position and
            // PitchingStats.team, so this gives the row names in result order; any row that is not
            // a BattingStats is cast to PitchingStats.
            names.add(row instanceof BattingStats ? ((BattingStats) row).position : ((PitchingStats) row).team);
        }
        return names;
    }

    @Test
    public void batterCacheReplacesTheTableUnlessItsDateIsUnchanged() throws Exception {
        // Date 100 loads two rows: team 1 No 7 and team 7 No 8.
        writeCache("batter_list_cache.dat", 100, "Batters",
                row(BATTER_KEYS, "Team", 1, "TeamG", 10, "No", "7", "Name", "A", "Url", "u7", "AVG", 0.3, "PA", 40, "DP", 4, "RISP", 0.25),
                row(BATTER_KEYS, "Team", 7, "No", "8", "Name", "B"));
        BatterDatabase.updateFromCache(context);
        // Rows are found by team and the No string; Url lands in notes and TeamG in teamGames.
        BattingStats a = batters().findBatter(1, "7");
        assertEquals("A", a.position);
        assertEquals("u7", a.notes);
        assertEquals(10, a.teamGames);
        // getStat prints counts as integers and rates with three decimals: AVG 0.3 gives "0.300"
        // and RISP 0.25 gives "0.250".
        assertEquals("4", a.getStat("dp"));
        assertEquals("0.300", a.getStat("avg"));
        assertEquals("0.250", a.getStat("risp"));
        // The cache Date is kept as a long under UptimeBatterServerData in PermanentPref.
        assertEquals(100, new PrefStore("PermanentPref").getLong(context, "UptimeBatterServerData", 0));

        // The same Date 100 with a new row skips the update, so A and B remain; false sorts
        // descending, putting A (0.3) before B (0).
        writeCache("batter_list_cache.dat", 100, "Batters", row(BATTER_KEYS, "Team", 2, "No", "1", "Name", "C"));
        BatterDatabase.updateFromCache(context);
        assertEquals(Arrays.asList("A", "B"), names(batters().search("avg", false, RankUtils.getTeamIds(22), false)));

        // Date 101 differs, so the table is replaced whole: only C is left and A's key finds
        // nothing.
        writeCache("batter_list_cache.dat", 101, "Batters", row(BATTER_KEYS, "Team", 2, "No", "1", "Name", "C"));
        BatterDatabase.updateFromCache(context);
        assertEquals(Arrays.asList("C"), names(batters().search("avg", false, RankUtils.getTeamIds(22), false)));
        assertNull(batters().findBatter(1, "7"));
    }

    @Test
    public void pitcherCacheReplacesTheTableUnlessItsDateIsUnchanged() throws Exception {
        // IP 12.1 is stored as given and printed back as "12.1".
        writeCache("pitcher_list_cache.dat", 5, "Pitchers",
                row(PITCHER_KEYS, "Team", 3, "TeamG", 10, "No", "18", "Name", "P", "Url", "u18", "ERA", 2.5, "IP", 12.1, "HP", 6));
        PitcherDatabase.updateFromCache(context);
        // Url lands in position; ERA prints with two decimals and HP as an integer.
        PitchingStats p = pitchers().findPitcher(3, "18");
        assertEquals("P", p.team);
        assertEquals("u18", p.position);
        assertEquals("2.50", p.getStat("era"));
        assertEquals("12.1", p.getStat("ip"));
        assertEquals("6", p.getStat("hp"));

        // Date 5 again, so Q is not loaded; true sorts ascending.
        writeCache("pitcher_list_cache.dat", 5, "Pitchers", row(PITCHER_KEYS, "Team", 3, "No", "19", "Name", "Q"));
        PitcherDatabase.updateFromCache(context);
        assertEquals(Arrays.asList("P"), names(pitchers().search("era", true, RankUtils.getTeamIds(3), false)));

        // Date 6 replaces P with Q.
        writeCache("pitcher_list_cache.dat", 6, "Pitchers", row(PITCHER_KEYS, "Team", 3, "No", "19", "Name", "Q"));
        PitcherDatabase.updateFromCache(context);
        assertEquals(Arrays.asList("Q"), names(pitchers().search("era", true, RankUtils.getTeamIds(3), false)));
    }

    @Test
    public void listDatesHeldInTheDefaultPreferencesStayStrings() throws Exception {
        // String values under the same keys in the default preferences must not stop the update or
        // be read as the date; PermanentPref ends with the long 7 for both lists.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("UptimeBatterServerData", "0").putString("UptimePitcherServerData", "0").commit();
        writeCache("batter_list_cache.dat", 7, "Batters", row(BATTER_KEYS, "Team", 1, "No", "7", "Name", "A"));
        writeCache("pitcher_list_cache.dat", 7, "Pitchers", row(PITCHER_KEYS, "Team", 1, "No", "18", "Name", "P"));
        // The second round meets an unchanged Date 7 and must skip without error.
        for (int run = 0; run < 2; run++) {
            BatterDatabase.updateFromCache(context);
            PitcherDatabase.updateFromCache(context);
        }
        assertEquals(7, new PrefStore("PermanentPref").getLong(context, "UptimeBatterServerData", 0));
        assertEquals(7, new PrefStore("PermanentPref").getLong(context, "UptimePitcherServerData", 0));
    }

    @Test
    public void batterQueryFiltersByTeamAndLeagueAndPlateAppearancesAndSorts() throws Exception {
        // With 10 team games, "on" (PA 31) and "short" (PA 30) sit either side of the 31
        // qualifying mark; "nogames" has TeamG 0.
        writeCache("batter_list_cache.dat", 1, "Batters",
                row(BATTER_KEYS, "Team", 1, "TeamG", 10, "Name", "on", "PA", 31, "HR", 5, "AVG", 0.25),
                row(BATTER_KEYS, "Team", 1, "TeamG", 10, "Name", "short", "PA", 30, "HR", 9, "AVG", 0.4),
                row(BATTER_KEYS, "Team", 6, "TeamG", 10, "Name", "central", "PA", 50, "HR", 1, "AVG", 0.3),
                row(BATTER_KEYS, "Team", 7, "TeamG", 10, "Name", "pacific", "PA", 50, "HR", 3, "AVG", 0.2),
                row(BATTER_KEYS, "Team", 12, "TeamG", 0, "Name", "nogames", "PA", 5, "HR", 0, "AVG", 0.1));
        BatterDatabase.updateFromCache(context);
        BatterDaoHolder dao = batters();
        // Column 1 holds team 1 only; true sorts HR ascending: on (5), then short (9).
        assertEquals(Arrays.asList("on", "short"), names(dao.search("hr", true, RankUtils.toColumn(1), false)));
        // Here column 20 takes teams 1 and 6 and column 21 teams 7 and 12; false sorts descending.
        assertEquals(Arrays.asList("short", "on", "central"), names(dao.search("hr", false, RankUtils.toColumn(20), false)));
        assertEquals(Arrays.asList("pacific", "nogames"), names(dao.search("avg", false, RankUtils.toColumn(21), false)));
        // Qualified: at least 3.1 plate appearances per team game, with team games above 0.
        assertEquals(Arrays.asList("central", "on", "pacific"), names(dao.search("avg", false, RankUtils.toColumn(22), true)));
        // No sort key (the extra absent) or an unknown one sorts by avg.
        assertEquals(Arrays.asList("central", "on", "pacific"), names(dao.search(null, false, RankUtils.toColumn(22), true)));
        // Qualification drops short (30 < 31) and nogames (TeamG 0). A key that is not a column
        // name, here with SQL appended, falls back to avg, and true gives pacific (0.2), on
        // (0.25), central (0.3).
        assertEquals(Arrays.asList("pacific", "on", "central"), names(dao.search("avg; DROP TABLE batters", true, RankUtils.toColumn(22), true)));
        // Column 0 matches no row, so the result is an empty list.
        assertEquals(0, dao.search("avg", false, RankUtils.toColumn(0), false).size());
    }

    @Test
    public void pitcherQueryQualifiesByInningsPerTeamGame() throws Exception {
        // With TeamG 10, "short" pitched 9.2 innings against the 10.0 of "on".
        writeCache("pitcher_list_cache.dat", 1, "Pitchers",
                row(PITCHER_KEYS, "Team", 2, "TeamG", 10, "Name", "on", "IP", 10.0, "ERA", 3.0, "SV", 1),
                row(PITCHER_KEYS, "Team", 2, "TeamG", 10, "Name", "short", "IP", 9.2, "ERA", 1.0, "SV", 9),
                row(PITCHER_KEYS, "Team", 8, "TeamG", 10, "Name", "pacific", "IP", 30.0, "ERA", 2.0, "SV", 0));
        PitcherDatabase.updateFromCache(context);
        PitcherStore dao = pitchers();
        // 10.0 innings over 10 team games qualify and 9.2 do not; ERA ascending then gives pacific
        // (2.0), on (3.0).
        assertEquals(Arrays.asList("pacific", "on"), names(dao.search("era", true, RankUtils.toColumn(22), true)));
        assertEquals(Arrays.asList("short", "pacific", "on"), names(dao.search("era", true, RankUtils.toColumn(22), false)));
        // Column 20 takes team 2 and leaves team 8 out; saves descending gives short (9), on (1).
        assertEquals(Arrays.asList("short", "on"), names(dao.search("sv", false, RankUtils.toColumn(20), false)));
    }

    @Test
    public void tablesOfAScreenThatIsGoneAreNotDrawn() {
        // Each task holds its context or activity through a reference; clearing it stands for a
        // closed screen, and the test passes if the three runs return without throwing.
        PitcherTableBuilder pitchers = new PitcherTableBuilder(context, null, "era", true, 0, false);
        TableLoader loader = new TableLoader(context, null, "era", true, 0, false);
        BatterQueryTask batters = new BatterQueryTask(context, null, "avg", true, 0, false);
        pitchers.contextRef.clear();
        loader.activityRef.clear();
        batters.contextRef.clear();
        new TaskDispatcher(pitchers, 8).run();
        new TaskDispatcher(loader, 9).run();
        new UiCallback(batters, 7).run();
    }
}
