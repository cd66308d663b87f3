/*
 * Runs the background refresh worker against a local HTTP server, then checks what it downloads,
 * which notifications it posts, and how the receiver that schedules it behaves. setUp writes FINAL
 * as the served score file, seeds the app's cache with fixture data whose games are not all over,
 * starts the server and points the "npbdata.server" property at it; tearDown stops the server and
 * deletes the cache. Each test stores switches in "PermanentPref" or "UserPref" and calls doWork.
 * It then judges a download by whether the cache now equals FINAL, and reads notifications through
 * Robolectric's shadow manager.
 */
package jp.cynezo.npbdata.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import jp.cynezo.npbdata.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** The background refresh: the worker's download rule and notifications, and its re-enqueueing receiver. */
@RunWith(RobolectricTestRunner.class)
public class GeneralWorkerTest {
    /**
     * The worker's cache file. Tests read it back byte for byte: an unchanged seed means no
     * download happened, and FINAL means one did.
     */
    static final String CACHE = TestSupport.FILES + "score_cache.dat";
    static final String URL = "https://baseball.yahoo.co.jp/npb/game/1/index";
    /** The stubs' sample games (cached: two pending, one in play) all ended. */
    static final String FINAL = "3\t1\t3\t3\t1\t18:00\t試合終了\t" + URL + "\n3\t4\t2\t3\t2\t18:00\t試合終了\t" + URL
            + "\n3\t5\t6\t1\t4\t18:00\t試合終了\t" + URL + "\n3\t7\t8\t5\t4\t18:00\t試合終了\t" + URL
            + "\n4\t9\t11\t0\t0\t18:00\t中止\t" + URL + "\n4\t12\t10\t0\t0\t18:30\t中止\t" + URL + "\n";

    /**
     * Root of the served tree. The rule recreates it for each test, so a test that rewrites the
     * served file leaves the next one untouched.
     */
    @Rule
    public TemporaryFolder served = new TemporaryFolder();
    HttpServer server;
    Context context;
    ShadowNotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        TestSupport.mkFiles();
        context = RuntimeEnvironment.getApplication();
        notifications = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        // The served file sits at this relative path under the root, and the cache assertions show
        // it is what the worker fetches.
        File dat = new File(served.getRoot(), "score-server.example/bbw/score/score.dat");
        dat.getParentFile().mkdirs();
        Files.write(dat.toPath(), FINAL.getBytes("UTF-8"));
        // Seeds the cache so that it differs from FINAL; REPLACE_EXISTING stops the copy from
        // failing if a file is already there.
        Files.copy(new File("stubs/data/score-server.example/bbw/score/score.dat").toPath(), new File(CACHE).toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // DataServer is in the unnamed package, which code in a named package cannot import, so it
        // is started by reflection; port 0 lets the system pick a free port.
        server = (HttpServer) Class.forName("DataServer").getMethod("start", int.class, File.class)
                .invoke(null, 0, served.getRoot());
        System.setProperty("npbdata.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        TestSupport.stopDataServer(server);
        new File(CACHE).delete();
    }

    /**
     * Builds the worker with a random id, empty input and no tags, with the remaining parameters
     * null or zero, and runs doWork on the test thread. The result is dropped, so tests judge only
     * by the cache and the notifications.
     */
    void doWork() {
        new GeneralWorker(context, new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(), null,
                0, 0, null, null, null, null, null)).doWork();
    }

    /**
     * Uses commit so the value is written before the worker reads it on the same thread.
     */
    void permanent(String key, String value) {
        context.getSharedPreferences("PermanentPref", Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    /**
     * String.valueOf turns a missing extra into the text "null", so a failing check shows a
     * mismatch instead of throwing.
     */
    static String text(Notification n, String key) {
        return String.valueOf(n.extras.getCharSequence(key));
    }

    @Test
    public void runDownloadsAndPostsDailyOngoingAndTeamNotifications() throws Exception {
        // Slot 0 is switched on and watches team 4, while NtfAlways "2" picks the team for the
        // ongoing notification.
        context.getSharedPreferences("PermanentPref", Context.MODE_PRIVATE).edit().putBoolean("NtfSW_0", true)
                .putBoolean("NtfEventWinning_0", false).commit();
        permanent("NtfTeam_0", "4");
        permanent("NtfAlways", "2");
        doWork();

        // The seed held unfinished games and no download time was stored, so the worker fetched
        // and the cache now holds exactly FINAL.
        assertEquals(FINAL, new String(Files.readAllBytes(new File(CACHE).toPath()), "UTF-8"));
        // Id 0 is the daily summary. Each game becomes a short home-score-away entry, or the two
        // names around [中止] for a called-off game, joined by commas in served order.
        Notification daily = notifications.getNotification(0);
        assertEquals("NtfChannelIdDailyScore", daily.getChannelId());
        assertEquals("今日の試合結果", text(daily, NotificationCompat.EXTRA_TITLE));
        assertEquals("中3-1巨,神3-2ヤ,広1-4De,ソ5-4日,西[中止]楽,ロ[中止]オ", text(daily, NotificationCompat.EXTRA_TEXT));
        // Only the first line of the expanded text, which is the first served game, is checked.
        assertEquals("中日 ⚪ 3 - 1 ⚫ 巨人", text(daily, NotificationCompat.EXTRA_BIG_TEXT).split("\n")[0]);
        // Id 1 is the ongoing notification. It is flagged FLAG_ONGOING_EVENT, titled with team 2's
        // name, and shows the game that team plays in.
        Notification always = notifications.getNotification(1);
        assertEquals("NtfChannelIdAlways", always.getChannelId());
        assertTrue((always.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals("ヤクルトの試合情報", text(always, NotificationCompat.EXTRA_TITLE));
        assertEquals("阪神 ⚪ 3 - 2 ⚫ ヤクルト", text(always, NotificationCompat.EXTRA_TEXT));
        // Slot 0's team notification is posted as id 100 on its own channel. Team 4 won 3-2, which
        // gives the title, and tapping it opens the home activity.
        Notification team = notifications.getNotification(100);
        assertEquals("NtfChannelID_0", team.getChannelId());
        assertEquals("阪神 勝利", text(team, NotificationCompat.EXTRA_TITLE));
        assertEquals("jp.cynezo.npbdata.screen.home.BaseballBulletinWidget",
                shadowOf(team.contentIntent).getSavedIntent().getComponent().getClassName());
        // Exactly three notifications were posted, so nothing else went out on this run.
        assertEquals(3, notifications.size());
    }

    @Test
    public void ongoingNotificationShowsAPendingStartInTwelveHourTime() throws Exception {
        // Serves a single pending game between teams 6 and 12 that starts at 22:00, while
        // NtfAlways "6" follows team 6.
        Files.write(new File(served.getRoot(), "score-server.example/bbw/score/score.dat").toPath(),
                ("1\t6\t12\t0\t0\t22:00\t試合前\t" + URL + "\n").getBytes("UTF-8"));
        permanent("NtfAlways", "6");
        // Locale and zone are process-wide, so the originals are restored in finally to keep later
        // tests unaffected.
        Locale locale = Locale.getDefault();
        TimeZone zone = TimeZone.getDefault();
        Locale.setDefault(Locale.US);
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            doWork();
        } finally {
            Locale.setDefault(locale);
            TimeZone.setDefault(zone);
        }
        // 22:00 appears as 1:00PM under UTC with a US locale, so the start time is read with a
        // nine-hour offset: 22:00 minus 9 hours is 13:00, printed in twelve-hour form.
        assertEquals("DeNA [1:00PM] ロッテ", text(notifications.getNotification(1), NotificationCompat.EXTRA_TEXT));
    }

    /**
     * Three runs. A fresh download time alone blocks the fetch, a watched team still does not
     * force it while a type 1 widget is placed, and removing the widget list lets the fetch
     * through.
     */
    @Test
    public void freshCacheIsFetchedOnlyForAWatchedLiveGameWithoutScoreWidget() throws Exception {
        String cached = new String(Files.readAllBytes(new File(CACHE).toPath()), "UTF-8");
        // Marks the last download as now, stored as a long.
        context.getSharedPreferences("PermanentPref", Context.MODE_PRIVATE).edit()
                .putLong("ScoreCachePreUptime", System.currentTimeMillis()).commit();
        doWork();
        assertEquals(cached, new String(Files.readAllBytes(new File(CACHE).toPath()), "UTF-8"));

        context.getSharedPreferences("PermanentPref", Context.MODE_PRIVATE).edit().putBoolean("NtfSW_3", true).commit();
        permanent("NtfTeam_3", "12");
        // Registers one placed widget, id 7 of type 1, in UserPref.
        context.getSharedPreferences("UserPref", Context.MODE_PRIVATE).edit().putString("WidgetIds", "7").putInt("WidgetType_7", 1).commit();
        doWork();
        assertEquals(cached, new String(Files.readAllBytes(new File(CACHE).toPath()), "UTF-8"));
        // With no fetch there are no notifications, even with slot 3 switched on.
        assertEquals(0, notifications.size());

        // Once no widget is listed, the watched team forces a fetch despite the fresh time.
        context.getSharedPreferences("UserPref", Context.MODE_PRIVATE).edit().remove("WidgetIds").commit();
        doWork();
        assertEquals(FINAL, new String(Files.readAllBytes(new File(CACHE).toPath()), "UTF-8"));
    }

    /**
     * The download time is planted as the string "0" in the default preferences file.
     */
    @Test
    public void downloadTimeHeldInTheDefaultPreferencesStaysAString() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("ScoreCachePreUptime", "0").commit();
        doWork();
        // "0" reads as a time long past, so the first run downloads.
        assertEquals(FINAL, new String(Files.readAllBytes(new File(CACHE).toPath()), "UTF-8"));
        // The second run reads back the time the first run stored and skips the fetch, so the
        // deleted cache is not written again.
        new File(CACHE).delete();
        doWork();
        assertFalse(new File(CACHE).exists());
    }

    @Test
    public void receiverEnqueuesWorkAndCreatesChannelsOnBootAndUpdateOnly() throws Exception {
        System.clearProperty("npbdata.server");
        TestSupport.startProviders();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        WorkManager workManager = WorkManager.getInstance(context);
        GeneralReceiver receiver = new GeneralReceiver();
        for (String action : new String[] {Intent.ACTION_TIME_CHANGED, Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_MY_PACKAGE_REPLACED}) {
            // Cancels the previous round's work and waits for the cancel to finish, so each action
            // is judged on its own.
            workManager.cancelUniqueWork("WorkNameGeneral").getResult().get();
            // Deleting both channels first means their presence afterwards can only come from this
            // onReceive call.
            manager.deleteNotificationChannel("NtfChannelIdDailyScore");
            manager.deleteNotificationChannel("NtfChannelIdAlways");
            receiver.onReceive(context, new Intent(action));
            boolean enqueued = false;
            // Work counts as enqueued if any entry under the unique name is in a non-finished
            // state.
            for (WorkInfo info : workManager.getWorkInfosForUniqueWork("WorkNameGeneral").get()) {
                enqueued |= !info.getState().isFinished();
            }
            // TIME_CHANGED must do nothing, while boot and package replacement must enqueue the
            // work and create both channels; the action is the assertion message, so a failure
            // names the broadcast.
            boolean handled = !action.equals(Intent.ACTION_TIME_CHANGED);
            assertEquals(action, handled, enqueued);
            assertEquals(action, handled, manager.getNotificationChannel("NtfChannelIdDailyScore") != null);
            assertEquals(action, handled, manager.getNotificationChannel("NtfChannelIdAlways") != null);
        }
        // Cancels the last enqueued work so it does not outlive the test.
        workManager.cancelUniqueWork("WorkNameGeneral").getResult().get();
    }
}
