package unnamed;

import android.content.Context;
import android.database.Cursor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import jp.cynezo.npbdata.common.TextController;

/**
 * The batter DAO of BatterDatabase (no-argument constructor; the database sets its fields), and
 * the downloader of a page into a cache file. Every fetch of the app goes through get(): when the system
 * property "npbdata.server" is set (e.g. http://127.0.0.1:8080), https://host/path is fetched from
 * that server as /host/path instead.
 */
public class BatterDaoHolder {
    /** The batter columns that a table sorts by, in table order. */
    public static final String[] STAT_KEYS = {"avg", "g", "pa", "ab", "h", "twob", "threeb", "hr",
            "tb", "rbi", "r", "so", "bb", "hbp", "sac", "sf", "sb", "cs", "dp", "obp", "slg", "ops",
            "risp", "e"};

    public final Context context;
    public final String url;
    public DatabaseBase database;
    public InsertionAdapter insertAdapter;
    public DeleteStatement deleteStatement;

    public BatterDaoHolder() {
        this(null, null);
    }

    public BatterDaoHolder(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    /** The batter of the team with the uniform number, or null. */
    public BattingStats findBatter(int team, String no) {
        // Two placeholders. LIMIT 1 gives at most one row, and none yields null.
        SqlQuery query = SqlQuery.create(2, "SELECT * FROM batters WHERE team = ? AND `no` = ? LIMIT 1");
        query.bindLong(1, team);
        query.bindString(2, no);
        List<BattingStats> rows = this.database.queryList(query, BatterDaoHolder::read);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * The batters of the teams, when regulationOnly only those with at least 3.1 plate
     * appearances per team game, ordered by the stat (avg when the key is not a stat column).
     */
    public List<BattingStats> search(String sortOrder, Boolean isAsc, List<Integer> teamIds, boolean regulationOnly) {
        // A null or unknown key falls back to avg, so only a listed column name is ever joined
        // into the ORDER BY text.
        String key = Arrays.asList(STAT_KEYS).contains(sortOrder) ? sortOrder : "avg";
        // teamg > 0 drops teams with no games. With teamg 100 a batter needs pa >= 310. A null
        // isAsc sorts DESC.
        SqlQuery query = SqlQuery.forTeams("SELECT * FROM batters WHERE team IN (", teamIds,
                (regulationOnly ? ") AND teamg > 0 AND pa >= teamg * 3.1" : ")") + " ORDER BY " + key
                        + (Boolean.TRUE.equals(isAsc) ? " ASC" : " DESC"));
        return this.database.queryList(query, BatterDaoHolder::read);
    }

    /** The column values of a row in the batters INSERT's order. */
    public static Object[] values(BattingStats b) {
        // The order must match the batters INSERT's column list; a new column changes both.
        return new Object[] {b.teamNumber, b.teamGames, b.teamName, b.playerName,
                b.position, b.notes, b.battingAverage, b.games, b.plateAppearances, b.atBats, b.hits,
                b.doubles, b.triples, b.homeRuns, b.totalBases, b.runsBattedIn, b.runs, b.strikeouts,
                b.walks, b.hitByPitch, b.sacrifices, b.sacrificeFlies, b.stolenBases, b.caughtStealing,
                b.doublePlays, b.onBasePercentage, b.sluggingPercentage,
                b.onBasePlusSlugging, b.runnersInScoringPositionAverage, b.errors};
    }

    public static BattingStats read(Cursor c) {
        BattingStats b = new BattingStats(0);
        b.year = DatabaseBase.getInt(c, "id");
        b.teamNumber = DatabaseBase.getInt(c, "team");
        b.teamGames = DatabaseBase.getInt(c, "teamg");
        b.teamName = DatabaseBase.getString(c, "position");
        b.playerName = DatabaseBase.getString(c, "no");
        b.position = DatabaseBase.getString(c, "name");
        b.notes = DatabaseBase.getString(c, "url");
        b.battingAverage = DatabaseBase.getFloat(c, "avg");
        b.games = DatabaseBase.getInt(c, "g");
        b.plateAppearances = DatabaseBase.getInt(c, "pa");
        b.atBats = DatabaseBase.getInt(c, "ab");
        b.hits = DatabaseBase.getInt(c, "h");
        b.doubles = DatabaseBase.getInt(c, "twob");
        b.triples = DatabaseBase.getInt(c, "threeb");
        b.homeRuns = DatabaseBase.getInt(c, "hr");
        b.totalBases = DatabaseBase.getInt(c, "tb");
        b.runsBattedIn = DatabaseBase.getInt(c, "rbi");
        b.runs = DatabaseBase.getInt(c, "r");
        b.strikeouts = DatabaseBase.getInt(c, "so");
        b.walks = DatabaseBase.getInt(c, "bb");
        b.hitByPitch = DatabaseBase.getInt(c, "hbp");
        b.sacrifices = DatabaseBase.getInt(c, "sac");
        b.sacrificeFlies = DatabaseBase.getInt(c, "sf");
        b.stolenBases = DatabaseBase.getInt(c, "sb");
        b.caughtStealing = DatabaseBase.getInt(c, "cs");
        b.doublePlays = DatabaseBase.getInt(c, "dp");
        b.onBasePercentage = DatabaseBase.getFloat(c, "obp");
        b.sluggingPercentage = DatabaseBase.getFloat(c, "slg");
        b.onBasePlusSlugging = DatabaseBase.getFloat(c, "ops");
        b.runnersInScoringPositionAverage = DatabaseBase.getFloat(c, "risp");
        b.errors = DatabaseBase.getInt(c, "e");
        return b;
    }

    public static String resolve(String url) {
        String server = System.getProperty("npbdata.server");
        return server == null || !url.startsWith("https://") ? url : server + "/" + url.substring(8);
    }

    /** The body of a GET of the url, or null when it fails. */
    public static String get(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(resolve(url)).openConnection();
            // Each of connect and read gives up after 10 seconds.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                // Any status but 200 gives null, not the body.
                if (connection.getResponseCode() != 200) {
                    return null;
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream; the loop also stops on 0.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                // The body is always decoded as UTF-8, whatever the response declares.
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Writes the page to the file, or only its part from the start marker up to the end marker
     * when markers are given. False, and the file left as it was, when the fetch fails or a
     * marker is missing.
     */
    public boolean downloadToFile(String path, String startMarker, String endMarker) {
        String text = get(this.url);
        if (text == null) {
            return false;
        }
        if (startMarker != null) {
            int start = text.indexOf(startMarker);
            // The end marker is searched only after the start marker. endMarker must be non-null
            // whenever startMarker is.
            int end = start < 0 ? -1 : text.indexOf(endMarker, start + startMarker.length());
            if (end < 0) {
                return false;
            }
            // The start marker is kept and the end marker left out.
            text = text.substring(start, end);
        }
        TextController.writeFile(path, text);
        return true;
    }

    /**
     * download, fetchSection, fetchToFile and restore all do exactly what downloadToFile does.
     */
    public boolean download(String path, String startMarker, String endMarker) {
        return downloadToFile(path, startMarker, endMarker);
    }

    public boolean fetchSection(String path, String startMarker, String endMarker) {
        return downloadToFile(path, startMarker, endMarker);
    }

    public boolean fetchToFile(String path, String startMarker, String endMarker) {
        return downloadToFile(path, startMarker, endMarker);
    }

    public boolean restore(String path, String startMarker, String endMarker) {
        return downloadToFile(path, startMarker, endMarker);
    }
}
