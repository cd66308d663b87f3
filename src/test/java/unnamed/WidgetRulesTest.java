package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import jp.cynezo.npbdata.score.Scoreboard;
import jp.cynezo.npbdata.standings.Standings;
import jp.cynezo.npbdata.widget.MyAppWidgetProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The score and standings parsers, the score widgets' next-update rules and the shared alarm. */
@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {
    static final String PAGES = "stubs/data/baseball.yahoo.co.jp/npb/";
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * Widget types and stored next-update times live in UserPref.
     */
    final PrefStore userPrefs = new PrefStore("UserPref");

    @Test
    public void scheduleParserReadsTheGamesAndTheirBoards() {
        Scoreboard board = new Scoreboard(context, 1, 2);
        // The parser reads the saved page set as cacheFile.
        board.cacheFile = PAGES + "schedule/index.html";
        board.parseSchedule();
        assertEquals(6, board.games.size());
        GameEntry first = (GameEntry) board.games.get(0);
        // The order of values is home, away, home score, away score, state.
        assertEquals(Arrays.asList(1, 3, 3, 1, 3), Arrays.asList(first.homeTeam, first.awayTeam, first.homeScore, first.awayScore, first.state));
        assertEquals("https://baseball.yahoo.co.jp/npb/game/2024050301/index", first.detailUrl);
        int[] states = new int[6];
        int[] leagues = new int[6];
        for (int i = 0; i < 6; i++) {
            states[i] = ((GameEntry) board.games.get(i)).state;
            leagues[i] = ((GameEntry) board.games.get(i)).league;
        }
        assertEquals("[3, 2, 1, 3, 4, 1]", Arrays.toString(states));
        assertEquals("[1, 1, 1, 2, 2, 2]", Arrays.toString(leagues));
        Calendar date = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"));
        date.setTime(board.scheduleDate);
        // Calendar months count from 0. The schedule time is read in Tokyo time.
        assertEquals(Arrays.asList(4, 3, 18), Arrays.asList(date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), date.get(Calendar.HOUR_OF_DAY)));
    }

    @Test
    public void standingsParserAndScoreFileParser() {
        Standings standings = new Standings(context, 1, 1);
        standings.cacheFile = PAGES + "standings/index.html";
        standings.load();
        assertEquals(6, standings.centralRows.size());
        assertEquals(6, standings.pacificRows.size());
        // Rows go only into the two league lists; allRows stays empty.
        assertTrue(standings.allRows.isEmpty());
        StandingsRow leader = standings.pacificRows.get(0);
        // The leader has gamesBehind -1 and a magic number of 12.
        assertEquals(Arrays.asList(7, 20, 9, 0, -1f, 12), Arrays.asList(leader.teamId, leader.wins, leader.losses, leader.draws, leader.gamesBehind, leader.magicNumber));
        assertEquals(4.0f, standings.pacificRows.get(1).gamesBehind, 0f);
        assertEquals(".379", standings.centralRows.get(5).winPct);

        ArrayList<String> lines = new ArrayList<>(Arrays.asList(jp.cynezo.npbdata.common.TextController
                .readFile("stubs/data/score-server.example/bbw/score/score.dat").split("\n", -1)));
        ArrayList<GameEntry> games = GameListParser.parse(context, lines);
        assertEquals(6, games.size());
        assertEquals("7回裏", games.get(1).progress);
        assertEquals(Arrays.asList(2, 4, 2, 2, 2), Arrays.asList(games.get(1).state, games.get(1).homeTeam, games.get(1).awayTeam, games.get(1).homeScore, games.get(1).awayScore));
    }

    static GameEntry game(int state, int league, long start) {
        GameEntry game = new GameEntry(null);
        game.state = state;
        game.league = league;
        game.startTime = new Date(start);
        return game;
    }

    /**
     * This replaces the board's games and returns how far ahead of now the next update falls.
     */
    long next(Scoreboard board, boolean ok, GameEntry... games) {
        board.games = new ArrayList<>(Arrays.asList(games));
        return board.computeNextUpdate(ok).getTime() - System.currentTimeMillis();
    }

    static void assertAbout(long expected, long actual) {
        // The 5-second slack covers the time that passes between computing and comparing.
        assertTrue(expected + " vs " + actual, Math.abs(expected - actual) < 5000);
    }

    @Test
    public void scoreWidgetsNextUpdate() {
        // Widget 7 is set to type 1 before the board reads it.
        userPrefs.putInt(context, 1, "WidgetType_7");
        Scoreboard board = new Scoreboard(context, 7, 2);
        long now = System.currentTimeMillis();
        long min = 60 * 1000L;
        // A failed fetch retries in 10 minutes; a game in play after the update cycle (15 minutes).
        assertAbout(10 * min, next(board, false, game(2, 1, 0)));
        assertAbout(15 * min, next(board, true, game(2, 1, 0), game(1, 1, now + 60 * min)));
        // Only pending games: 5 minutes after the earliest start; a start long past gives 3 hours.
        assertAbout(125 * min, next(board, true, game(1, 1, now + 180 * min), game(1, 3, now + 120 * min)));
        assertAbout(180 * min, next(board, true, game(1, 1, now - 60 * min)));
        // All finished, or no game of this widget: the NextSchedule hour (5) and 5 minutes, Tokyo time.
        Calendar tokyo = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"));
        int minuteOfDay = tokyo.get(Calendar.HOUR_OF_DAY) * 60 + tokyo.get(Calendar.MINUTE);
        // Within ten minutes of 5:05 the next time is clamped to the 10-minute minimum instead.
        if (minuteOfDay < 4 * 60 + 50 || minuteOfDay > 5 * 60 + 10) {
            for (long delay : new long[] {next(board, true, game(3, 1, 0), game(4, 3, 0)), next(board, true, game(2, 2, 0))}) {
                tokyo.setTimeInMillis(System.currentTimeMillis() + delay);
                assertEquals(Arrays.asList(5, 5), Arrays.asList(tokyo.get(Calendar.HOUR_OF_DAY), tokyo.get(Calendar.MINUTE)));
            }
        }
        // Any other mode reuses the stored time, kept between 10 minutes and a day ahead.
        Scoreboard redraw = new Scoreboard(context, 7, 1);
        // A stored time 90 minutes ahead is used as it is. One 90 minutes past is raised to the
        // 10-minute minimum.
        userPrefs.putLong(context, "NextUpTime_7", now + 90 * min);
        assertAbout(90 * min, next(redraw, true));
        userPrefs.putLong(context, "NextUpTime_7", now - 90 * min);
        assertAbout(10 * min, next(redraw, true));
    }

    @Test
    public void oneSharedAlarmKeepsTheEarliestTimeAndDeletedWidgetsLeaveTheList() {
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        long now = System.currentTimeMillis();
        MyAppWidgetProvider.scheduleUpdate(context, now + 3600000L);
        // A later request leaves the alarm at the earlier time.
        MyAppWidgetProvider.scheduleUpdate(context, now + 7200000L);
        assertEquals(now + 3600000L, shadowOf(alarms).peekNextScheduledAlarm().getTriggerAtMs());
        MyAppWidgetProvider.scheduleUpdate(context, now + 1800000L);
        // An earlier request replaces the alarm rather than adding a second one.
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        assertEquals(now + 1800000L, shadowOf(alarms).peekNextScheduledAlarm().getTriggerAtMs());

        // Widget ids are stored "@"-separated. Deleting 6 leaves 5 and 7 in their order.
        userPrefs.putString(context, "WidgetIds", "5@6@7");
        new MyAppWidgetProvider().onDeleted(context, new int[] {6});
        assertEquals("[5, 7]", Arrays.toString(WidgetUtils.getWidgetIds(context)));
    }
}
