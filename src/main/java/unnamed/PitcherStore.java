package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.function.Function;

import jp.cynezo.npbdata.R;

/**
 * The pitcher DAO of PitcherDatabase (int constructor; the database sets its fields), and the
 * runner of work for a Context off the main thread that hands the result back on the main thread.
 */
public class PitcherStore {
    /**
     * A cached pool: idle threads are reused, and a new thread is added when all are busy.
     */
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    /** The pitcher columns that a table sorts by, in table order. */
    public static final String[] STAT_KEYS = {"era", "g", "gs", "cg", "sho", "qs", "w", "l", "hld",
            "hp", "sv", "wpct", "ip", "h", "hr", "so", "kp9", "bb", "hbp", "wp", "bk", "r", "er", "hp9",
            "kpbb", "whip"};

    public final Context context;
    public DatabaseBase database;
    public InsertionAdapter insertAdapter;
    public DeleteStatement deleteStatement;

    public PitcherStore(Context context) {
        this.context = context;
    }

    /**
     * The database sets the fields afterwards. context stays null, so runAsync hands its task
     * null, and the permission dialog needs the Context constructor.
     */
    public PitcherStore(int unused) {
        this((Context) null);
    }

    /** The pitcher of the team with the uniform number, or null. */
    public PitchingStats findPitcher(int team, String no) {
        // Two ? placeholders, bound by position from 1.
        SqlQuery query = SqlQuery.create(2, "SELECT * FROM pitchers WHERE team = ? AND `no` = ? LIMIT 1");
        query.bindLong(1, team);
        query.bindString(2, no);
        List<PitchingStats> rows = this.database.queryList(query, PitcherStore::read);
        // LIMIT 1 returns a single row even when two of a team's pitchers share a number.
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * The pitchers of the teams, when regulationOnly only those with at least one inning per team
     * game, ordered by the stat (era when the key is not a stat column).
     */
    public List<PitchingStats> search(String sortOrder, Boolean isAsc, List<Integer> teamIds, boolean regulationOnly) {
        // "whip" is kept as the key; "name", null or any other text sorts by era.
        String key = Arrays.asList(STAT_KEYS).contains(sortOrder) ? sortOrder : "era";
        // teamg > 0 drops everyone before the team's first game. ip >= teamg asks for one inning
        // per team game, so 143 team games need an ip of 143.
        SqlQuery query = SqlQuery.forTeams("SELECT * FROM pitchers WHERE team IN (", teamIds,
                (regulationOnly ? ") AND teamg > 0 AND ip >= teamg" : ")") + " ORDER BY " + key
                        + (Boolean.TRUE.equals(isAsc) ? " ASC" : " DESC"));
        return this.database.queryList(query, PitcherStore::read);
    }

    /** The column values of a row in the pitchers INSERT's order. */
    public static Object[] values(PitchingStats p) {
        // These are 31 values, one per column after id in table order; id is left to
        // AUTOINCREMENT.
        return new Object[] {p.teamNumber, p.teamGames, p.name, p.team, p.position,
                p.earnedRunAverage, p.games, p.gamesStarted, p.completeGames, p.shutouts,
                p.qualityStarts, p.wins, p.losses, p.holds, p.holdPoints, p.saves,
                p.winningPct, p.inningsPitched, p.hits, p.homeRuns, p.strikeouts, p.strikeoutsPer9,
                p.walks, p.hitByPitch, p.wildPitches, p.balks, p.runs, p.earnedRuns, p.hitsPer9,
                p.kPerBB, p.whip};
    }

    public static PitchingStats read(Cursor c) {
        PitchingStats p = new PitchingStats(0);
        // id becomes rank. Column no goes to name, name to team, and url to position, which
        // mirrors values.
        p.rank = DatabaseBase.getInt(c, "id");
        p.teamNumber = DatabaseBase.getInt(c, "team");
        p.teamGames = DatabaseBase.getInt(c, "teamg");
        p.name = DatabaseBase.getString(c, "no");
        p.team = DatabaseBase.getString(c, "name");
        p.position = DatabaseBase.getString(c, "url");
        p.earnedRunAverage = DatabaseBase.getFloat(c, "era");
        p.games = DatabaseBase.getInt(c, "g");
        p.gamesStarted = DatabaseBase.getInt(c, "gs");
        p.completeGames = DatabaseBase.getInt(c, "cg");
        p.shutouts = DatabaseBase.getInt(c, "sho");
        p.qualityStarts = DatabaseBase.getInt(c, "qs");
        p.wins = DatabaseBase.getInt(c, "w");
        p.losses = DatabaseBase.getInt(c, "l");
        p.holds = DatabaseBase.getInt(c, "hld");
        p.holdPoints = DatabaseBase.getInt(c, "hp");
        p.saves = DatabaseBase.getInt(c, "sv");
        p.winningPct = DatabaseBase.getFloat(c, "wpct");
        p.inningsPitched = DatabaseBase.getFloat(c, "ip");
        p.hits = DatabaseBase.getInt(c, "h");
        p.homeRuns = DatabaseBase.getInt(c, "hr");
        p.strikeouts = DatabaseBase.getInt(c, "so");
        p.strikeoutsPer9 = DatabaseBase.getFloat(c, "kp9");
        p.walks = DatabaseBase.getInt(c, "bb");
        p.hitByPitch = DatabaseBase.getInt(c, "hbp");
        p.wildPitches = DatabaseBase.getInt(c, "wp");
        p.balks = DatabaseBase.getInt(c, "bk");
        p.runs = DatabaseBase.getInt(c, "r");
        p.earnedRuns = DatabaseBase.getInt(c, "er");
        p.hitsPer9 = DatabaseBase.getFloat(c, "hp9");
        p.kPerBB = DatabaseBase.getFloat(c, "kpbb");
        p.whip = DatabaseBase.getFloat(c, "whip");
        return p;
    }

    /** task(context) in the background, then done(result) on the main thread; either may be null. */
    public void runAsync(Function task, Consumer done) {
        // The handler is bound to the main looper, so done runs on the main thread whatever thread
        // calls.
        Handler main = new Handler(Looper.getMainLooper());
        BACKGROUND.execute(() -> {
            // A null task gives a null result. If task throws, the job ends and done is never
            // posted.
            Object result = task == null ? null : task.apply(this.context);
            if (done != null) {
                main.post(() -> done.accept(result));
            }
        });
    }

    public void fetch(Function task, Consumer done) {
        runAsync(task, done);
    }

    /** On opening the notification settings: asks for notifications when they are off. */
    public void refresh() {
        showNotificationPermissionDialog();
    }

    /**
     * When notifications are off, explains why they are wanted and, on OK, asks for the permission
     * (Android 13 and later) or opens the app's notification settings.
     */
    public void showNotificationPermissionDialog() {
        // Nothing is shown while notifications are already on.
        if (NotificationManagerCompat.from(this.context).areNotificationsEnabled()) {
            return;
        }
        new AlertDialog.Builder(this.context).setTitle(R.string.ntf_permission_title)
                .setMessage(R.string.ntf_permission_message)
                .setPositiveButton(R.string.ntf_permission_positive, (dialog, which) -> {
                    // POST_NOTIFICATIONS is a runtime permission only from API 33; before that
                    // only the settings screen can turn notifications on.
                    if (Build.VERSION.SDK_INT >= 33) {
                        // context must be an Activity here. The answer comes back to it with
                        // request code 0.
                        ActivityCompat.requestPermissions((Activity) this.context, new String[]{"android.permission.POST_NOTIFICATIONS"}, 0);
                    } else {
                        this.context.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                .putExtra(Settings.EXTRA_APP_PACKAGE, this.context.getPackageName()));
                    }
                })
                .setNegativeButton(R.string.ntf_permission_negative, null).show();
    }
}
