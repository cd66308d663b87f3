/*
 * Refreshes one home-screen scoreboard widget, drawn either as a single game or as three game
 * rows, from a fetched schedule section and stored preferences. updateWidgets reads the update
 * mode and decides whether to fetch again. It records the outcome, the time and a failure count in
 * the "PermanentPref" store, then calls the render method for the board type. Each render method
 * schedules the next update, reads the per-widget colour and size preferences, fills the board's
 * RemoteViews from its game list and pushes them through AppWidgetManager. After a fetch that
 * succeeds, both game lists are saved through TeamDataHolder and the widget is refreshed once
 * more.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Calendar;

import jp.cynezo.npbdata.score.Scoreboard;
import jp.cynezo.npbdata.score.Scoreboard1x1;
import jp.cynezo.npbdata.score.Scoreboard2x1;
import jp.cynezo.npbdata.screen.home.BaseballBulletinWidget;
import jp.cynezo.npbdata.widget.MyAppWidgetProvider;

import jp.cynezo.npbdata.R;

/**
 * Built per widget and per run: the constructor fixes the board type, update mode and scoreboard,
 * and updateWidgets reads them without changing them.
 */
public final class WidgetUpdateTask extends BaseWidgetTask {
   /**
    * Fixed path passed to fetchSection together with the two header markers on each fetch.
    */
   public final String cachePath;
   /**
    * 2 fetches only when enough time has passed and 3 always fetches; updateWidgets renders any
    * other value without fetching.
    */
   public final int updateMode;
   public final BatterDaoHolder htmlLoader;
   public final Scoreboard scoreboard;
   /**
    * The constructor builds a Scoreboard2x1 only for 1, but updateWidgets treats 0 as 1x1 and
    * every other value as 2x1.
    */
   public final int boardType;
   /**
    * Store shared by all widgets, holding UpTimeAllTeam, UpdateCycle, UpdateOk, GetHtmlNokCnt and
    * PrescorePreUptime.
    */
   public final PrefStore prefs;
   public final TeamDataHolder teamData;

   public WidgetUpdateTask(Context context, int appWidgetId, int updateMode, int boardType) {
      super(context);
      this.boardType = boardType;
      this.cachePath = "/data/data/jp.cynezo.npbdata/files/game_allteam_cache.dat";
      this.prefs = new PrefStore("PermanentPref");
      // The concrete scoreboard holds the RemoteViews, widget id, layout and game lists that the
      // render methods later cast back to.
      if(boardType == 1) {
         this.scoreboard = new Scoreboard2x1(context, appWidgetId, updateMode);
      } else {
         this.scoreboard = new Scoreboard1x1(context, appWidgetId, updateMode);
      }

      this.teamData = new TeamDataHolder(context);
      // The loader is given the schedule page address here; each fetch then only names the cache
      // path and the section markers.
      this.htmlLoader = new BatterDaoHolder(context, "https://baseball.yahoo.co.jp/npb/schedule/");
      this.updateMode = updateMode;
   }

   @Override
   public final void updateWidgets() {
      // Fields are copied into locals once so that both branches read the same values.
      int type = this.boardType;
      String path = this.cachePath;
      BatterDaoHolder loader = this.htmlLoader;
      int mode = this.updateMode;
      Reference ref = this.contextRef;
      PrefStore store = this.prefs;
      Scoreboard board = this.scoreboard;
      switch(type) {
      case 0: {
         Scoreboard1x1 board1x1 = (Scoreboard1x1)board;
         Context context = (Context)ref.get();
         // Modes other than 2 and 3 never fetch: the widget is only re-rendered, with the last
         // update counted as successful for scheduling.
         if(mode != 2 && mode != 3) {
            renderWidget1x1(true);
         } else {
            Context appContext = board1x1.appContext;
            RemoteViews remoteViews = board1x1.remoteViews;
            // In layout 3 the loading text and progress indicator are pushed at once, before the
            // fetch, so the widget shows activity while the network call runs; the render method
            // hides the indicator again.
            if(board1x1.widgetLayout == 3) {
               remoteViews.setTextViewText(R.id.widget_uptime, appContext.getString(R.string.widget_loading));
               // Progress visibility is only changed on SDK level 9 or higher; older devices keep
               // the text alone.
               if(NumberUtils.getSdkLevel(Build.VERSION.SDK) >= Build.VERSION_CODES.GINGERBREAD) {
                  remoteViews.setViewVisibility(R.id.widget_progress, View.VISIBLE);
               }

               AppWidgetManager.getInstance(appContext).updateAppWidget(board1x1.appWidgetId, remoteViews);
            }

            // A missing timestamp reads as 0, so the first normal-mode run always fetches; the
            // cycle defaults to 900000 ms, which is 15 minutes.
            long lastUpdate = store.getLong(context, "UpTimeAllTeam", 0L);
            long updateCycle = store.getLong(context, "UpdateCycle", 900000L);
            boolean update;
            // With the default cycle the threshold is 450000 ms. A normal run 400000 ms after the
            // last successful fetch gives false, and one 500000 ms after gives true.
            if(mode != 1) {
               if(mode != 2) {
                  if(mode == 3) {
                     AppLog.debug("1x1 UpdateMode:FORCE, UpdateFlag:true");
                  }

                  update = true;
               } else {
                  // normal mode fetches again once half the update cycle has passed
                  if(System.currentTimeMillis() - lastUpdate > updateCycle / 2L) {
                     update = true;
                  } else {
                     update = false;
                  }

                  AppLog.debug("1x1 UpdateMode:NORMAL, UpdateFlag:" + update);
               }
            } else {
               AppLog.debug("1x1 UpdateMode:NO, UpdateFlag:false");
               update = false;
            }

            boolean ok;
            // parseSchedule runs before the fetch, and items keeps that list. The render call
            // below parses again after the fetch, and both lists are stored as previous and
            // current games.
            if(update) {
               board1x1.parseSchedule();
               board1x1.items = board1x1.games;
               // UpdateOk is cleared before the network call, so it only reads true once a fetch
               // has finished and succeeded.
               store.putBoolean(context, "UpdateOk", false);
               // The arguments are context, default value and key. The count grows by one per
               // failed fetch and returns to 0 on success: failure, failure, success gives 1, 2,
               // 0.
               int failCount = store.getInt(context, 0, "GetHtmlNokCnt");
               ok = loader.fetchSection(path, "<header class=\"bb-head01\">", "<header class=\"bb-headSub01\">");
               if(ok) {
                  // Only a successful fetch moves UpTimeAllTeam forward. After a failure, each
                  // later normal run retries, and the displayed time stays at the last success.
                  store.putLong(context, "UpTimeAllTeam", System.currentTimeMillis());
                  failCount = 0;
               } else {
                  failCount++;
               }

               store.putBoolean(context, "UpdateOk", ok);
               store.putInt(context, failCount, "GetHtmlNokCnt");
            } else {
               // Skipping the fetch counts as success, so the next update is scheduled as after a
               // good fetch and the widget is drawn without the failure mark.
               ok = true;
            }

            // Rendering comes after UpdateOk is stored, so the update-time text picks up the new
            // flag.
            renderWidget1x1(ok);
            // The lists are saved only when this run fetched and the fetch succeeded; a skipped or
            // failed fetch leaves the saved data as it was.
            if(update && ok) {
               ArrayList items = board1x1.items;
               ArrayList games = board1x1.games;
               TeamDataHolder holder = this.teamData;
               holder.previousGames = items;
               holder.currentGames = games;
               holder.save();
               store.putLong(context, "PrescorePreUptime", System.currentTimeMillis());
               // A final refresh runs with the same board after the saved lists and
               // PrescorePreUptime are written.
               WidgetRefresher.refreshWidget(context, board1x1);
            }
         }

         return;
      }
      // Same flow as the 1x1 branch with the 2x1 board; the only differences are the "updating"
      // text and the log labels.
      default: {
         Scoreboard2x1 board2x1 = (Scoreboard2x1)board;
         Context context = (Context)ref.get();
         if(mode != 2 && mode != 3) {
            renderWidget2x1(true);
         } else {
            Context appContext = board2x1.appContext;
            RemoteViews remoteViews = board2x1.remoteViews;
            if(board2x1.widgetLayout == 3) {
               // Layout 3 shows the updating text and progress indicator before the fetch, the
               // same way as the 1x1 branch.
               remoteViews.setTextViewText(R.id.widget_uptime, appContext.getString(R.string.widget_updating));
               if(NumberUtils.getSdkLevel(Build.VERSION.SDK) >= Build.VERSION_CODES.GINGERBREAD) {
                  remoteViews.setViewVisibility(R.id.widget_progress, View.VISIBLE);
               }

               AppWidgetManager.getInstance(appContext).updateAppWidget(board2x1.appWidgetId, remoteViews);
            }

            long lastUpdate = store.getLong(context, "UpTimeAllTeam", 0L);
            // The same defaults as the 1x1 branch apply: 0 for the last update, and a 900000 ms
            // cycle that gives a 450000 ms threshold in normal mode.
            long updateCycle = store.getLong(context, "UpdateCycle", 900000L);
            boolean update;
            if(mode != 1) {
               if(mode != 2) {
                  if(mode == 3) {
                     AppLog.debug("2x1 UpdateMode:FORCE, UpdateFlag:" + Boolean.TRUE);
                  }

                  update = true;
               } else {
                  // normal mode fetches again once half the update cycle has passed
                  if(System.currentTimeMillis() - lastUpdate > updateCycle / 2L) {
                     update = true;
                  } else {
                     update = false;
                  }

                  AppLog.debug("2x1 UpdateMode:NORMAL, UpdateFlag:" + update);
               }
            } else {
               AppLog.debug("2x1 UpdateMode:NO, UpdateFlag:" + Boolean.FALSE);
               update = false;
            }

            boolean ok;
            if(update) {
               board2x1.parseSchedule();
               board2x1.items = board2x1.games;
               // Same flag and counter handling as the 1x1 branch: cleared before the fetch, then
               // rewritten with the result.
               store.putBoolean(context, "UpdateOk", false);
               int failCount = store.getInt(context, 0, "GetHtmlNokCnt");
               ok = loader.fetchSection(path, "<header class=\"bb-head01\">", "<header class=\"bb-headSub01\">");
               if(ok) {
                  store.putLong(context, "UpTimeAllTeam", System.currentTimeMillis());
                  failCount = 0;
               } else {
                  failCount++;
               }

               store.putBoolean(context, "UpdateOk", ok);
               store.putInt(context, failCount, "GetHtmlNokCnt");
            } else {
               ok = true;
            }

            // Rendering again reads the freshly stored UpdateOk before the lists are saved.
            renderWidget2x1(ok);
            if(update && ok) {
               ArrayList items = board2x1.items;
               ArrayList games = board2x1.games;
               TeamDataHolder holder = this.teamData;
               holder.previousGames = items;
               holder.currentGames = games;
               holder.save();
               store.putLong(context, "PrescorePreUptime", System.currentTimeMillis());
               WidgetRefresher.refreshWidget(context, board2x1);
            }
         }

         return;
      }
      }
   }

   /**
    * Draws the three-row league layout. Game rows are filled in list order from the games whose
    * league fits the widget kind, and the rest are blanked.
    */
   public void renderWidget2x1(boolean updated) {
      Scoreboard2x1 board = (Scoreboard2x1)this.scoreboard;
      board.parseSchedule();
      // The next update time is stored under "NextUpTime_" plus the widget id and scheduled before
      // the kind check, so the schedule keeps running even when nothing is drawn.
      long nextUpdate = board.computeNextUpdate(updated).getTime();
      PrefStore widgetPrefs = board.widgetPrefs;
      Context context = board.appContext;
      int appWidgetId = board.appWidgetId;
      widgetPrefs.putLong(context, "NextUpTime_" + appWidgetId, nextUpdate);
      MyAppWidgetProvider.scheduleUpdate(context, nextUpdate);
      Boolean showResult = board.showResult;
      PrefStore permPrefs = board.permPrefs;
      int widgetKind = board.widgetKind;
      // Only kinds 1 and 2 are drawn; any other kind leaves the views unchanged after scheduling.
      if(widgetKind != 1 && widgetKind != 2) {
         return;
      }

      Calendar calendar = board.calendar;
      // The five id arrays and the nine value arrays below run in parallel: index 0 to 2 is the
      // row on screen.
      int[] leftTeamIds = new int[]{R.id.widget_row1_left_team, R.id.widget_row2_left_team, R.id.widget_row3_left_team};
      int[] rightTeamIds = new int[]{R.id.widget_row1_right_team, R.id.widget_row2_right_team, R.id.widget_row3_right_team};
      int[] scoreIds = new int[]{R.id.widget_row1_score, R.id.widget_row2_score, R.id.widget_row3_score};
      int[] leftMarkIds = new int[]{R.id.widget_row1_left_mark, R.id.widget_row2_left_mark, R.id.widget_row3_left_mark};
      int[] rightMarkIds = new int[]{R.id.widget_row1_right_mark, R.id.widget_row2_right_mark, R.id.widget_row3_right_mark};
      ArrayList games = board.games;
      String[] leftNames = new String[3];
      String[] rightNames = new String[3];
      String[] scoreTexts = new String[3];
      String[] leftMarks = new String[3];
      String[] rightMarks = new String[3];
      int[] leftScores = new int[3];
      int[] rightScores = new int[3];
      int[] leftColors = new int[3];
      int[] rightColors = new int[3];
      // Missing background preferences fall back to grey with alpha 0.
      String bgColor = AppUtils.getStringPref("BGColor_", appWidgetId, widgetPrefs, context, "#808080");
      int bgAlpha = AppUtils.getIntPref("BGClear_", appWidgetId, widgetPrefs, context, 0);
      int sdkLevel = NumberUtils.getSdkLevel(Build.VERSION.SDK);
      RemoteViews remoteViews = board.remoteViews;
      // SDK level 8 and up get the tintable drawable with the stored colour and alpha; older
      // levels get the solid drawable, and the background preferences have no effect there.
      if(sdkLevel >= Build.VERSION_CODES.FROYO) {
         remoteViews.setImageViewResource(R.id.widget_bg, R.drawable.widget_bg_alpha);
         remoteViews.setInt(R.id.widget_bg, "setColorFilter", Color.parseColor(bgColor));
         remoteViews.setInt(R.id.widget_bg, "setAlpha", bgAlpha);
      } else {
         remoteViews.setImageViewResource(R.id.widget_bg, R.drawable.widget_bg_solid);
      }

      String textColor = AppUtils.getStringPref("TextColor_", appWidgetId, widgetPrefs, context, "#FFFFFF");
      int textSize = AppUtils.getIntPref("TextSize_", appWidgetId, widgetPrefs, context, 0);
      int textClear = AppUtils.getIntPref("TextClear_", appWidgetId, widgetPrefs, context, 0);
      // baseColor is the plain text colour, used for title, date, update time, scores and any
      // empty row.
      int baseColor = Scoreboard.toColor(textClear, textColor);
      String title;
      if(widgetKind == 1) {
         title = context.getString(R.string.widget_title_central);
      } else if(widgetKind == 2) {
         title = context.getString(R.string.widget_title_pacific);
      } else {
         title = "";
      }

      calendar.setTime(board.scheduleDate);
      // Calendar.MONTH counts from 0 and the int addition runs before the string join, so May 3
      // gives 4 + 1 = 5 and the text "5/3".
      String dateText = calendar.get(Calendar.MONTH) + 1 + "/" + calendar.get(Calendar.DAY_OF_MONTH);
      int dayColor;
      String dayText;
      // Sunday and Saturday get their own fixed colours, each passed through toColor with the
      // stored textClear; weekdays use the base colour.
      switch(calendar.get(Calendar.DAY_OF_WEEK)) {
      case Calendar.SUNDAY:
         dayText = AppUtils.resolveText(context, R.string.sunday, new StringBuilder("("), ")");
         dayColor = Scoreboard.toColor(textClear, "FF9999");
         break;
      case Calendar.MONDAY:
         dayText = AppUtils.resolveText(context, R.string.monday, new StringBuilder("("), ")");
         dayColor = baseColor;
         break;
      case Calendar.TUESDAY:
         dayText = AppUtils.resolveText(context, R.string.tuesday, new StringBuilder("("), ")");
         dayColor = baseColor;
         break;
      case Calendar.WEDNESDAY:
         dayText = AppUtils.resolveText(context, R.string.wednesday, new StringBuilder("("), ")");
         dayColor = baseColor;
         break;
      case Calendar.THURSDAY:
         dayText = AppUtils.resolveText(context, R.string.thursday, new StringBuilder("("), ")");
         dayColor = baseColor;
         break;
      case Calendar.FRIDAY:
         dayText = AppUtils.resolveText(context, R.string.friday, new StringBuilder("("), ")");
         dayColor = baseColor;
         break;
      case Calendar.SATURDAY:
         dayText = AppUtils.resolveText(context, R.string.saturday, new StringBuilder("("), ")");
         dayColor = Scoreboard.toColor(textClear, "9999FF");
         break;
      default:
         dayColor = baseColor;
         dayText = "";
      }

      // The shared calendar is reused for the last successful fetch time. With no stored value it
      // shows the epoch time in local time.
      calendar.setTimeInMillis(permPrefs.getLong(context, "UpTimeAllTeam", 0L));
      String timeText;
      if(DateTimeUtils.is24Hour()) {
         // In 24-hour mode 18:05 shows as "18:05" followed by the suffix. The 12-hour form uses
         // Calendar.HOUR, which runs 0 to 11, so 12:05 in the afternoon shows as "0:05" plus the
         // am/pm text and the suffix.
         timeText = String.format("%d:%02d%s", Integer.valueOf(calendar.get(Calendar.HOUR_OF_DAY)), Integer.valueOf(calendar.get(Calendar.MINUTE)),
               context.getString(R.string.widget_uptime_suffix));
      } else {
         timeText = String.format("%d:%02d%s%s", Integer.valueOf(calendar.get(Calendar.HOUR)), Integer.valueOf(calendar.get(Calendar.MINUTE)),
               DateTimeUtils.getAmPm(calendar.get(Calendar.AM_PM)), context.getString(R.string.widget_uptime_suffix));
      }

      // a trailing "x" marks a failed last update
      String updateText = !permPrefs.getBoolean(context, "UpdateOk", true) ? timeText.concat("x") : timeText;
      remoteViews.setTextViewText(R.id.widget_title, title);
      remoteViews.setTextColor(R.id.widget_title, baseColor);
      // Title, date, day and row texts use the stored size offset plus 11 and the update time uses
      // plus 9, so the default offset 0 gives 11 and 9.
      float fontSize = textSize + 11;
      remoteViews.setFloat(R.id.widget_title, "setTextSize", fontSize);
      remoteViews.setTextViewText(R.id.widget_date, dateText);
      remoteViews.setTextColor(R.id.widget_date, baseColor);
      remoteViews.setFloat(R.id.widget_date, "setTextSize", fontSize);
      remoteViews.setTextViewText(R.id.widget_day, dayText);
      remoteViews.setTextColor(R.id.widget_day, dayColor);
      remoteViews.setFloat(R.id.widget_day, "setTextSize", fontSize);
      remoteViews.setTextViewText(R.id.widget_uptime, updateText);
      remoteViews.setTextColor(R.id.widget_uptime, baseColor);
      remoteViews.setFloat(R.id.widget_uptime, "setTextSize", textSize + 9);
      // count is the number of rows filled so far; the loop stops after three accepted games even
      // if more remain.
      int count = 0;
      for(int index = 0; index < games.size() && count < 3; index++) {
         GameEntry entry = (GameEntry)games.get(index);
         leftMarks[count] = null;
         rightMarks[count] = null;
         // && binds before ||: a game is accepted when kind 1 meets league 1, when kind 2 meets
         // league 2, or when its league is 3 for either kind.
         if(widgetKind == 1 && entry.league == 1 || widgetKind == 2 && entry.league == 2 || entry.league == 3) {
            // homeOnLeft picks which team goes in the left column. Names, scores and colours swap
            // together, so later score text and marks follow the screen order.
            if(board.homeOnLeft) {
               leftNames[count] = RankUtils.lookupTeamName(context, entry.homeTeam);
               rightNames[count] = RankUtils.lookupTeamName(context, entry.awayTeam);
               leftScores[count] = entry.homeScore;
               rightScores[count] = entry.awayScore;
               leftColors[count] = Scoreboard.toColor(textClear, board.teamColor(entry.homeTeam, textColor));
               rightColors[count] = Scoreboard.toColor(textClear, board.teamColor(entry.awayTeam, textColor));
            } else {
               leftNames[count] = RankUtils.lookupTeamName(context, entry.awayTeam);
               rightNames[count] = RankUtils.lookupTeamName(context, entry.homeTeam);
               leftScores[count] = entry.awayScore;
               rightScores[count] = entry.homeScore;
               leftColors[count] = Scoreboard.toColor(textClear, board.teamColor(entry.awayTeam, textColor));
               rightColors[count] = Scoreboard.toColor(textClear, board.teamColor(entry.homeTeam, textColor));
            }

            // State 1 shows the start time, 2 the score with progress, 3 the final score with
            // optional marks, 4 the cancelled text, and any other state an empty score cell.
            int resultType = entry.state;
            if(resultType != 1) {
               if(resultType != 2) {
                  if(resultType != 3) {
                     if(resultType != 4) {
                        scoreTexts[count] = "";
                     } else {
                        scoreTexts[count] = context.getString(R.string.widget_cancelled);
                     }
                  } else {
                     // Marks are set only when showResult is on and the scores differ. A tie keeps
                     // both marks null, so both mark views are hidden.
                     scoreTexts[count] = String.format("%d  -  %d", Integer.valueOf(leftScores[count]), Integer.valueOf(rightScores[count]));
                     if(showResult && leftScores[count] > rightScores[count]) {
                        leftMarks[count] = "\u26aa";
                        rightMarks[count] = "\u26ab";
                     } else if(showResult && leftScores[count] < rightScores[count]) {
                        leftMarks[count] = "\u26ab";
                        rightMarks[count] = "\u26aa";
                     }
                  }
               } else {
                  // In-progress rows read left score, progress text and right score, for example
                  // 3, "7th" and 2 give "3  [7th]  2".
                  Object[] args = new Object[3];
                  args[0] = leftScores[count];
                  args[1] = entry.progress;
                  args[2] = rightScores[count];
                  scoreTexts[count] = String.format("%d  [%s]  %d", args);
               }
            } else {
               calendar.setTime(entry.startTime);
               // A start time at epoch 0 is treated as unknown, and the progress text is shown in
               // brackets instead.
               if(calendar.getTimeInMillis() == 0L) {
                  scoreTexts[count] = KeyBuilder.join("[", entry.progress, "]");
               } else if(DateTimeUtils.is24Hour()) {
                  scoreTexts[count] = String.format("%d:%02d", Integer.valueOf(calendar.get(Calendar.HOUR_OF_DAY)), Integer.valueOf(calendar.get(Calendar.MINUTE)));
               } else {
                  scoreTexts[count] = String.format("%d:%02d%s", Integer.valueOf(calendar.get(Calendar.HOUR)), Integer.valueOf(calendar.get(Calendar.MINUTE)),
                        DateTimeUtils.getAmPm(calendar.get(Calendar.AM_PM)));
               }
            }

            count++;
         }
      }

      // Unused rows are blanked with the base colour and no marks, so a row from an earlier render
      // does not stay on screen.
      for(int row = count; row < 3; row++) {
         leftNames[row] = "";
         rightNames[row] = "";
         scoreTexts[row] = "";
         leftColors[row] = baseColor;
         rightColors[row] = baseColor;
         leftMarks[row] = null;
         rightMarks[row] = null;
      }

      // With no accepted game, the first two score cells carry the two-part no-game message and
      // all names stay empty.
      if(count == 0) {
         scoreTexts[0] = context.getString(R.string.widget_no_game1);
         scoreTexts[1] = context.getString(R.string.widget_no_game2);
      }

      for(int row = 0; row < 3; row++) {
         remoteViews.setTextViewText(leftTeamIds[row], leftNames[row]);
         remoteViews.setTextColor(leftTeamIds[row], leftColors[row]);
         remoteViews.setFloat(leftTeamIds[row], "setTextSize", fontSize);
         remoteViews.setTextViewText(rightTeamIds[row], rightNames[row]);
         remoteViews.setTextColor(rightTeamIds[row], rightColors[row]);
         remoteViews.setFloat(rightTeamIds[row], "setTextSize", fontSize);
         remoteViews.setTextViewText(scoreIds[row], scoreTexts[row]);
         remoteViews.setTextColor(scoreIds[row], baseColor);
         remoteViews.setFloat(scoreIds[row], "setTextSize", fontSize);
         String leftMark = leftMarks[row];
         // A null mark hides its view with GONE instead of showing empty text, so the row lays out
         // without that space.
         if(leftMark == null) {
            remoteViews.setViewVisibility(leftMarkIds[row], View.GONE);
         } else {
            remoteViews.setTextViewText(leftMarkIds[row], leftMark);
            remoteViews.setFloat(leftMarkIds[row], "setTextSize", fontSize);
            remoteViews.setViewVisibility(leftMarkIds[row], View.VISIBLE);
         }

         String rightMark = rightMarks[row];
         if(rightMark == null) {
            remoteViews.setViewVisibility(rightMarkIds[row], View.GONE);
         } else {
            remoteViews.setTextViewText(rightMarkIds[row], rightMark);
            remoteViews.setFloat(rightMarkIds[row], "setTextSize", fontSize);
            remoteViews.setViewVisibility(rightMarkIds[row], View.VISIBLE);
         }
      }

      // Hides the progress indicator that updateWidgets showed for layout 3, under the same SDK
      // level check.
      if(board.widgetLayout == 3 && NumberUtils.getSdkLevel(Build.VERSION.SDK) >= Build.VERSION_CODES.GINGERBREAD) {
         remoteViews.setViewVisibility(R.id.widget_progress, View.INVISIBLE);
      }

      // Tapping the force areas sends ACTION_FORCE with this widget's id. Using the id as request
      // code keeps one PendingIntent per widget, and FLAG_UPDATE_CURRENT refreshes its extras.
      Intent intent = new Intent(context, MyAppWidgetProvider.class);
      intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
      intent.setAction("jp.cynezo.npbdata.ACTION_FORCE");
      PendingIntent broadcast = PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
      remoteViews.setOnClickPendingIntent(R.id.widget_force1, broadcast);
      remoteViews.setOnClickPendingIntent(R.id.widget_force2, broadcast);
      // The open areas start the activity. The widget id again serves as request code so each
      // widget's intent is kept apart.
      PendingIntent activity = PendingIntent.getActivity(context, appWidgetId, new Intent(context, BaseballBulletinWidget.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
      remoteViews.setOnClickPendingIntent(R.id.widget_open3, activity);
      remoteViews.setOnClickPendingIntent(R.id.widget_open4, activity);
      remoteViews.setOnClickPendingIntent(R.id.widget_open5, activity);
      // All changes to the shared RemoteViews take effect only with this push.
      AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, remoteViews);
   }

   /**
    * Draws the single-game layout when the board's size code is 1, showing the first game that
    * matchesWidget accepts.
    */
   public void renderWidget1x1(boolean updated) {
      Scoreboard1x1 board = (Scoreboard1x1)this.scoreboard;
      board.parseSchedule();
      long nextUpdate = board.computeNextUpdate(updated).getTime();
      PrefStore widgetPrefs = board.widgetPrefs;
      Context context = board.appContext;
      int appWidgetId = board.appWidgetId;
      widgetPrefs.putLong(context, "NextUpTime_" + appWidgetId, nextUpdate);
      // As in the 2x1 renderer, the next update is stored and scheduled before the size check, so
      // other sizes still keep their schedule.
      MyAppWidgetProvider.scheduleUpdate(context, nextUpdate);
      Boolean showResult = board.showResult;
      PrefStore permPrefs = board.permPrefs;
      int widgetKind = board.widgetKind;
      // Any size code other than 1 returns with nothing drawn.
      if(board.sizeCode == 1) {
         Calendar calendar = board.calendar;
         ArrayList games = board.games;
         String bgColor = AppUtils.getStringPref("BGColor_", appWidgetId, widgetPrefs, context, "#808080");
         int bgAlpha = AppUtils.getIntPref("BGClear_", appWidgetId, widgetPrefs, context, 0);
         int sdkLevel = NumberUtils.getSdkLevel(Build.VERSION.SDK);
         RemoteViews remoteViews = board.remoteViews;
         if(sdkLevel >= Build.VERSION_CODES.FROYO) {
            remoteViews.setImageViewResource(R.id.widget_bg, R.drawable.widget_bg_alpha);
            remoteViews.setInt(R.id.widget_bg, "setColorFilter", Color.parseColor(bgColor));
            remoteViews.setInt(R.id.widget_bg, "setAlpha", bgAlpha);
         } else {
            remoteViews.setImageViewResource(R.id.widget_bg, R.drawable.widget_bg_solid);
         }

         String textColor = AppUtils.getStringPref("TextColor_", appWidgetId, widgetPrefs, context, "#FFFFFF");
         int textSize = AppUtils.getIntPref("TextSize_", appWidgetId, widgetPrefs, context, 0);
         int textClear = AppUtils.getIntPref("TextClear_", appWidgetId, widgetPrefs, context, 0);
         int baseColor = Scoreboard.toColor(textClear, textColor);
         String title;
         // Kinds 11 to 22 each select their own title string; any other kind gets an empty title.
         switch(widgetKind) {
         case 11:
            title = context.getString(R.string.widget_title_dragons);
            break;
         case 12:
            title = context.getString(R.string.widget_title_swallows);
            break;
         case 13:
            title = context.getString(R.string.widget_title_giants);
            break;
         case 14:
            title = context.getString(R.string.widget_title_tigers);
            break;
         case 15:
            title = context.getString(R.string.widget_title_carp);
            break;
         case 16:
            title = context.getString(R.string.widget_title_baystars);
            break;
         case 17:
            title = context.getString(R.string.widget_title_hawks);
            break;
         case 18:
            title = context.getString(R.string.widget_title_fighters);
            break;
         case 19:
            title = context.getString(R.string.widget_title_lions);
            break;
         case 20:
            title = context.getString(R.string.widget_title_buffaloes);
            break;
         case 21:
            title = context.getString(R.string.widget_title_eagles);
            break;
         case 22:
            title = context.getString(R.string.widget_title_marines);
            break;
         default:
            title = "";
         }

         calendar.setTimeInMillis(permPrefs.getLong(context, "UpTimeAllTeam", 0L));
         String timeText;
         // Unlike the 2x1 layout, no suffix is added to the time here.
         if(DateTimeUtils.is24Hour()) {
            timeText = String.format("%d:%02d", Integer.valueOf(calendar.get(Calendar.HOUR_OF_DAY)), Integer.valueOf(calendar.get(Calendar.MINUTE)));
         } else {
            timeText = String.format("%d:%02d%s", Integer.valueOf(calendar.get(Calendar.HOUR)), Integer.valueOf(calendar.get(Calendar.MINUTE)), DateTimeUtils.getAmPm(calendar.get(Calendar.AM_PM)));
         }

         // a trailing "x" marks a failed last update
         String updateText = !permPrefs.getBoolean(context, "UpdateOk", true) ? timeText.concat("x") : timeText;
         remoteViews.setTextViewText(R.id.widget_title, title);
         remoteViews.setTextColor(R.id.widget_title, baseColor);
         float fontSize = textSize + 11;
         remoteViews.setFloat(R.id.widget_title, "setTextSize", fontSize);
         remoteViews.setTextViewText(R.id.widget_uptime, updateText);
         remoteViews.setTextColor(R.id.widget_uptime, baseColor);
         // The update time is drawn at offset plus 9 and the other texts at offset plus 11, as in
         // the 2x1 layout.
         remoteViews.setFloat(R.id.widget_uptime, "setTextSize", textSize + 9);
         String leftName = "";
         String rightName = "";
         String leftScoreText = "";
         String rightScoreText = "";
         String statusText = "";
         String leftMark = null;
         String rightMark = null;
         // Names, scores and colours start empty or at the base colour, so a list with no match
         // keeps these values unless the no-game branch changes them.
         int leftColor = baseColor;
         int rightColor = baseColor;
         boolean found = false;
         // only the first game matching this widget is shown
         for(int index = 0; index < games.size(); index++) {
            GameEntry entry = (GameEntry)games.get(index);
            // Games for other teams are skipped; the break below ends the loop at the first match.
            if(!board.matchesWidget(entry)) {
               continue;
            }

            int leftScore;
            int rightScore;
            // homeOnTop picks which team fills the left-hand views, and scores and colours swap
            // with the names.
            if(board.homeOnTop) {
               leftName = RankUtils.lookupTeamName(context, entry.homeTeam);
               rightName = RankUtils.lookupTeamName(context, entry.awayTeam);
               leftScore = entry.homeScore;
               rightScore = entry.awayScore;
               leftColor = Scoreboard.toColor(textClear, board.teamColor(entry.homeTeam, textColor));
               rightColor = Scoreboard.toColor(textClear, board.teamColor(entry.awayTeam, textColor));
            } else {
               leftName = RankUtils.lookupTeamName(context, entry.awayTeam);
               rightName = RankUtils.lookupTeamName(context, entry.homeTeam);
               leftScore = entry.awayScore;
               rightScore = entry.homeScore;
               leftColor = Scoreboard.toColor(textClear, board.teamColor(entry.awayTeam, textColor));
               rightColor = Scoreboard.toColor(textClear, board.teamColor(entry.homeTeam, textColor));
            }

            // State 0 shows "x" with blank scores, 1 the start time in brackets with dashes, 2 the
            // progress with both scores, 3 the final label with scores and marks, 4 the cancelled
            // text with dashes, and any other state blanks everything.
            switch(entry.state) {
            case 0:
               rightScoreText = "";
               leftScoreText = "";
               statusText = "x";
               rightMark = null;
               break;
            case 1:
               calendar.setTime(entry.startTime);
               // An epoch-0 start time falls back to the progress text. Otherwise, for example,
               // 18:00 shows "[18:00]" in 24-hour mode and "[6:00" plus am/pm and "]" in 12-hour
               // mode.
               statusText = calendar.getTimeInMillis() == 0L ? KeyBuilder.join("[", entry.progress, "]")
                     : DateTimeUtils.is24Hour()
                     ? String.format("[%d:%02d]", Integer.valueOf(calendar.get(Calendar.HOUR_OF_DAY)), Integer.valueOf(calendar.get(Calendar.MINUTE)))
                     : String.format("[%d:%02d%s]", Integer.valueOf(calendar.get(Calendar.HOUR)), Integer.valueOf(calendar.get(Calendar.MINUTE)),
                     DateTimeUtils.getAmPm(calendar.get(Calendar.AM_PM)));
               leftScoreText = "-";
               rightScoreText = "-";
               rightMark = null;
               break;
            case 2:
               statusText = KeyBuilder.join("[", entry.progress, "]");
               leftScoreText = String.valueOf(leftScore);
               rightScoreText = String.valueOf(rightScore);
               rightMark = null;
               break;
            case 3:
               statusText = String.format(AppUtils.resolveText(context, R.string.widget_final, new StringBuilder("["), "]"));
               leftScoreText = String.valueOf(leftScore);
               rightScoreText = String.valueOf(rightScore);
               // rightMark is set first and corrected below. If left scored more, leftMark takes
               // the first string and rightMark keeps this one. If right scored more, the two
               // strings swap sides. A tie, or showResult off, leaves both marks null.
               rightMark = "\u26ab";
               if(showResult && leftScore > rightScore) {
                  leftMark = "\u26aa";
               } else if(showResult && leftScore < rightScore) {
                  leftMark = "\u26ab";
                  rightMark = "\u26aa";
               } else {
                  rightMark = null;
               }
               break;
            case 4:
               statusText = AppUtils.resolveText(context, R.string.widget_cancelled, new StringBuilder("["), "]");
               leftScoreText = "-";
               rightScoreText = "-";
               rightMark = null;
               break;
            default:
               statusText = "";
               rightScoreText = "";
               leftScoreText = "";
               rightMark = null;
            }

            // Only the first matching game is drawn, even if more games match.
            found = true;
            break;
         }

         // Without a match, the status shows the no-game text in brackets, both colours return to
         // base, and scores and right name are cleared. The left name and both marks still hold
         // their empty starting values.
         if(!found) {
            statusText = AppUtils.resolveText(context, R.string.widget_no_game, new StringBuilder("["), "]");
            rightColor = baseColor;
            leftColor = rightColor;
            rightName = "";
            leftScoreText = "";
            rightScoreText = "";
         }

         remoteViews.setTextViewText(R.id.widget_left_team, leftName);
         remoteViews.setTextColor(R.id.widget_left_team, leftColor);
         remoteViews.setFloat(R.id.widget_left_team, "setTextSize", fontSize);
         remoteViews.setTextViewText(R.id.widget_right_team, rightName);
         remoteViews.setTextColor(R.id.widget_right_team, rightColor);
         remoteViews.setFloat(R.id.widget_right_team, "setTextSize", fontSize);
         remoteViews.setTextViewText(R.id.widget_left_score, leftScoreText);
         remoteViews.setTextColor(R.id.widget_left_score, baseColor);
         remoteViews.setFloat(R.id.widget_left_score, "setTextSize", fontSize);
         remoteViews.setTextViewText(R.id.widget_right_score, rightScoreText);
         remoteViews.setTextColor(R.id.widget_right_score, baseColor);
         remoteViews.setFloat(R.id.widget_right_score, "setTextSize", fontSize);
         remoteViews.setTextViewText(R.id.widget_status, statusText);
         remoteViews.setTextColor(R.id.widget_status, baseColor);
         remoteViews.setFloat(R.id.widget_status, "setTextSize", fontSize);
         // A null mark hides its view with GONE. Otherwise the text is set, the view made visible
         // and its size matched to the other texts.
         if(leftMark == null) {
            remoteViews.setViewVisibility(R.id.widget_left_mark, View.GONE);
         } else {
            remoteViews.setTextViewText(R.id.widget_left_mark, leftMark);
            remoteViews.setViewVisibility(R.id.widget_left_mark, View.VISIBLE);
            remoteViews.setFloat(R.id.widget_left_mark, "setTextSize", fontSize);
         }

         if(rightMark == null) {
            remoteViews.setViewVisibility(R.id.widget_right_mark, View.GONE);
         } else {
            remoteViews.setTextViewText(R.id.widget_right_mark, rightMark);
            remoteViews.setViewVisibility(R.id.widget_right_mark, View.VISIBLE);
            remoteViews.setFloat(R.id.widget_right_mark, "setTextSize", fontSize);
         }

         // Hides the progress indicator shown by updateWidgets for layout 3.
         if(board.widgetLayout == 3 && NumberUtils.getSdkLevel(Build.VERSION.SDK) >= Build.VERSION_CODES.GINGERBREAD) {
            remoteViews.setViewVisibility(R.id.widget_progress, View.INVISIBLE);
         }

         // Same per-widget ACTION_FORCE broadcast and request-code scheme as the 2x1 layout; only
         // the open-area ids differ.
         Intent intent = new Intent(context, MyAppWidgetProvider.class);
         intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
         intent.setAction("jp.cynezo.npbdata.ACTION_FORCE");
         PendingIntent broadcast = PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
         remoteViews.setOnClickPendingIntent(R.id.widget_force1, broadcast);
         remoteViews.setOnClickPendingIntent(R.id.widget_force2, broadcast);
         PendingIntent activity = PendingIntent.getActivity(context, appWidgetId, new Intent(context, BaseballBulletinWidget.class),
               PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
         remoteViews.setOnClickPendingIntent(R.id.widget_open1, activity);
         remoteViews.setOnClickPendingIntent(R.id.widget_open2, activity);
         // The single push applies every change made to this board's RemoteViews during the
         // render.
         AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, remoteViews);
      }
   }
}
