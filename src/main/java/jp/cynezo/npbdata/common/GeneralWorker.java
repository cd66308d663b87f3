/*
 * Runs as a periodic WorkManager job that refreshes the cached score file and posts score
 * notifications. enqueueDailyWork schedules it under one unique name. Each doWork run parses the
 * cached file as the previous game list. It then decides whether to download, using the
 * notification preferences, the shown widgets, the game states and the cache age. After a
 * successful download it parses the file again as the current list, which drives the team-data
 * refresh, a daily results notification with id 0 and an ongoing per-team notification with id 1.
 * Preferences are read from "PermanentPref" first and the default preferences second, and the
 * cache time is the only preference doWork writes itself.
 */
package jp.cynezo.npbdata.common;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import jp.cynezo.npbdata.R;
import jp.cynezo.npbdata.screen.home.BaseballBulletinWidget;

import unnamed.AppLog;
import unnamed.WidgetUtils;
import unnamed.StringHelper;
import unnamed.DateTimeUtils;
import unnamed.RankUtils;
import unnamed.GameEntry;
import unnamed.BatterDaoHolder;
import unnamed.NumberUtils;
import unnamed.GameListParser;
import unnamed.TeamDataHolder;

public class GeneralWorker extends Worker {
    /**
     * The same context passed to the Worker superclass, used for preferences, widgets, strings and
     * notifications in doWork.
     */
    public final Context context;

    public GeneralWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    /**
     * With KEEP, a job already enqueued under "WorkNameGeneral" is left untouched, so calling this
     * again does not restart its period.
     */
    public static void enqueueDailyWork(Context context) {
        PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(GeneralWorker.class,
                // 900000 ms is 15 minutes, 15 * 60 * 1000: the repeat interval and its flex.
                900000L, TimeUnit.MILLISECONDS, 900000L, TimeUnit.MILLISECONDS);
        PeriodicWorkRequest request = builder.build();
        WorkManager workManager = WorkManager.getInstance(context);
        workManager.enqueueUniquePeriodicWork("WorkNameGeneral", ExistingPeriodicWorkPolicy.KEEP, request);
    }

    @Override
    public final Result doWork() {
        AppLog.debug("doWork");
        // A missing or unreadable cache gives an empty string, which splits into one empty line.
        // The -1 limit keeps the empty last element produced by the newline readFile adds after
        // every line.
        String text = TextController.readFile("/data/data/jp.cynezo.npbdata/files/score_cache.dat");
        ArrayList<String> listPreCache = new ArrayList<>(Arrays.asList(text.split("\n", -1)));
        // pres is the game list as of the previous download and is compared with curs further
        // down.
        ArrayList<GameEntry> pres = GameListParser.parse(context, listPreCache);

        // Stays null unless a download succeeds in this run, and null skips both notification
        // blocks.
        ArrayList<GameEntry> curs = null;
        int highlightFlag = 0;
        // Scans the 12 notification slots. highlightFlag becomes 1 at the first slot whose switch
        // NtfSW_i is on and whose team NtfTeam_i is not defaultValue. For example, slot 3 switched
        // on with a team set stops the loop at i = 3.
        for (int i = 0; i < 12; i++) {
            String key = "NtfSW_" + i;
            boolean flag = false;
            SharedPreferences preference = context.getSharedPreferences("PermanentPref", Context.MODE_PRIVATE);
            SharedPreferences defaultPreference = PreferenceManager.getDefaultSharedPreferences(context);
            // Every lookup in this method prefers "PermanentPref", falls back to the default
            // preferences, and keeps the initial value when neither holds the key.
            if (preference.contains(key))
                flag = preference.getBoolean(key, false);
            else if (defaultPreference.contains(key))
                flag = defaultPreference.getBoolean(key, false);

            key = "NtfTeam_" + i;
            String tmpStr = String.valueOf(defaultValue);
            preference = context.getSharedPreferences("PermanentPref", Context.MODE_PRIVATE);
            defaultPreference = PreferenceManager.getDefaultSharedPreferences(context);
            if (preference.contains(key))
                tmpStr = preference.getString(key, tmpStr);
            else if (defaultPreference.contains(key))
                tmpStr = defaultPreference.getString(key, tmpStr);
            // The team is stored as a string, and a missing key leaves the string form of
            // defaultValue.
            int team = NumberUtils.toInt(tmpStr);
            if (flag && team != defaultValue) {
                highlightFlag = 1;
                break;
            }
        }
        // NtfDailyScoreResult defaults to true, so the daily result summary is on unless a
        // preference turns it off.
        String key = "NtfDailyScoreResult";
        boolean filterEnableFlag = true;
        SharedPreferences preference = context.getSharedPreferences("PermanentPref", Context.MODE_PRIVATE);
        SharedPreferences defaultPreference = PreferenceManager.getDefaultSharedPreferences(context);
        if (preference.contains(key))
            filterEnableFlag = preference.getBoolean(key, filterEnableFlag);
        else if (defaultPreference.contains(key))
            filterEnableFlag = defaultPreference.getBoolean(key, filterEnableFlag);
        // With no watched slot and the daily summary off, nothing is downloaded, curs stays null
        // and the run posts nothing.
        if (highlightFlag != 0 || filterEnableFlag) {
            int finishFlag = 0;
            Date lowestDate = new Date(System.currentTimeMillis() + 24 * 60 * 60 * 1000);
            // finishFlag is sticky: it becomes 1 at the first game with state 2 and then stays 1,
            // so it is 1 exactly when any previous game has state 2. lowestDate becomes the
            // earliest start among state 1 games, or stays a day ahead when there are none.
            for (int i = 0; i < pres.size(); i++) {
                if (finishFlag != 0 || pres.get(i).state == 2)
                    finishFlag = 1;
                if (pres.get(i).state == 1)
                    if (lowestDate.after(pres.get(i).startTime))
                        lowestDate = pres.get(i).startTime;
            }
            key = "ScoreCachePreUptime";
            long cacheUptime = 0;
            preference = context.getSharedPreferences("PermanentPref", Context.MODE_PRIVATE);
            defaultPreference = PreferenceManager.getDefaultSharedPreferences(context);
            // The default preferences hold this time as a string, so it is parsed there. An absent
            // key leaves 0, which makes the cache count as more than an hour old and forces a
            // download.
            if (preference.contains(key))
                cacheUptime = preference.getLong(key, cacheUptime);
            else if (defaultPreference.contains(key))
                cacheUptime = Long.parseLong(defaultPreference.getString(key, String.valueOf(cacheUptime)));
            // Widget types 1 and 2 count as score widgets, and one such widget is enough to set
            // scoreWidgetShown.
            int[] sWidgetIds = WidgetUtils.getWidgetIds(context);
            boolean scoreWidgetShown = false;
            for (int sWidgetId : sWidgetIds) {
                int id = WidgetUtils.getWidgetType(context, sWidgetId);
                if (id == 1 || id == 2) {
                    scoreWidgetShown = true;
                    break;
                }
            }
            // Download when the cache is older than an hour, or when no score widget is shown
            // and a watched game is running or starts within the hour.
            if ((scoreWidgetShown || highlightFlag == 0 || (finishFlag == 0 && lowestDate.getTime() - System.currentTimeMillis() >= 1000 * 60 * 60)) && !(System.currentTimeMillis() - cacheUptime > 1000 * 60 * 60)) {
            } else {
                // Example: the cache was saved 30 minutes ago, there is no score widget, a slot is
                // watched, and one state 1 game starts in 20 minutes. Twenty minutes is under the
                // hour, so the first group of the condition is false and this branch downloads.
                // With a score widget shown and the same 30-minute cache, the empty branch runs
                // instead.
                boolean htmlOk = new BatterDaoHolder(context, "https://score-server.example/bbw/score/score.dat").download("/data/data/jp.cynezo.npbdata/files/score_cache.dat", null, null);
                AppLog.debug("htmlOk:" + htmlOk);
                // A failed download leaves curs null and the stored time unchanged, so the next
                // run's age check still sees the older time.
                if (htmlOk) {
                    cacheUptime = System.currentTimeMillis();
                    preference = context.getSharedPreferences("PermanentPref", Context.MODE_PRIVATE);
                    defaultPreference = PreferenceManager.getDefaultSharedPreferences(context);
                    key = "ScoreCachePreUptime";
                    // The time is written to whichever preference file already holds the key (as a
                    // string in the default preferences, where it is read as one), and to
                    // "PermanentPref" otherwise.
                    if (defaultPreference.contains(key)) {
                        SharedPreferences.Editor editor = defaultPreference.edit();
                        editor.putString(key, String.valueOf(cacheUptime));
                        editor.commit();
                    } else {
                        SharedPreferences.Editor editor = preference.edit();
                        editor.putLong(key, cacheUptime);
                        editor.commit();
                    }
                    // Re-reading the file passed to download makes curs the current list, while
                    // pres keeps the list parsed before the download.
                    text = TextController.readFile("/data/data/jp.cynezo.npbdata/files/score_cache.dat");
                    listPreCache = new ArrayList<>(Arrays.asList(text.split("\n", -1)));
                    curs = GameListParser.parse(context, listPreCache);
                }
            }
        }
        if (curs != null) {
            // Same score-widget rule as above. Only without such a widget does TeamDataHolder
            // receive both lists and refresh here.
            int[] sWidgetIds = WidgetUtils.getWidgetIds(context);
            boolean scoreWidgetShown = false;
            for (int sWidgetId : sWidgetIds) {
                int id = WidgetUtils.getWidgetType(context, sWidgetId);
                if (id == 1 || id == 2) {
                    scoreWidgetShown = true;
                    break;
                }
            }
            if (!scoreWidgetShown) {
                TeamDataHolder holder = new TeamDataHolder(context);
                holder.previousGames = pres;
                holder.currentGames = curs;
                holder.refresh();
            }
            key = "NtfDailyScoreResult";
            filterEnableFlag = true;
            preference = context.getSharedPreferences("PermanentPref", Context.MODE_PRIVATE);
            defaultPreference = PreferenceManager.getDefaultSharedPreferences(context);
            if (preference.contains(key))
                filterEnableFlag = preference.getBoolean(key, filterEnableFlag);
            else if (defaultPreference.contains(key))
                filterEnableFlag = defaultPreference.getBoolean(key, filterEnableFlag);
            if (filterEnableFlag) {
                // The summary posts only when curs is non-empty, every current game has state 3 or
                // 4, and at least one previous game had state 1 or 2. The next run parses this
                // run's file as pres, which then holds only states 3 and 4, so the same finished
                // games are not summarised twice.
                boolean noCurs = curs.size() == 0;
                boolean allFinish = false;
                // allFinish is sticky like finishFlag: it is true from the first previous game
                // with state 1 or 2 onward.
                for (int i = 0; i < pres.size(); i++) {
                    if (allFinish || pres.get(i).state == 1 || pres.get(i).state == 2)
                        allFinish = true;
                    else
                        allFinish = false;
                }
                boolean allAfter = true;
                // allAfter stays true only while every game has state 3 or 4, and one other state
                // turns it false for the rest of the loop. An empty curs leaves it true, which is
                // why noCurs is checked as well.
                for (int i = 0; i < curs.size(); i++) {
                    if (allAfter && (curs.get(i).state == 3 || curs.get(i).state == 4))
                        allAfter = true;
                    else
                        allAfter = false;
                }
                if (!noCurs && allFinish && allAfter) {
                    key = "HorizontalHomeSide";
                    String homeSide = "left";
                    preference = context.getSharedPreferences("PermanentPref", Context.MODE_PRIVATE);
                    defaultPreference = PreferenceManager.getDefaultSharedPreferences(context);
                    if (preference.contains(key))
                        homeSide = preference.getString(key, homeSide);
                    else if (defaultPreference.contains(key))
                        homeSide = defaultPreference.getString(key, homeSide);
                    // Any stored value other than "left" puts the away team first.
                    boolean showLeft = homeSide.equals("left");

                    String candidateString = "";
                    String bodyString = "";
                    for (int i = 0; i < curs.size(); i++) {
                        String symbolHome = "";
                        String symbolAway = "";
                        // The higher score gets the white circle and the lower score the black
                        // one. A tie leaves both marks empty.
                        if (curs.get(i).homeScore > curs.get(i).awayScore) {
                            symbolHome = "⚪ ";
                            symbolAway = "⚫ ";
                        } else if (curs.get(i).homeScore < curs.get(i).awayScore) {
                            symbolHome = "⚫ ";
                            symbolAway = "⚪ ";
                        }
                        String row;
                        // Example: home team H beating away team A 3-1 adds "H3-1A," to the short
                        // list and the full names with circles to the body. With the away team
                        // first, the short row becomes "A1-3H,".
                        if (showLeft) {
                            if (curs.get(i).state == 4) {
                                row = RankUtils.getShortTeamName(context, curs.get(i).homeTeam) + "[" + context.getString(R.string.cancel) + "]" + RankUtils.getShortTeamName(context, curs.get(i).awayTeam) + ",";
                                candidateString += row;
                                row = RankUtils.getTeamName(context, curs.get(i).homeTeam) + " [" + context.getString(R.string.cancel) + "] " + RankUtils.getTeamName(context, curs.get(i).awayTeam) + "\n";
                                bodyString += row;
                            } else {
                                row = String.format("%s%d-%d%s,", RankUtils.getShortTeamName(context, curs.get(i).homeTeam), curs.get(i).homeScore, curs.get(i).awayScore, RankUtils.getShortTeamName(context, curs.get(i).awayTeam));
                                candidateString += row;
                                row = String.format("%s %s%d - %d %s%s\n", RankUtils.getTeamName(context, curs.get(i).homeTeam), symbolHome, curs.get(i).homeScore, curs.get(i).awayScore, symbolAway, RankUtils.getTeamName(context, curs.get(i).awayTeam));
                                bodyString += row;
                            }
                        } else {
                            if (curs.get(i).state == 4) {
                                row = RankUtils.getShortTeamName(context, curs.get(i).awayTeam) + "[" + context.getString(R.string.cancel) + "]" + RankUtils.getShortTeamName(context, curs.get(i).homeTeam) + ",";
                                candidateString += row;
                                row = RankUtils.getTeamName(context, curs.get(i).awayTeam) + " [" + context.getString(R.string.cancel) + "] " + RankUtils.getTeamName(context, curs.get(i).homeTeam) + "\n";
                                bodyString += row;
                            } else {
                                row = String.format("%s%d-%d%s,", RankUtils.getShortTeamName(context, curs.get(i).awayTeam), curs.get(i).awayScore, curs.get(i).homeScore, RankUtils.getShortTeamName(context, curs.get(i).homeTeam));
                                candidateString += row;
                                row = String.format("%s %s%d - %d %s%s\n", RankUtils.getTeamName(context, curs.get(i).awayTeam), symbolAway, curs.get(i).awayScore, curs.get(i).homeScore, symbolHome, RankUtils.getTeamName(context, curs.get(i).homeTeam));
                                bodyString += row;
                            }
                        }
                    }
                    // Rows end in a comma or a newline, and the length checks keep dropLast from
                    // being called on empty text.
                    if (candidateString.length() >= 1)
                        candidateString = StringHelper.dropLast(1, 0, candidateString);
                    if (bodyString.length() >= 1)
                        bodyString = StringHelper.dropLast(1, 0, bodyString);
                    PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                            new Intent(context, BaseballBulletinWidget.class),
                            PendingIntent.FLAG_IMMUTABLE);
                    // The channel id must match the one GeneralReceiver creates. The collapsed
                    // text is the short comma list, and the expanded style shows the full-name
                    // body.
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "NtfChannelIdDailyScore");
                    builder.setAutoCancel(true);
                    builder.setContentIntent(contentIntent);
                    builder.setContentText(candidateString);
                    builder.setContentTitle(context.getString(R.string.ntf_channel));
                    builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
                    builder.setSmallIcon(R.drawable.ic_scoreboard);
                    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                    bigTextStyle.bigText(bodyString);
                    builder.setStyle(bigTextStyle);
                    NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
                    // Posting again with id 0 replaces an earlier summary instead of adding a
                    // second one.
                    notificationManager.notify(0, builder.build());
                }
            }
        }
        // NtfAlways holds the team for the ongoing notification as a string, and defaultValue
        // means none. The notification is rebuilt only on runs that produced curs.
        key = "NtfAlways";
        String tmpStr = String.valueOf(defaultValue);
        preference = context.getSharedPreferences("PermanentPref", Context.MODE_PRIVATE);
        defaultPreference = PreferenceManager.getDefaultSharedPreferences(context);
        if (preference.contains(key))
            tmpStr = preference.getString(key, tmpStr);
        else if (defaultPreference.contains(key))
            tmpStr = defaultPreference.getString(key, tmpStr);
        int allwaysNotificationTeam = NumberUtils.toInt(tmpStr);
        Calendar startCalendar = Calendar.getInstance();
        if (allwaysNotificationTeam != defaultValue && curs != null) {
            key = "HorizontalHomeSide";
            String homeSide = "left";
            preference = context.getSharedPreferences("PermanentPref", Context.MODE_PRIVATE);
            defaultPreference = PreferenceManager.getDefaultSharedPreferences(context);
            if (preference.contains(key))
                homeSide = preference.getString(key, homeSide);
            else if (defaultPreference.contains(key))
                homeSide = defaultPreference.getString(key, homeSide);
            boolean showLeft = homeSide.equals("left");

            String notificationString = "";
            String bodyString = "";
            String tmpScoreStr = "";
            // Every game adds its row to bodyString, and only games involving the chosen team also
            // add it to notificationString.
            for (int i = 0; i < curs.size(); i++) {
                String mark1 = "";
                String mark2 = "";
                if (curs.get(i).homeScore > curs.get(i).awayScore) {
                    mark1 = "⚪ ";
                    mark2 = "⚫ ";
                } else if (curs.get(i).homeScore < curs.get(i).awayScore) {
                    mark1 = "⚫ ";
                    mark2 = "⚪ ";
                }
                String firstTeamName, secondTeamName;
                int firstScore, secondScore;
                if (showLeft) {
                    firstTeamName = RankUtils.getTeamName(context, curs.get(i).homeTeam);
                    secondTeamName = RankUtils.getTeamName(context, curs.get(i).awayTeam);
                    firstScore = curs.get(i).homeScore;
                    secondScore = curs.get(i).awayScore;
                } else {
                    firstTeamName = RankUtils.getTeamName(context, curs.get(i).awayTeam);
                    secondTeamName = RankUtils.getTeamName(context, curs.get(i).homeTeam);
                    firstScore = curs.get(i).awayScore;
                    secondScore = curs.get(i).homeScore;
                    // The marks are swapped along with the teams so each circle stays beside the
                    // team it belongs to.
                    String tmpMark = mark1;
                    mark1 = mark2;
                    mark2 = tmpMark;
                }
                // Status 4 shows the cancel label, status 3 a final score, status 2 the scores
                // around progress, and status 1 the start time. Any other status reuses the
                // previous row's text.
                if (curs.get(i).state == 4)
                    tmpScoreStr = firstTeamName + " [" + context.getString(R.string.cancel) + "] " + secondTeamName + "\n";
                else if (curs.get(i).state == 3)
                    tmpScoreStr = String.format("%s %s%d - %d %s%s\n", firstTeamName, mark1, firstScore, secondScore, mark2, secondTeamName);
                else if (curs.get(i).state == 2)
                    tmpScoreStr = String.format("%s %d [%s] %d %s\n", firstTeamName, firstScore, curs.get(i).progress, secondScore, secondTeamName);
                else if (curs.get(i).state == 1) {
                    // Example: an 18:05 start shows [18:05] with the 24-hour setting, and
                    // otherwise 6:05 followed by the label for the afternoon half of the day.
                    startCalendar.setTime(curs.get(i).startTime);
                    // A start time at epoch 0 counts as unknown, and progress is shown instead
                    // of a clock time.
                    if (startCalendar.getTimeInMillis() == 0L)
                        tmpScoreStr = firstTeamName + " [" + curs.get(i).progress + "] " + secondTeamName + "\n";
                    else if (DateTimeUtils.is24Hour())
                        tmpScoreStr = String.format("%s [%d:%02d] %s\n", firstTeamName,
                                startCalendar.get(Calendar.HOUR_OF_DAY),
                                startCalendar.get(Calendar.MINUTE),
                                secondTeamName);
                    else
                        tmpScoreStr = String.format("%s [%d:%02d%s] %s\n", firstTeamName,
                                startCalendar.get(Calendar.HOUR),
                                startCalendar.get(Calendar.MINUTE),
                                DateTimeUtils.getAmPmLabel(startCalendar.get(Calendar.AM_PM)),
                                secondTeamName);
                }
                if (allwaysNotificationTeam == curs.get(i).homeTeam || allwaysNotificationTeam == curs.get(i).awayTeam)
                    notificationString += tmpScoreStr;
                bodyString += tmpScoreStr;
            }
            // candidateString takes notificationString only when there was at least one game. With
            // no games, the content text is the fixed message and the expanded text is empty.
            String candidateString = "試合はありません";
            if (notificationString.length() == 0)
                notificationString = "試合はありません";
            else if (notificationString.length() >= 1)
                notificationString = StringHelper.dropLast(1, 0, notificationString);
            if (bodyString.length() != 0) {
                if (bodyString.length() >= 1)
                    bodyString = StringHelper.dropLast(1, 0, bodyString);
                candidateString = notificationString;
            }
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                    new Intent(context, BaseballBulletinWidget.class),
                    PendingIntent.FLAG_IMMUTABLE);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "NtfChannelIdAlways");
            // Marked ongoing and not removed on tap. Later runs replace it under id 1 rather than
            // stacking new ones.
            builder.setAutoCancel(false);
            builder.setContentIntent(contentIntent);
            builder.setContentText(candidateString);
            // The title is the chosen team's full name with a fixed suffix.
            builder.setContentTitle(RankUtils.getTeamName(context, allwaysNotificationTeam) + "の試合情報");
            builder.setOngoing(true);
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
            builder.setSmallIcon(R.drawable.ic_scoreboard);
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(bodyString);
            builder.setStyle(bigTextStyle);
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            // Its own id, so it does not replace the daily result posted above in the same run.
            notificationManager.notify(1, builder.build());
        }
        AppLog.debug("doWork End");
        // Every path reports success, including a failed download, so WorkManager does not retry
        // and waits for the next period.
        return Result.success();
    }

    /**
     * The "no team" value for NtfTeam_i and NtfAlways, and the fallback when those keys are
     * absent.
     */
    private static final int defaultValue = 0;
}
