/*
 * Parses a cached scoreboard page into game entries and decides when the widget should next
 * refresh. parseSchedule walks the cached HTML with a state machine and fills games, scheduleDate
 * and the two league counters. computeNextUpdate then filters those games through matchesWidget,
 * reduces them to one progress value stored as "AllProgress", and picks a refresh time from it and
 * from permanent settings. For sizes 2 and 3, parseSchedule must run before computeNextUpdate,
 * because games is null until then. teamColor looks up a per-widget color string, and toColor
 * turns a hex string plus an alpha into a color int.
 */
package jp.cynezo.npbdata.score;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import jp.cynezo.npbdata.common.TextController;

import unnamed.AppUtils;
import unnamed.GameEntry;
import unnamed.HtmlCursor;
import unnamed.ListUtils;
import unnamed.AppLog;
import unnamed.NumberUtils;
import unnamed.PrefStore;
import unnamed.RankUtils;
import unnamed.TeamInfo;

/**
 * Extends Activity but takes its Context through the constructor, and every preference read here
 * uses that context.
 */
public class Scoreboard extends Activity {

    public final Context context;
    public final int widgetId;

    /**
     * Size code given to the constructor; computeNextUpdate builds a schedule only for 2 or 3 and
     * otherwise reuses the stored per-widget time.
     */
    public final int widgetSize;
    /**
     * Filter selector read once from the "WidgetType_" preference for this widget, default 0;
     * matchesWidget only acts on 1, 2 and 11 to 22, so 0 matches no game.
     */
    public final int widgetType;

    public final PrefStore userPrefs = new PrefStore("UserPref");
    public final PrefStore permanentPrefs = new PrefStore("PermanentPref");

    public final TextController textController = new TextController();

    /**
     * Path of the cached page that parseSchedule reads.
     */
    public String cacheFile;
    /**
     * Parser state: 0 to 5 walk the page, -1 means the date heading or a start time could not be
     * read, and 6 means a sub-header ended the first block of games.
     */
    public int parseState;
    public ArrayList items;

    /**
     * Entries built by parseSchedule, which replaces the list with a new one on every call.
     */
    public ArrayList games;
    /**
     * Day of the listed games at 18:00 Tokyo time, or the epoch if no date heading was parsed.
     */
    public Date scheduleDate;
    /**
     * Counts of games placed in league 1 and league 2, where an interleague game adds to both;
     * parseSchedule uses them to cap each side at three.
     */
    public int firstCount;
    public int secondCount;

    public Scoreboard(Context context, int widgetId, int size) {
        this.context = context;
        this.widgetId = widgetId;
        this.widgetSize = size;
        this.widgetType = AppUtils.readPrefInt("WidgetType_", widgetId, userPrefs, context, 0);
        this.cacheFile = "/data/data/jp.cynezo.npbdata/files/game_allteam_cache.dat";
    }

    /**
     * The alpha becomes two lowercase hex digits in front of the color with its '#' removed, e.g.
     * 128 and "#ff0000" give "#80ff0000" as ARGB; alpha must be 0 to 255 and the color six hex
     * digits, or Color.parseColor throws IllegalArgumentException.
     */
    public static int toColor(int alpha, String hexColor) {
        return Color.parseColor(String.format(Locale.US, "#%02x%s", alpha, hexColor.replace("#", "")));
    }

    /**
     * Returns the next refresh time; getHtmlOK tells whether the latest page fetch worked, and
     * every branch ends in the ten-minute and one-day checks at the bottom.
     */
    public final Date computeNextUpdate(boolean getHtmlOK) {

        // Tokyo calendar set to now; cases 1 and 3 build on it.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"));
        Date nextUpTime;

        if(widgetSize == 3 || widgetSize == 2) {

            // Start value one day ahead; state 0 keeps it apart from the final checks.
            nextUpTime = new Date(System.currentTimeMillis() + 24*60*60*1000);

            ArrayList gameList = games;
            Context targetContext = context;
            // Permanent settings: refresh cycle for live games (15 minutes by default), the daily
            // check hour (5 by default) and a count of failed fetches.
            long interval = permanentPrefs.getLong(targetContext, "UpdateCycle", 15*60*1000L);
            int nextSchedule = NumberUtils.toInt(permanentPrefs.getString(targetContext, "NextSchedule", "5"));
            int getHtmlNokCnt = permanentPrefs.getInt(targetContext, 0, "GetHtmlNokCnt");

            // After a failed fetch, delayUntil gets 10 minutes for up to ten failures and 30
            // minutes after that.
            if(!getHtmlOK) {
                if(getHtmlNokCnt <= 10) {
                    AppUtils.delayUntil(10*60*1000, nextUpTime);
                }
                else {
                    AppUtils.delayUntil(30*60*1000, nextUpTime);
                }
            }
            else {

                // 進行度を計算
                int State = 0;
                {
                    // anyStage0 stays true only while no matching game is seen; anyStage3 stays
                    // true only while every matching game has state 3 or 4 and never comes back
                    // once false; anyStage1 and anyStage2 latch once any matching game has that
                    // state.
                    boolean anyStage0 = true;
                    boolean anyStage1 = false;
                    boolean anyStage2 = false;
                    boolean anyStage3 = true;
                    for (int i=0; i<gameList.size(); i++) {

                        GameEntry game = ((GameEntry) gameList.get(i));

                        if (!matchesWidget(game)) {
                            continue;
                        }
                        if(anyStage1 || game.state == 1) {
                            anyStage1 = true;
                        }
                        if(anyStage2 || game.state == 2) {
                            anyStage2 = true;
                        }
                        if(anyStage3 && (game.state == 3 || game.state == 4)) {
                            anyStage3 = true;
                        }
                        else {
                            anyStage3 = false;
                        }
                        anyStage0 = false;
                    }
                    // Priority: no matching game gives 4, all in state 3 or 4 gives 3, any in
                    // state 2 gives 2, any in state 1 gives 1, else 0. Example: states 1, 2 and 3
                    // give 2; states 3 and 4 give 3.
                    if(anyStage0) {
                        State = 4;
                    }
                    else if(anyStage3 && gameList.size() > 0) {
                        State = 3;
                    }
                    else if(anyStage2) {
                        State = 2;
                    }
                    else if(anyStage1) {
                        State = 1;
                    }
                }
                permanentPrefs.putInt(targetContext, State, "AllProgress");

                switch(State) {
                case 0:
                    // 変更しない
                    break;
                case 1:
                    // Takes the earliest start among matching games in state 1, capped at the
                    // one-day default.
                    for (int i=0; i<games.size(); i++) {

                        GameEntry game = ((GameEntry) games.get(i));

                        if (!matchesWidget(game)) {
                            continue;
                        }
                        if(game.state == 1) {
                            if(nextUpTime.after(game.startTime)) {
                                nextUpTime = game.startTime;
                            }
                        }
                    }
                    // Example: an earliest start of 18:00 gives 18:05; if that moment has already
                    // passed, the refresh moves to three hours from now.
                    calendar.setTime(nextUpTime);
                    calendar.add(Calendar.MINUTE, 5); //　開始後五分後
                    if(calendar.getTime().before(new Date())) {
                        // 現在時刻を超えたら3時間後で更新
                        calendar.setTime(new Date());
                        calendar.add(Calendar.HOUR_OF_DAY, 3);
                    }
                    nextUpTime = calendar.getTime();
                    break;
                case 2:
                    //　設定値で更新
                    AppUtils.delayUntil(interval, nextUpTime);
                    break;
                case 3:
                    //　設定値で更新
                    int hour = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo")).get(Calendar.HOUR_OF_DAY);
                    // Hours to the next occurrence of nextSchedule o'clock: with 5 and now 22,
                    // 5+(24-22)=7; with now 3, 2; with now 5, 24, so the same hour rolls to the
                    // next day.
                    int nextHour = nextSchedule > hour ? (nextSchedule-hour) : (nextSchedule+(24-hour));
                    calendar.add(Calendar.HOUR_OF_DAY, nextHour);
                    // The minute is forced to 5, so the default setting gives 05:05; seconds keep
                    // their current value.
                    calendar.set(Calendar.MINUTE, 5);
                    if(calendar.getTime().before(new Date())) {
                        // 現在時刻を超えたら3時間後で更新
                        calendar.setTime(new Date());
                        calendar.add(Calendar.HOUR_OF_DAY, 3);
                    }
                    // Writes into the existing Date object instead of replacing it.
                    nextUpTime.setTime(calendar.getTimeInMillis());
                    break;
                case 4:
                    // 指定時刻の５分後
                    int hour2 = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo")).get(Calendar.HOUR_OF_DAY);
                    // Same hour arithmetic as case 3, started from a fresh now; with nextSchedule
                    // between 0 and 23 the sum is at least one hour ahead.
                    int nextHour2 = nextSchedule > hour2 ? (nextSchedule-hour2) : (nextSchedule+(24-hour2));
                    calendar.setTime(new Date());
                    calendar.add(Calendar.HOUR_OF_DAY, nextHour2);
                    calendar.set(Calendar.MINUTE, 5);
                    nextUpTime = calendar.getTime();
                    break;
                }
            }
        }
        else {
            // Other sizes reuse the time stored for this widget; a missing key gives 0, the epoch,
            // which the ten-minute check below catches.
            String nextUpTiemKey = "NextUpTime_"+widgetId;
            long updateTime = userPrefs.getLong(context, nextUpTiemKey, 0L);
            nextUpTime = new Date(updateTime);
        }

        // Final guard: a time under ten minutes away goes to delayUntil with ten minutes, and one
        // more than a day away goes with one day.
        if(nextUpTime.getTime() < System.currentTimeMillis() + 10*60*1000) {
            AppUtils.delayUntil(10*60*1000, nextUpTime);
        }
        else if(nextUpTime.getTime() > System.currentTimeMillis() + 24*60*60*1000) {
            AppUtils.delayUntil(24*60*60*1000, nextUpTime);
        }

        AppLog.d(String.format("Next : %tF %tT (GetHtmlOk:%s)", nextUpTime, nextUpTime, getHtmlOK));

        return nextUpTime;
    }

    /**
     * Team ids 1 to 12 each read their own "TeamColor…_" key for this widget with fallback as the
     * default; any other id returns fallback directly.
     */
    public final String teamColor(int team, String fallback) {

        final int widgetId = this.widgetId;
        final Context context = this.context;
        final PrefStore prefStore = this.userPrefs;

        String color;

        switch(team) {
        case 1:
            color = AppUtils.readPrefString("TeamColorD_", widgetId, prefStore, context, fallback);
            break;
        case 2:
            color = AppUtils.readPrefString("TeamColorS_", widgetId, prefStore, context, fallback);
            break;
        case 3:
            color = AppUtils.readPrefString("TeamColorG_", widgetId, prefStore, context, fallback);
            break;
        case 4:
            color = AppUtils.readPrefString("TeamColorT_", widgetId, prefStore, context, fallback);
            break;
        case 5:
            color = AppUtils.readPrefString("TeamColorC_", widgetId, prefStore, context, fallback);
            break;
        case 6:
            color = AppUtils.readPrefString("TeamColorYB_", widgetId, prefStore, context, fallback);
            break;
        case 7:
            color = AppUtils.readPrefString("TeamColorH_", widgetId, prefStore, context, fallback);
            break;
        case 8:
            color = AppUtils.readPrefString("TeamColorF_", widgetId, prefStore, context, fallback);
            break;
        case 9:
            color = AppUtils.readPrefString("TeamColorL_", widgetId, prefStore, context, fallback);
            break;
        case 10:
            color = AppUtils.readPrefString("TeamColorBS_", widgetId, prefStore, context, fallback);
            break;
        case 11:
            color = AppUtils.readPrefString("TeamColorE_", widgetId, prefStore, context, fallback);
            break;
        case 12:
            color = AppUtils.readPrefString("TeamColorM_", widgetId, prefStore, context, fallback);
            break;
        default:
            color = fallback;
        }

        return color;
    }

    /**
     * Type 1 takes league 1 and 3 games and type 2 takes league 2 and 3; types 11 to 22 take games
     * where team (type minus 10) plays home or away, e.g. type 14 matches awayTeam 4. Other types
     * match nothing.
     */
    public final boolean matchesWidget(GameEntry game) {

        final int widgetType = this.widgetType;

        if(widgetType == 1 && (game.league == 1 || game.league == 3)) {
            return true;
        }
        if(widgetType == 2 && (game.league == 2 || game.league == 3)) {
            return true;
        }
        if(widgetType == 11 && (game.homeTeam == 1 || game.awayTeam == 1)) {
            return true;
        }
        if(widgetType == 12 && (game.homeTeam == 2 || game.awayTeam == 2)) {
            return true;
        }
        if(widgetType == 13 && (game.homeTeam == 3 || game.awayTeam == 3)) {
            return true;
        }
        if(widgetType == 14 && (game.homeTeam == 4 || game.awayTeam == 4)) {
            return true;
        }
        if(widgetType == 15 && (game.homeTeam == 5 || game.awayTeam == 5)) {
            return true;
        }
        if(widgetType == 16 && (game.homeTeam == 6 || game.awayTeam == 6)) {
            return true;
        }
        if(widgetType == 17 && (game.homeTeam == 7 || game.awayTeam == 7)) {
            return true;
        }
        if(widgetType == 18 && (game.homeTeam == 8 || game.awayTeam == 8)) {
            return true;
        }
        if(widgetType == 19 && (game.homeTeam == 9 || game.awayTeam == 9)) {
            return true;
        }
        if(widgetType == 20 && (game.homeTeam == 10 || game.awayTeam == 10)) {
            return true;
        }
        if(widgetType == 21 && (game.homeTeam == 11 || game.awayTeam == 11)) {
            return true;
        }
        if(widgetType == 22 && (game.homeTeam == 12 || game.awayTeam == 12)) {
            return true;
        }

        return false;
    }

    /**
     * Rebuilds games from the cached page one token at a time; all outputs are reset first, so a
     * failed parse leaves an empty list and the epoch date.
     */
    public final void parseSchedule() {

        games = new ArrayList();
        scheduleDate = new Date(0);
        firstCount = 0;
        secondCount = 0;
        parseState = 0;

        HtmlCursor p;
        GameEntry game = null;

        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"));
        // The year comes from today in Tokyo, since the heading gives only month and day.
        int year = calendar.get(Calendar.YEAR);
        int month = -1;
        int day = -1;
        int hour;
        int minute;
        String str;

        {
            p = new HtmlCursor(TextController.readFile(cacheFile));
        }

        while (p.next()) {
            switch (parseState) {
            case -1:
                break;

            case 0:
                // State 0: skip ahead to the page header block.
                if(p.atTag("header") && p.hasClass("bb-head01")) {
                    parseState = 1;
                }
                break;

            case 1:
                if(p.atTag("h2") && p.hasClass("bb-head01__title")) {
                    str = p.text();
                    // The heading is split on the month and day characters, so "4月12日" gives 4 and
                    // 12; with fewer than two parts, month and day stay -1.
                    String[] tmp = str.split("月|日");
                    if(tmp.length >= 2) {
                        month = NumberUtils.toInt(tmp[0]);
                        day = NumberUtils.toInt(tmp[1]);
                    }
                    if(month == -1 || day == -1) {
                        parseState = -1; // 取れなかったら終わり
                        break;
                    }
                    // 18時とする
                    calendar.set(year, month-1, day, 18, 0);
                    scheduleDate = calendar.getTime();
                    parseState = 2;
                    break;
                }
                break;

            case 2:
                // State 2: each score item starts a new GameEntry, and a sub-header marks the end
                // of the wanted block.
                if(p.atTag("li") && p.hasClass("bb-score__item.*")) {
                    games.add(new GameEntry(context));
                    game = (GameEntry) ListUtils.get(1, games);
                    parseState = 3;
                    break;
                }
                if(p.atTag("header") && p.hasClass("bb-subHead")) {
                    parseState = 6;
                    break;
                }
                break;

            case 3:
                if(p.atTag("a") && p.hasClass("bb-score__content")) {
                    str = p.attr("href");
                    // Relative links get the site host in front; null or absolute values are
                    // stored as given.
                    if(str != null && str.startsWith("/")) {
                        str = "https://baseball.yahoo.co.jp"+str;
                    }
                    game.detailUrl = str;
                    parseState = 4;
                    break;
                }
                // Items with a div instead of a link go on to state 4 without setting detailUrl.
                if(p.atTag("div") && p.hasClass("bb-score__content")) {
                    parseState = 4;
                    break;
                }
                break;

            case 4:
                // The away logo text sets awayTeam, then the league is chosen from RankUtils team
                // status, using homeTeam as it stands at this point.
                if(p.atTag("p") && p.hasClass("bb-score__awayLogo.*")) {
                    str = p.text();
                    game.awayTeam = RankUtils.parseTeamId(str);

                    // どのwidgetにも属さない場合の対応
                    if(firstCount + secondCount > 6) {
                        game.league = 0;
                        break;
                    }

                    // セントラルかパシフィックか判定
                    TeamInfo info = RankUtils.findTeam(game.homeTeam);
                    int status = info == null ? 0 : info.status;
                    // Status 3 on either side marks an interleague game (league 3), which counts
                    // toward both sides.
                    if(status == 3) {
                        // 交流戦
                        game.league = 3;
                        firstCount += 1;
                        secondCount += 1;
                        break;
                    }
                    info = RankUtils.findTeam(game.awayTeam);
                    status = info == null ? 0 : info.status;
                    if(status == 3) {
                        // 交流戦
                        game.league = 3;
                        firstCount += 1;
                        secondCount += 1;
                        break;
                    }
                    info = RankUtils.findTeam(game.homeTeam);
                    status = info == null ? 0 : info.status;
                    // A status-1 home team goes to league 1 until three games are there, then to
                    // league 2; status 2 mirrors this. Example: with firstCount 3, a fourth
                    // status-1 game becomes league 2.
                    if(status == 1) {
                        // セントラル
                        if(firstCount < 3) {
                            game.league = 1;
                            firstCount += 1;
                            break;
                        }
                        game.league = 2;
                        secondCount += 1;
                        break;
                    }
                    info = RankUtils.findTeam(game.homeTeam);
                    status = info == null ? 0 : info.status;
                    if(status == 2) {
                        // パシフィック
                        if(secondCount < 3) {
                            game.league = 2;
                            secondCount += 1;
                            break;
                        }
                        game.league = 1;
                        firstCount += 1;
                        break;
                    }
                    // Any other status leaves league as it was.
                    break;
                }
                if(p.atTag("p") && p.hasClass("bb-score__homeLogo.*")) {
                    str = p.text();
                    game.homeTeam = RankUtils.parseTeamId(str);
                    break;
                }
                // The detail block moves to state 5 for scores and time.
                if(p.atTag("div") && p.hasClass("bb-score__detail")) {
                    parseState = 5;
                    break;
                }
                break;

            case 5:
                // The left score goes to homeScore and the right score to awayScore.
                if(p.atTag("span[\n ]*") && p.hasClass("bb-score__score bb-score__score--left")) {
                    str = (String) p.value;
                    game.homeScore = NumberUtils.toInt(str);
                    break;
                }

                if(p.atTag("span[\n ]*") && p.hasClass("bb-score__score bb-score__score--right")) {
                    str = (String) p.value;
                    game.awayScore = NumberUtils.toInt(str);
                    break;
                }

                if(p.atTag("time") && p.hasClass("bb-score__status")) {
                    // A start time such as "18:00" gives hour 18 and minute 0 on the heading's
                    // date; -1 for either part stops parsing.
                    String[] tmp = p.text().split(":");
                    hour = NumberUtils.toInt(tmp[0]);
                    minute = NumberUtils.toInt(tmp[1]);
                    if(hour == -1 || minute == -1) {
                        parseState = -1;
                        break;
                    }
                    calendar.set(year, month-1, day, hour, minute);
                    game.startTime = calendar.getTime();
                    break;
                }

                // The status paragraph is skipped so the check below does not take it as detail
                // text.
                if(p.atTag("p") && p.hasClass("bb-score__status")) {
                    break;
                }

                // The first other paragraph is stored as detail and closes the item, returning to
                // state 2 for the next one.
                if(p.atTag("p")) {
                    str = (String) p.value;
                    game.addDetail(str);
                    parseState = 2;
                    break;
                }
                break;

            case 6:
                break;
            }
            // Leaves the loop on failure or at the sub-header.
            if(parseState == -1 || parseState == 6) {
                break;
            }
        }
    }

}
