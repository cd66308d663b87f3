/*
 * Builds the home-screen widget for one player's batting or pitching numbers, and works out when
 * the widget next refreshes. The constructor reads the widget type from per-widget preferences and
 * creates the RemoteViews that updateWidget fills. updateWidget writes the header: the player's
 * name and the time of the last server data. Type 81 then reads the batter database and type 82
 * the pitcher database. For each of three chosen stats it shows a label, a value and a league rank
 * from a COUNT query. It then attaches tap actions and pushes the views. scheduleNextUpdate
 * derives the next refresh time from the mode, clamps it, stores it under the widget's NextUpTime_
 * key and passes it to MyAppWidgetProvider.
 */
package jp.cynezo.npbdata.player;

import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import jp.cynezo.npbdata.R;
import jp.cynezo.npbdata.screen.home.BaseballBulletinWidget;
import jp.cynezo.npbdata.widget.MyAppWidgetProvider;

import unnamed.AppLog;
import unnamed.DatabaseBuilder;
import unnamed.DateTimeUtils;
import unnamed.BattingStats;
import unnamed.AppUtils;
import unnamed.QueryUtils;
import unnamed.RankUtils;
import unnamed.DatabaseBase;
import unnamed.BatterDaoHolder;
import unnamed.ResourcesFontCallback;
import unnamed.NumberUtils;
import unnamed.KeyBuilder;
import unnamed.PrefStore;
import unnamed.PitchingStats;
import unnamed.PitcherStore;
import unnamed.SqlQuery;

/**
 * All state sits in final fields set once by the constructor, so one instance serves one widget
 * id, one mode and one widget type, and both public methods read those same fields.
 */
public class PlayerStats extends Activity {

	/**
	 * Used for every preference read and write, for resources and string arrays, for opening the
	 * databases and for building both PendingIntents.
	 */
	public final Context context;
	/**
	 * Suffix of every per-widget preference key, request code of both PendingIntents, and the id
	 * passed to updateAppWidget.
	 */
	public final int widgetId;
	/**
	 * Holds the constructor's firstrun argument. Mode 3 hides the progress view in updateWidget.
	 * Modes 2 and 3 make scheduleNextUpdate compute a fresh interval and log it; other modes reuse
	 * the stored time.
	 */
	public final int mode;
	/**
	 * Store named "UserPref" that holds the per-widget settings and the stored next update time.
	 */
	public final PrefStore prefs;
	/**
	 * Store named "PermanentPref"; updateWidget reads the two server data timestamps from it,
	 * UptimeBatterServerData and UptimePitcherServerData.
	 */
	public final PrefStore prefs_base;
	/**
	 * 81 selects the batter database, the batting arrays and the batter rank query; 82 selects the
	 * pitcher ones. Any other value, including the default 0, fills only the header and the tap
	 * actions.
	 */
	public final int widgetType;
	/**
	 * One RemoteViews for the instance's lifetime; each updateWidget call records its setters on
	 * this same object before handing it to AppWidgetManager.
	 */
	public final RemoteViews views;

	/**
	 * Only reads preferences and builds the RemoteViews; no database is opened here, so
	 * construction is cheap and the data work happens in updateWidget.
	 */
	public PlayerStats(Context context, int id, int firstrun){
		this.context = context;
		this.widgetId = id;
		this.mode = firstrun;
		prefs = new PrefStore("UserPref");
		prefs_base = new PrefStore("PermanentPref");

		// Read once at construction, so a widget whose type setting changes needs a new instance
		// before the other branch is taken.
		widgetType = AppUtils.getPrefInt("WidgetType_", id, prefs, context, 0);

		// Both widget types share the R.layout.widget layout and differ only in what updateWidget
		// writes into it.
		views = new RemoteViews(context.getPackageName(), R.layout.widget);
	}

	// 透明度付きの色を作る
	public static int parseColorWithAlpha(int alpha, String color){
		// Puts two lowercase hex digits of alpha in front of the color's hex digits, with every
		// '#' removed. For example, alpha 128 and "#FF0000" give "#80FF0000". The color must be
		// six hex digits and alpha must be 0 to 255, so the result has the eight digits
		// Color.parseColor accepts; other lengths make it throw IllegalArgumentException.
		return Color.parseColor(String.format("#%02x%s", alpha, color.replace("#", "")));
	}

	//色の決定
	public final String checkTeamColor(int colortype, String defaultColor){
		// colortype is the team id from updateWidget. Ids 1 to 12 each read their own TeamColor…_
		// key for this widget and fall back to defaultColor through getPrefString. The result goes
		// to parseColorWithAlpha, so stored values must be six hex digits, with or without '#'.
		switch(colortype){
		case 1:
			return AppUtils.getPrefString("TeamColorD_", widgetId, prefs, context, defaultColor);
		case 2:
			return AppUtils.getPrefString("TeamColorS_", widgetId, prefs, context, defaultColor);
		case 3:
			return AppUtils.getPrefString("TeamColorG_", widgetId, prefs, context, defaultColor);
		case 4:
			return AppUtils.getPrefString("TeamColorT_", widgetId, prefs, context, defaultColor);
		case 5:
			return AppUtils.getPrefString("TeamColorC_", widgetId, prefs, context, defaultColor);
		case 6:
			return AppUtils.getPrefString("TeamColorYB_", widgetId, prefs, context, defaultColor);
		case 7:
			return AppUtils.getPrefString("TeamColorH_", widgetId, prefs, context, defaultColor);
		case 8:
			return AppUtils.getPrefString("TeamColorF_", widgetId, prefs, context, defaultColor);
		case 9:
			return AppUtils.getPrefString("TeamColorL_", widgetId, prefs, context, defaultColor);
		case 10:
			return AppUtils.getPrefString("TeamColorBS_", widgetId, prefs, context, defaultColor);
		case 11:
			return AppUtils.getPrefString("TeamColorE_", widgetId, prefs, context, defaultColor);
		case 12:
			return AppUtils.getPrefString("TeamColorM_", widgetId, prefs, context, defaultColor);
		// Any id outside 1 to 12, including 0 or negative values, skips the preferences and
		// returns the caller's default, which updateWidget passes as the text color.
		default:
			return defaultColor;
		}
	}

	// ウィジェットの表示を更新する
	public final void updateWidget(){

		// Team id and player number together pick one row: findBatter or findPitcher look it up,
		// and the rank query matches team to orgTeamId and `no` to orgPlayerId.
		int orgTeamId = prefs.getInt(context, 1, "PlayerStatsTeam_" + widgetId);
		String orgPlayerId = AppUtils.getPrefString("PlayerStatsNo_", widgetId, prefs, context, "");
		// bgColor goes straight to Color.parseColor below, not through parseColorWithAlpha, so the
		// stored value must keep its leading '#'.
		String bgColor = AppUtils.getPrefString("BGColor_", widgetId, prefs, context, "#808080");

		// Used as the ImageView alpha through setAlpha(int), which takes 0 to 255; it is applied
		// only on the SDK 8 and later path.
		int prefAlpha = AppUtils.getPrefInt("BGClear_", widgetId, prefs, context, 0);
		// Build.VERSION.SDK is the older string form of the API level, parsed by
		// NumberUtils.parseSdk. From level 8 the base image is tinted with bgColor and given the
		// alpha; below that the fixed drawable basei is shown and no tint or alpha is set.
		if(NumberUtils.parseSdk(Build.VERSION.SDK) >= 8){
			views.setImageViewResource(R.id.WidgetBase, R.drawable.base);
			// ImageView.setColorFilter(int) tints the drawable with a single color, so the shape
			// of R.drawable.base is kept and its color is replaced.
			views.setInt(R.id.WidgetBase, "setColorFilter", Color.parseColor(bgColor));
			views.setInt(R.id.WidgetBase, "setAlpha", prefAlpha);
		}else{
			views.setImageViewResource(R.id.WidgetBase, R.drawable.basei);
		}

		String textColor = AppUtils.getPrefString("TextColor_", widgetId, prefs, context, "#FFFFFF");
		// TextSize_ is an offset added to base sizes: the name and stat views get size + 12, the
		// date, weekday and hour views size + 10. An offset of 2 gives 14 and 12.
		// TextView.setTextSize(float) reads these as scaled pixels.
		int size = AppUtils.getPrefInt("TextSize_", widgetId, prefs, context, 0);
		int textAlpha = AppUtils.getPrefInt("TextClear_", widgetId, prefs, context, 0);
		// The shared text color: name, date, hour, and weekday labels Monday to Friday. Stat views
		// use the team color instead.
		int color = parseColorWithAlpha(textAlpha, textColor);

		String name = AppUtils.getPrefString("PlayerStatsName_", widgetId, prefs, context, "");
		// Uses the device's default zone. The timestamp shown is the last server data time for the
		// widget's type; any other type uses 0, which shows the epoch date in that zone.
		Calendar cal = Calendar.getInstance();
		if(widgetType == 81){
			cal.setTimeInMillis(prefs_base.getLong(context, "UptimeBatterServerData", 0L));
		}else if(widgetType == 82){
			cal.setTimeInMillis(prefs_base.getLong(context, "UptimePitcherServerData", 0L));
		}else{
			cal.setTimeInMillis(0L);
		}
		// The + operators run left to right, so MONTH + 1 is integer addition before
		// concatenation. MONTH is zero-based, so March 5 (MONTH 2) gives "3/5".
		String dateText = cal.get(Calendar.MONTH) + 1 + "/" + cal.get(Calendar.DAY_OF_MONTH);

		String weekText;
		int weekColor;
		// DAY_OF_WEEK runs from 1 (SUNDAY) to 7 (SATURDAY). Sunday is drawn in FF9999 and Saturday
		// in 9999FF, both with the text alpha. Each label is passed "(" and ")" to wrap it.
		switch(cal.get(Calendar.DAY_OF_WEEK)){
		case 1:
			weekText = AppUtils.getStringWrapped(context, R.string.label_sunday, new StringBuilder("("), ")");
			weekColor = parseColorWithAlpha(textAlpha, "FF9999");
			break;
		case 2:
			weekText = AppUtils.getStringWrapped(context, R.string.label_monday, new StringBuilder("("), ")");
			weekColor = color;
			break;
		case 3:
			weekText = AppUtils.getStringWrapped(context, R.string.label_tuesday, new StringBuilder("("), ")");
			weekColor = color;
			break;
		case 4:
			weekText = AppUtils.getStringWrapped(context, R.string.label_wednesday, new StringBuilder("("), ")");
			weekColor = color;
			break;
		case 5:
			weekText = AppUtils.getStringWrapped(context, R.string.label_thursday, new StringBuilder("("), ")");
			weekColor = color;
			break;
		case 6:
			weekText = AppUtils.getStringWrapped(context, R.string.label_friday, new StringBuilder("("), ")");
			weekColor = color;
			break;
		case 7:
			weekText = AppUtils.getStringWrapped(context, R.string.label_saturday, new StringBuilder("("), ")");
			weekColor = parseColorWithAlpha(textAlpha, "9999FF");
			break;
		// Calendar never returns a value outside 1 to 7 here; the default keeps weekText and
		// weekColor definitely assigned, which Java requires before they are read.
		default:
			weekColor = color;
			weekText = "";
			break;
		}

		String hourText;
		// HOUR_OF_DAY runs 0 to 23 and HOUR runs 0 to 11. At 15:00 the 24-hour form is "15" plus
		// the hour label, and the 12-hour form is "3", then the text getAmPmText returns for the
		// AM_PM field, then the label. Noon and midnight give 0 in the 12-hour form.
		if(DateTimeUtils.is24Hour())
			hourText = String.format("%d%s",
					cal.get(Calendar.HOUR_OF_DAY),
					context.getString(R.string.label_hour));
		else
			hourText = String.format("%d%s%s",
					cal.get(Calendar.HOUR),
					DateTimeUtils.getAmPmText(cal.get(Calendar.AM_PM)),
					context.getString(R.string.label_hour));

		// Header views: WxName takes the name, WxTime the date, WxTanni3 the weekday and WxTanni4
		// the hour. Only the weekday view can differ in color.
		views.setTextViewText(R.id.WxName, name);
		views.setTextColor(R.id.WxName, color);
		views.setFloat(R.id.WxName, "setTextSize", size + 12);

		views.setTextViewText(R.id.WxTime, dateText);
		views.setTextColor(R.id.WxTime, color);
		views.setFloat(R.id.WxTime, "setTextSize", size + 10);

		views.setTextViewText(R.id.WxTanni3, weekText);
		views.setTextColor(R.id.WxTanni3, weekColor);
		views.setFloat(R.id.WxTanni3, "setTextSize", size + 10);

		views.setTextViewText(R.id.WxTanni4, hourText);
		views.setTextColor(R.id.WxTanni4, color);
		views.setFloat(R.id.WxTanni4, "setTextSize", size + 10);

		// Parallel arrays: statusTags[j] is a key as stored in PlayerStatsStatsN_, and
		// statusNames[j] is its label. They stay null for other widget types, but they are read
		// only inside the 81 and 82 branches.
		String[] statusNames;
		String[] statusTags;
		if(widgetType == 81){
			statusNames = context.getResources().getStringArray(R.array.batting_status);
			statusTags = context.getResources().getStringArray(R.array.batting_status_tag);
		}else if(widgetType == 82){
			statusNames = context.getResources().getStringArray(R.array.pitching_status);
			statusTags = context.getResources().getStringArray(R.array.pitching_status_tag);
		}else{
			statusNames = null;
			statusTags = null;
		}

		// Each of the three keys does two jobs: getStat takes it to produce the value, and the
		// rank query binds it. An empty or unknown key matches no WHEN clause, so the query falls
		// to ELSE 0, counts no rows and shows rank 1.
		final String[] statKeys = {
				AppUtils.getPrefString("PlayerStatsStats1_", widgetId, prefs, context, ""),
				AppUtils.getPrefString("PlayerStatsStats2_", widgetId, prefs, context, ""),
				AppUtils.getPrefString("PlayerStatsStats3_", widgetId, prefs, context, "")};
		// Index i links three views for slot i: its label view, its value view and its rank view.
		// All three arrays must hold three entries, the loop bound.
		int[] statNameIds = { R.id.WxData4, R.id.WxData5, R.id.WxData6 };
		int[] statValueIds = { R.id.WxData_1, R.id.WxData_2, R.id.WxData_3 };
		int[] rank = { R.id.WxData_4, R.id.WxData_5, R.id.WxData_6 };

		if(widgetType == 81){

			// Builds the batter.db database through DatabaseBuilder on every update and takes its
			// DAO; the same DAO serves the row lookups and supplies the database for the rank
			// query.
			BatterDaoHolder batterDao = ((BatterDatabase) DatabaseBuilder.create(context, BatterDatabase.class, "batter.db")
					.build()).getBatterDao();
			// When no row matches the team and number, the loop below never runs, and this call
			// sets none of the stat views.
			BattingStats batter = batterDao.findBatter(orgTeamId, orgPlayerId);
			for(int i = 0; batter != null && i < 3; i++){

				//まずチームカラーを取得
				String teamcol = checkTeamColor(orgTeamId, textColor);

				String statname = null;
				// Linear scan with no break, so if a tag appears twice the last match wins. If no
				// tag matches, statname stays null and the label view gets null text.
				for(int j = 0; j < statusNames.length && j < statusTags.length; j++){
					if(statKeys[i].equals(statusTags[j])){
						statname = statusNames[j];
					}
				}

				views.setTextViewText(statNameIds[i], statname);
				views.setTextColor(statNameIds[i], parseColorWithAlpha(textAlpha, teamcol));
				views.setFloat(statNameIds[i], "setTextSize", size + 12);
				// The value shown is whatever getStat formats for the key; the rank below is
				// computed separately in SQL from the stored columns.
				views.setTextViewText(statValueIds[i], batter.getStat(statKeys[i]));
				views.setTextColor(statValueIds[i], parseColorWithAlpha(textAlpha, teamcol));
				views.setFloat(statValueIds[i], "setTextSize", size + 12);

				// number ends up as either "-" for an unqualified rate stat or the query's count,
				// and it is formatted into the rank view after the branch.
				String statKey = statKeys[i];
				String number;
				//まずその選手のスタッツを取得する
				BattingStats playerStats = batterDao.findBatter(orgTeamId, orgPlayerId);
				// Rate stats get a rank only when the player passes the qualifier; otherwise "-"
				// is shown. teamGames holds the team's games (the teamg column), as in
				// the SQL qualifier.
				boolean isOver = playerStats.teamGames > 0 && playerStats.plateAppearances >= playerStats.teamGames * 3.1;
				// Only avg, obp, slg, ops and risp are gated. With teamGames 100 the player needs
				// at least 310 plate appearances; 309 gives "-". teamGames 0 never qualifies.
				// Counting stats always run the query.
				if(
						(statKey.equals("avg") || statKey.equals("obp") || statKey.equals("slg") ||
								statKey.equals("ops") || statKey.equals("risp"))
						&& !isOver
				){
					number = "-";
				}else{
					// リーグ内での順位を数える
					int league = 0;
					// Teams 1 to 6 map to league 20 and teams 7 to 12 to league 21; other ids map
					// to 0. The list getTeamIds returns becomes the team IN (…) set that the count
					// is taken over.
					switch(orgTeamId){
					case 1: case 2: case 3: case 4: case 5: case 6: league = 20; break;
					case 7: case 8: case 9: case 10: case 11: case 12: league = 21; break;
					default: league = 0; break;
					}
					List<Integer> rInt = RankUtils.getTeamIds(league);
					// The DAO's database is cast to the implementation type so that ensureOpen and
					// queryWith can run the hand-built statement.
					DatabaseBase __db = (BatterDatabase_Impl) batterDao.database;
					// Rank rule: one plus the number of rows in the league's teams whose value
					// beats the player's. Ties are not counted, so they share a rank. If four
					// players are higher and two are tied, the player is shown 5th.
					StringBuilder _stringBuilder = AppUtils.newSqlBuilder("SELECT COUNT(*) + 1 FROM batters WHERE team IN (");
					// Number of IN placeholders. It is the list size, or 1 when the list is null
					// so that a single NULL can be bound; every later bind index is offset by this
					// value.
					final int _inputSize = rInt == null ? 1 : rInt.size();
					// Writes the IN list placeholders; their count must equal _inputSize, or every
					// later index would point at the wrong placeholder.
					ResourcesFontCallback.appendPlaceholders(_inputSize, _stringBuilder);
					// Each WHEN compares the bound key with a literal column name, so only the
					// clause for statKey decides. Each clause holds three placeholders (key, team,
					// number), and 24 clauses make 72.
					_stringBuilder.append(") AND CASE WHEN ");
					_stringBuilder.append("?");
					// Rate clauses repeat the isOver qualifier in SQL, so only qualified players
					// are counted above the player. The ">= 0" condition keeps rows with negative
					// values out of the count.
					_stringBuilder.append(" = 'avg' THEN avg >= 0 AND (teamg > 0 AND pa >= teamg * 3.1) AND avg > (SELECT avg FROM batters WHERE team = ");
					_stringBuilder.append("?");
					_stringBuilder.append(" AND `no` = ");
					_stringBuilder.append("?");
					_stringBuilder.append(")");
					// ")" followed by "WHEN " gives ")WHEN" with no space, which SQLite still
					// parses because ")" is its own token.
					_stringBuilder.append("WHEN ");
					_stringBuilder.append("?");
					// Counting stats carry no qualifier: every row in the league's teams with a
					// larger, non-negative value is counted.
					_stringBuilder.append(" = 'g' THEN g >= 0 AND g > (SELECT g FROM batters WHERE team = ");
					_stringBuilder.append("?");
					_stringBuilder.append(" AND `no` = ");
					_stringBuilder.append("?");
					_stringBuilder.append(")");
					_stringBuilder.append("WHEN ");
					_stringBuilder.append("?");
					_stringBuilder.append(" = 'pa' THEN pa >= 0 AND pa > (SELECT pa FROM batters WHERE team = ");
					_stringBuilder.append("?");
					_stringBuilder.append(" AND `no` = ");
					_stringBuilder.append("?");
					_stringBuilder.append(")");
					_stringBuilder.append("WHEN ");
					_stringBuilder.append("?");
					_stringBuilder.append(" = 'ab' THEN ab >= 0 AND ab > (SELECT ab FROM batters WHERE team = ");
					_stringBuilder.append("?");
					_stringBuilder.append(" AND `no` = ");
					_stringBuilder.append("?");
					_stringBuilder.append(")");
					_stringBuilder.append("WHEN ");
					_stringBuilder.append("?");
					_stringBuilder.append(" = 'h' THEN h >= 0 AND h > (SELECT h FROM batters WHERE team = ");
					_stringBuilder.append("?");
					_stringBuilder.append(" AND `no` = ");
					_stringBuilder.append("?");
					_stringBuilder.append(")");
					_stringBuilder.append("WHEN ");
					_stringBuilder.append("?");
					_stringBuilder.append(" = 'twob' THEN twob >= 0 AND twob > (SELECT twob FROM batters WHERE team = ");
					_stringBuilder.append("?");
					_stringBuilder.append(" AND `no` = ");
					_stringBuilder.append("?");
					_stringBuilder.append(")");
					_stringBuilder.append("WHEN ");
					_stringBuilder.append("?");
					_stringBuilder.append(" = 'threeb' THEN threeb >= 0 AND threeb > (SELECT threeb FROM batters WHERE team = ");
					_stringBuilder.append("?");
					_stringBuilder.append(" AND `no` = ");
					_stringBuilder.append("?");
					_stringBuilder.append(")");
					_stringBuilder.append("WHEN ");
					_stringBuilder.append("?");
					_stringBuilder.append(" = 'hr' THEN hr >= 0 AND hr > (SELECT hr FROM batters WHERE team = ");
					_stringBuilder.append("?");
					_stringBuilder.append(" AND `no` = ");
					_stringBuilder.append("?");
					_stringBuilder.append(")");
					_stringBuilder.append("WHEN ");
					_stringBuilder.append("?");
					_stringBuilder.append(" = 'tb' THEN tb >= 0 AND tb > (SELECT tb FROM batters WHERE team = ");
					_stringBuilder.append("?");
					_stringBuilder.append(" AND `no` = ");
					_stringBuilder.append("?");
					_stringBuilder.append(")");
					_stringBuilder.append("WHEN ");
					_stringBuilder.append("?");
					_stringBuilder.append(" = 'rbi' THEN rbi >= 0 AND rbi > (SELECT rbi FROM batters WHERE team = ");
					_stringBuilder.append("?");
					_stringBuilder.append(" AND `no` = ");
					_stringBuilder.append("?");
					_stringBuilder.append(")");
					_stringBuilder.append("WHEN ");
					_stringBuilder.append("?");
					_stringBuilder.append(" = 'r' THEN r >= 0 AND r > (SELECT r FROM batters WHERE team = ");
					_stringBuilder.append("?");
					_stringBuilder.append(" AND `no` = ");
					_stringBuilder.append("?");
					_stringBuilder.append(")");
					_stringBuilder.append("WHEN ");
					_stringBuilder.append("?");
					_stringBuilder.append(" = 'so' THEN so >= 0 AND so > (SELECT so FROM batters WHERE team = ");
					_stringBuilder.append("?");
					_stringBuilder.append(" AND `no` = ");
					_stringBuilder.append("?");
					_stringBuilder.append(")");
					_stringBuilder.append("WHEN ");
					_stringBuilder.append("?");
					_stringBuilder.append(" = 'bb' THEN bb >= 0 AND bb > (SELECT bb FROM batters WHERE team = ");
					_stringBuilder.append("?");
					_stringBuilder.append(" AND `no` = ");
					_stringBuilder.append("?");
					_stringBuilder.append(")");
					_stringBuilder.append("WHEN ");
					_stringBuilder.append("?");
					_stringBuilder.append(" = 'hbp' THEN hbp >= 0 AND hbp > (SELECT hbp FROM batters WHERE team = ");
					_stringBuilder.append("?");
					_stringBuilder.append(" AND `no` = ");
					_stringBuilder.append("?");
					_stringBuilder.append(")");
					_stringBuilder.append("WHEN ");
					_stringBuilder.append("?");
					_stringBuilder.append(" = 'sac' THEN sac >= 0 AND sac > (SELECT sac FROM batters WHERE team = ");
					_stringBuilder.append("?");
					_stringBuilder.append(" AND `no` = ");
					_stringBuilder.append("?");
					_stringBuilder.append(")");
					_stringBuilder.append("WHEN ");
					_stringBuilder.append("?");
					_stringBuilder.append(" = 'sf' THEN sf >= 0 AND sf > (SELECT sf FROM batters WHERE team = ");
					_stringBuilder.append("?");
					_stringBuilder.append(" AND `no` = ");
					_stringBuilder.append("?");
					_stringBuilder.append(")");
					_stringBuilder.append("WHEN ");
					_stringBuilder.append("?");
					_stringBuilder.append(" = 'sb' THEN sb >= 0 AND sb > (SELECT sb FROM batters WHERE team = ");
					_stringBuilder.append("?");
					_stringBuilder.append(" AND `no` = ");
					_stringBuilder.append("?");
					_stringBuilder.append(")");
					_stringBuilder.append("WHEN ");
					_stringBuilder.append("?");
					_stringBuilder.append(" = 'cs' THEN cs >= 0 AND cs > (SELECT cs FROM batters WHERE team = ");
					_stringBuilder.append("?");
					_stringBuilder.append(" AND `no` = ");
					_stringBuilder.append("?");
					_stringBuilder.append(")");
					_stringBuilder.append("WHEN ");
					_stringBuilder.append("?");
					_stringBuilder.append(" = 'dp' THEN dp >= 0 AND dp > (SELECT dp FROM batters WHERE team = ");
					_stringBuilder.append("?");
					_stringBuilder.append(" AND `no` = ");
					_stringBuilder.append("?");
					_stringBuilder.append(")");
					_stringBuilder.append("WHEN ");
					_stringBuilder.append("?");
					// obp, slg, ops and risp use the same teamg * 3.1 plate-appearance qualifier
					// as avg, matching the Java-side gate above.
					_stringBuilder.append(" = 'obp' THEN obp >= 0 AND (teamg > 0 AND pa >= teamg * 3.1) AND obp > (SELECT obp FROM batters WHERE team = ");
					_stringBuilder.append("?");
					_stringBuilder.append(" AND `no` = ");
					_stringBuilder.append("?");
					_stringBuilder.append(")");
					_stringBuilder.append("WHEN ");
					_stringBuilder.append("?");
					_stringBuilder.append(" = 'slg' THEN slg >= 0 AND (teamg > 0 AND pa >= teamg * 3.1) AND slg > (SELECT slg FROM batters WHERE team = ");
					_stringBuilder.append("?");
					_stringBuilder.append(" AND `no` = ");
					_stringBuilder.append("?");
					_stringBuilder.append(")");
					_stringBuilder.append("WHEN ");
					_stringBuilder.append("?");
					_stringBuilder.append(" = 'ops' THEN ops >= 0 AND (teamg > 0 AND pa >= teamg * 3.1) AND ops > (SELECT ops FROM batters WHERE team = ");
					_stringBuilder.append("?");
					_stringBuilder.append(" AND `no` = ");
					_stringBuilder.append("?");
					_stringBuilder.append(")");
					_stringBuilder.append("WHEN ");
					_stringBuilder.append("?");
					_stringBuilder.append(" = 'risp' THEN risp >= 0 AND (teamg > 0 AND pa >= teamg * 3.1) AND risp > (SELECT risp FROM batters WHERE team = ");
					_stringBuilder.append("?");
					_stringBuilder.append(" AND `no` = ");
					_stringBuilder.append("?");
					_stringBuilder.append(")");
					_stringBuilder.append("WHEN ");
					_stringBuilder.append("?");
					// The last clause is left open after "`no` = "; finishQuery is given the final
					// "?" and ")ELSE 0 END". ELSE 0 makes the condition false for any other key.
					_stringBuilder.append(" = 'e' THEN e >= 0 AND e > (SELECT e FROM batters WHERE team = ");
					_stringBuilder.append("?");
					_stringBuilder.append(" AND `no` = ");
					final String _sql = QueryUtils.finishQuery(_stringBuilder, "?", ")ELSE 0 END");
					// 72 = 24 clauses × 3 placeholders. A new clause needs this count and the bind
					// sequence below each to grow by 3.
					final int _argCount = _inputSize + 72;
					final SqlQuery _statement = SqlQuery.create(_argCount, _sql);
					// Team ids take indexes 1 to _inputSize, and null items are bound as NULL.
					// With a null list a single NULL is bound; team IN (NULL) matches no row, so
					// the query returns 1.
					if(rInt == null){
						_statement.bindNull(1);
					}else{
						int _itemIndex = 1;
						for(Integer _item : rInt){
							if(_item == null){
								_statement.bindNull(_itemIndex);
							}else{
								_statement.bindLong(_itemIndex, _item.intValue());
							}
							_itemIndex ++;
						}
					}
					// Layout for clause k (0 to 23), with n = _inputSize: key at n+3k+1, team at
					// n+3k+2, number at n+3k+3. With n = 6, avg uses 7, 8 and 9, and e uses 76, 77
					// and 78. bindStringAndNext gets the key and team offsets, and its result is
					// where the team id goes.
					int _argIndex = KeyBuilder.bindStringAndNext(_inputSize, 1, _statement, statKey, _inputSize, 2);
					// The team id is widened to long once because bindLong takes a long, and the
					// same value fills all 24 team placeholders.
					long _teamId = orgTeamId;
					_statement.bindLong(_argIndex, _teamId);
					_argIndex = _inputSize + 3;
					// A null number is bound as NULL. `no` = NULL is never true, so the subquery
					// returns no row, every comparison fails and the rank shows 1.
					if(orgPlayerId == null){
						_statement.bindNull(_argIndex);
					}else{
						_statement.bindString(_argIndex, orgPlayerId);
					}
					_statement.bindLong(KeyBuilder.bindStringAndNext(_inputSize, 4, _statement, statKey, _inputSize, 5), _teamId);
					_argIndex = _inputSize + 6;
					if(orgPlayerId == null){
						_statement.bindNull(_argIndex);
					}else{
						_statement.bindString(_argIndex, orgPlayerId);
					}
					_statement.bindLong(KeyBuilder.bindStringAndNext(_inputSize, 7, _statement, statKey, _inputSize, 8), _teamId);
					_argIndex = _inputSize + 9;
					if(orgPlayerId == null){
						_statement.bindNull(_argIndex);
					}else{
						_statement.bindString(_argIndex, orgPlayerId);
					}
					_statement.bindLong(KeyBuilder.bindStringAndNext(_inputSize, 10, _statement, statKey, _inputSize, 11), _teamId);
					_argIndex = _inputSize + 12;
					if(orgPlayerId == null){
						_statement.bindNull(_argIndex);
					}else{
						_statement.bindString(_argIndex, orgPlayerId);
					}
					_statement.bindLong(KeyBuilder.bindStringAndNext(_inputSize, 13, _statement, statKey, _inputSize, 14), _teamId);
					_argIndex = _inputSize + 15;
					if(orgPlayerId == null){
						_statement.bindNull(_argIndex);
					}else{
						_statement.bindString(_argIndex, orgPlayerId);
					}
					_statement.bindLong(KeyBuilder.bindStringAndNext(_inputSize, 16, _statement, statKey, _inputSize, 17), _teamId);
					_argIndex = _inputSize + 18;
					if(orgPlayerId == null){
						_statement.bindNull(_argIndex);
					}else{
						_statement.bindString(_argIndex, orgPlayerId);
					}
					_statement.bindLong(KeyBuilder.bindStringAndNext(_inputSize, 19, _statement, statKey, _inputSize, 20), _teamId);
					_argIndex = _inputSize + 21;
					if(orgPlayerId == null){
						_statement.bindNull(_argIndex);
					}else{
						_statement.bindString(_argIndex, orgPlayerId);
					}
					_statement.bindLong(KeyBuilder.bindStringAndNext(_inputSize, 22, _statement, statKey, _inputSize, 23), _teamId);
					_argIndex = _inputSize + 24;
					if(orgPlayerId == null){
						_statement.bindNull(_argIndex);
					}else{
						_statement.bindString(_argIndex, orgPlayerId);
					}
					_statement.bindLong(KeyBuilder.bindStringAndNext(_inputSize, 25, _statement, statKey, _inputSize, 26), _teamId);
					_argIndex = _inputSize + 27;
					if(orgPlayerId == null){
						_statement.bindNull(_argIndex);
					}else{
						_statement.bindString(_argIndex, orgPlayerId);
					}
					_statement.bindLong(KeyBuilder.bindStringAndNext(_inputSize, 28, _statement, statKey, _inputSize, 29), _teamId);
					_argIndex = _inputSize + 30;
					if(orgPlayerId == null){
						_statement.bindNull(_argIndex);
					}else{
						_statement.bindString(_argIndex, orgPlayerId);
					}
					_statement.bindLong(KeyBuilder.bindStringAndNext(_inputSize, 31, _statement, statKey, _inputSize, 32), _teamId);
					_argIndex = _inputSize + 33;
					if(orgPlayerId == null){
						_statement.bindNull(_argIndex);
					}else{
						_statement.bindString(_argIndex, orgPlayerId);
					}
					_statement.bindLong(KeyBuilder.bindStringAndNext(_inputSize, 34, _statement, statKey, _inputSize, 35), _teamId);
					_argIndex = _inputSize + 36;
					if(orgPlayerId == null){
						_statement.bindNull(_argIndex);
					}else{
						_statement.bindString(_argIndex, orgPlayerId);
					}
					_statement.bindLong(KeyBuilder.bindStringAndNext(_inputSize, 37, _statement, statKey, _inputSize, 38), _teamId);
					_argIndex = _inputSize + 39;
					if(orgPlayerId == null){
						_statement.bindNull(_argIndex);
					}else{
						_statement.bindString(_argIndex, orgPlayerId);
					}
					_statement.bindLong(KeyBuilder.bindStringAndNext(_inputSize, 40, _statement, statKey, _inputSize, 41), _teamId);
					_argIndex = _inputSize + 42;
					if(orgPlayerId == null){
						_statement.bindNull(_argIndex);
					}else{
						_statement.bindString(_argIndex, orgPlayerId);
					}
					_statement.bindLong(KeyBuilder.bindStringAndNext(_inputSize, 43, _statement, statKey, _inputSize, 44), _teamId);
					_argIndex = _inputSize + 45;
					if(orgPlayerId == null){
						_statement.bindNull(_argIndex);
					}else{
						_statement.bindString(_argIndex, orgPlayerId);
					}
					_statement.bindLong(KeyBuilder.bindStringAndNext(_inputSize, 46, _statement, statKey, _inputSize, 47), _teamId);
					_argIndex = _inputSize + 48;
					if(orgPlayerId == null){
						_statement.bindNull(_argIndex);
					}else{
						_statement.bindString(_argIndex, orgPlayerId);
					}
					_statement.bindLong(KeyBuilder.bindStringAndNext(_inputSize, 49, _statement, statKey, _inputSize, 50), _teamId);
					_argIndex = _inputSize + 51;
					if(orgPlayerId == null){
						_statement.bindNull(_argIndex);
					}else{
						_statement.bindString(_argIndex, orgPlayerId);
					}
					_statement.bindLong(KeyBuilder.bindStringAndNext(_inputSize, 52, _statement, statKey, _inputSize, 53), _teamId);
					_argIndex = _inputSize + 54;
					if(orgPlayerId == null){
						_statement.bindNull(_argIndex);
					}else{
						_statement.bindString(_argIndex, orgPlayerId);
					}
					_statement.bindLong(KeyBuilder.bindStringAndNext(_inputSize, 55, _statement, statKey, _inputSize, 56), _teamId);
					_argIndex = _inputSize + 57;
					if(orgPlayerId == null){
						_statement.bindNull(_argIndex);
					}else{
						_statement.bindString(_argIndex, orgPlayerId);
					}
					_statement.bindLong(KeyBuilder.bindStringAndNext(_inputSize, 58, _statement, statKey, _inputSize, 59), _teamId);
					_argIndex = _inputSize + 60;
					if(orgPlayerId == null){
						_statement.bindNull(_argIndex);
					}else{
						_statement.bindString(_argIndex, orgPlayerId);
					}
					_statement.bindLong(KeyBuilder.bindStringAndNext(_inputSize, 61, _statement, statKey, _inputSize, 62), _teamId);
					_argIndex = _inputSize + 63;
					if(orgPlayerId == null){
						_statement.bindNull(_argIndex);
					}else{
						_statement.bindString(_argIndex, orgPlayerId);
					}
					_statement.bindLong(KeyBuilder.bindStringAndNext(_inputSize, 64, _statement, statKey, _inputSize, 65), _teamId);
					_argIndex = _inputSize + 66;
					if(orgPlayerId == null){
						_statement.bindNull(_argIndex);
					}else{
						_statement.bindString(_argIndex, orgPlayerId);
					}
					_statement.bindLong(KeyBuilder.bindStringAndNext(_inputSize, 67, _statement, statKey, _inputSize, 68), _teamId);
					_argIndex = _inputSize + 69;
					if(orgPlayerId == null){
						_statement.bindNull(_argIndex);
					}else{
						_statement.bindString(_argIndex, orgPlayerId);
					}
					// The last clause's number is bound at _argCount itself, the highest index,
					// which closes the sequence.
					_statement.bindLong(KeyBuilder.bindStringAndNext(_inputSize, 70, _statement, statKey, _inputSize, 71), _teamId);
					if(orgPlayerId == null){
						_statement.bindNull(_argCount);
					}else{
						_statement.bindString(_argCount, orgPlayerId);
					}
					// The database is opened before the query runs on it.
					__db.ensureOpen();
					final Cursor _cursor = __db.queryWith(_statement);
					try{
						// COUNT is an aggregate, so the query returns one row; "0" appears only if
						// the cursor is empty.
						if(_cursor.moveToFirst()){
							number = String.valueOf(_cursor.getInt(0));
						}else{
							number = "0";
						}
					}finally{
						_cursor.close();
						_statement.release();
					}
				}

				// %3s right-aligns to width 3: 7 becomes "  7", "-" becomes "  -", and 123 is
				// unchanged. The text is preceded by " (" and followed by the suffix character and
				// ")".
				views.setTextViewText(rank[i], String.format(" (%3s\u4f4d)", number));
				// Rank, label and value share the team color with the text alpha, so the three
				// views of a slot match.
				views.setTextColor(rank[i], parseColorWithAlpha(textAlpha, teamcol));
				views.setFloat(rank[i], "setTextSize", size + 12);

			}

		} else if(widgetType == 82){
			// Same steps as the batting branch, but with pitcher.db, the pitchers table and
			// pitching keys.
			PitcherStore pitcherDao = ((PitcherDatabase) DatabaseBuilder.create(context, PitcherDatabase.class, "pitcher.db")
					.build()).getPitcherDao();

			// A missing row skips the loop, as in the batting branch, and no stat views are set.
			PitchingStats pitcher = pitcherDao.findPitcher(orgTeamId, orgPlayerId);
			for(int i = 0; pitcher != null && i < 3; i++){

				//まずチームカラーを取得
				String teamcol = checkTeamColor(orgTeamId, textColor);

				// Same last-match-wins scan; an unknown key leaves the label null.
				String statname = null;
				for(int j = 0; j < statusNames.length && j < statusTags.length; j++){
					if(statKeys[i].equals(statusTags[j])){
						statname = statusNames[j];
					}
				}

				views.setTextViewText(statNameIds[i], statname);
				views.setTextColor(statNameIds[i], parseColorWithAlpha(textAlpha, teamcol));
				views.setFloat(statNameIds[i], "setTextSize", size + 12);
				views.setTextViewText(statValueIds[i], pitcher.getStat(statKeys[i]));
				views.setTextColor(statValueIds[i], parseColorWithAlpha(textAlpha, teamcol));
				views.setFloat(statValueIds[i], "setTextSize", size + 12);

				String statKey = statKeys[i];
				String number;
				//まずその選手のスタッツを取得する
				PitchingStats playerStats = pitcherDao.findPitcher(orgTeamId, orgPlayerId);
				// The pitching gate compares innings against teamGames; for the rate stats
				// listed, failing it shows "-" instead of running the rank query.
				boolean isOver = playerStats.teamGames > 0 && playerStats.inningsPitched >= playerStats.teamGames;
				// Gated keys are era, wpct, kp9, hp9, kpbb and whip. The player needs innings at
				// least equal to teamGames: with teamGames 100, 99 innings gives "-". Counting
				// stats always run the query.
				if(
						(statKey.equals("era") || statKey.equals("wpct") ||
								statKey.equals("kp9") || statKey.equals("hp9") ||
								statKey.equals("kpbb") || statKey.equals("whip"))
						&& !isOver
				){
					number = "-";
				}else{
					// リーグ内での順位を数える
					int league = 0;
					// Same league split as the batting branch: teams 1 to 6 use league 20, 7 to 12
					// league 21, and others 0.
					switch(orgTeamId){
					case 1: case 2: case 3: case 4: case 5: case 6: league = 20; break;
					case 7: case 8: case 9: case 10: case 11: case 12: league = 21; break;
					default: league = 0; break;
					}
					List<Integer> rInt = RankUtils.getTeamIds(league);

					DatabaseBase _db = (PitcherDatabase_Impl) pitcherDao.database;
					// Same COUNT(*) + 1 shape over the pitchers table, counted across the teams in
					// the IN list.
					StringBuilder _stringBuilder = AppUtils.newSqlBuilder("SELECT COUNT(*) + 1 FROM pitchers WHERE team IN (");
					final int _inputSize = rInt == null ? 1 : rInt.size();
					ResourcesFontCallback.appendPlaceholders(_inputSize, _stringBuilder);
					_stringBuilder.append(") AND CASE WHEN ");
					_stringBuilder.append("?");
					// For era, hp9 and whip a lower value is better, so "<" counts the pitchers
					// with lower values. With a 2.50 ERA and three qualified pitchers lower, the
					// rank is 4. The other clauses use ">".
					_stringBuilder.append(" = 'era' THEN era >= 0 AND (teamg > 0 AND ip >= teamg) AND era < (SELECT era FROM pitchers WHERE team = ");
					_stringBuilder.append("?");
					_stringBuilder.append(" AND `no` = ");
					_stringBuilder.append("?");
					_stringBuilder.append(")");
					_stringBuilder.append("WHEN ");
					_stringBuilder.append("?");
					_stringBuilder.append(" = 'g' THEN g >= 0 AND g > (SELECT g FROM pitchers WHERE team = ");
					_stringBuilder.append("?");
					_stringBuilder.append(" AND `no` = ");
					_stringBuilder.append("?");
					_stringBuilder.append(")");
					_stringBuilder.append("WHEN ");
					_stringBuilder.append("?");
					_stringBuilder.append(" = 'gs' THEN gs >= 0 AND gs > (SELECT gs FROM pitchers WHERE team = ");
					_stringBuilder.append("?");
					_stringBuilder.append(" AND `no` = ");
					_stringBuilder.append("?");
					_stringBuilder.append(")");
					_stringBuilder.append("WHEN ");
					_stringBuilder.append("?");
					_stringBuilder.append(" = 'cg' THEN cg >= 0 AND cg > (SELECT cg FROM pitchers WHERE team = ");
					_stringBuilder.append("?");
					_stringBuilder.append(" AND `no` = ");
					_stringBuilder.append("?");
					_stringBuilder.append(")");
					_stringBuilder.append("WHEN ");
					_stringBuilder.append("?");
					_stringBuilder.append(" = 'sho' THEN sho >= 0 AND sho > (SELECT sho FROM pitchers WHERE team = ");
					_stringBuilder.append("?");
					_stringBuilder.append(" AND `no` = ");
					_stringBuilder.append("?");
					_stringBuilder.append(")");
					_stringBuilder.append("WHEN ");
					_stringBuilder.append("?");
					_stringBuilder.append(" = 'qs' THEN qs >= 0 AND qs > (SELECT qs FROM pitchers WHERE team = ");
					_stringBuilder.append("?");
					_stringBuilder.append(" AND `no` = ");
					_stringBuilder.append("?");
					_stringBuilder.append(")");
					_stringBuilder.append("WHEN ");
					_stringBuilder.append("?");
					_stringBuilder.append(" = 'w' THEN w >= 0 AND w > (SELECT w FROM pitchers WHERE team = ");
					_stringBuilder.append("?");
					_stringBuilder.append(" AND `no` = ");
					_stringBuilder.append("?");
					_stringBuilder.append(")");
					_stringBuilder.append("WHEN ");
					_stringBuilder.append("?");
					_stringBuilder.append(" = 'l' THEN l >= 0 AND l > (SELECT l FROM pitchers WHERE team = ");
					_stringBuilder.append("?");
					_stringBuilder.append(" AND `no` = ");
					_stringBuilder.append("?");
					_stringBuilder.append(")");
					_stringBuilder.append("WHEN ");
					_stringBuilder.append("?");
					_stringBuilder.append(" = 'hld' THEN hld >= 0 AND hld > (SELECT hld FROM pitchers WHERE team = ");
					_stringBuilder.append("?");
					_stringBuilder.append(" AND `no` = ");
					_stringBuilder.append("?");
					_stringBuilder.append(")");
					_stringBuilder.append("WHEN ");
					_stringBuilder.append("?");
					_stringBuilder.append(" = 'hp' THEN hp >= 0 AND hp > (SELECT hp FROM pitchers WHERE team = ");
					_stringBuilder.append("?");
					_stringBuilder.append(" AND `no` = ");
					_stringBuilder.append("?");
					_stringBuilder.append(")");
					_stringBuilder.append("WHEN ");
					_stringBuilder.append("?");
					_stringBuilder.append(" = 'sv' THEN sv >= 0 AND sv > (SELECT sv FROM pitchers WHERE team = ");
					_stringBuilder.append("?");
					_stringBuilder.append(" AND `no` = ");
					_stringBuilder.append("?");
					_stringBuilder.append(")");
					_stringBuilder.append("WHEN ");
					_stringBuilder.append("?");
					// wpct is a rate stat ranked higher-is-better, so it pairs ">" with the
					// innings qualifier.
					_stringBuilder.append(" = 'wpct' THEN wpct >= 0 AND (teamg > 0 AND ip >= teamg) AND wpct > (SELECT wpct FROM pitchers WHERE team = ");
					_stringBuilder.append("?");
					_stringBuilder.append(" AND `no` = ");
					_stringBuilder.append("?");
					_stringBuilder.append(")");
					_stringBuilder.append("WHEN ");
					_stringBuilder.append("?");
					_stringBuilder.append(" = 'ip' THEN ip >= 0 AND ip > (SELECT ip FROM pitchers WHERE team = ");
					_stringBuilder.append("?");
					_stringBuilder.append(" AND `no` = ");
					_stringBuilder.append("?");
					_stringBuilder.append(")");
					_stringBuilder.append("WHEN ");
					_stringBuilder.append("?");
					_stringBuilder.append(" = 'h' THEN h >= 0 AND h > (SELECT h FROM pitchers WHERE team = ");
					_stringBuilder.append("?");
					_stringBuilder.append(" AND `no` = ");
					_stringBuilder.append("?");
					_stringBuilder.append(")");
					_stringBuilder.append("WHEN ");
					_stringBuilder.append("?");
					_stringBuilder.append(" = 'hr' THEN hr >= 0 AND hr > (SELECT hr FROM pitchers WHERE team = ");
					_stringBuilder.append("?");
					_stringBuilder.append(" AND `no` = ");
					_stringBuilder.append("?");
					_stringBuilder.append(")");
					_stringBuilder.append("WHEN ");
					_stringBuilder.append("?");
					_stringBuilder.append(" = 'so' THEN so >= 0 AND so > (SELECT so FROM pitchers WHERE team = ");
					_stringBuilder.append("?");
					_stringBuilder.append(" AND `no` = ");
					_stringBuilder.append("?");
					_stringBuilder.append(")");
					_stringBuilder.append("WHEN ");
					_stringBuilder.append("?");
					_stringBuilder.append(" = 'kp9' THEN kp9 >= 0 AND (teamg > 0 AND ip >= teamg) AND kp9 > (SELECT kp9 FROM pitchers WHERE team = ");
					_stringBuilder.append("?");
					_stringBuilder.append(" AND `no` = ");
					_stringBuilder.append("?");
					_stringBuilder.append(")");
					_stringBuilder.append("WHEN ");
					_stringBuilder.append("?");
					_stringBuilder.append(" = 'bb' THEN bb >= 0 AND bb > (SELECT bb FROM pitchers WHERE team = ");
					_stringBuilder.append("?");
					_stringBuilder.append(" AND `no` = ");
					_stringBuilder.append("?");
					_stringBuilder.append(")");
					_stringBuilder.append("WHEN ");
					_stringBuilder.append("?");
					_stringBuilder.append(" = 'hbp' THEN hbp >= 0 AND hbp > (SELECT hbp FROM pitchers WHERE team = ");
					_stringBuilder.append("?");
					_stringBuilder.append(" AND `no` = ");
					_stringBuilder.append("?");
					_stringBuilder.append(")");
					_stringBuilder.append("WHEN ");
					_stringBuilder.append("?");
					_stringBuilder.append(" = 'wp' THEN wp >= 0 AND wp > (SELECT wp FROM pitchers WHERE team = ");
					_stringBuilder.append("?");
					_stringBuilder.append(" AND `no` = ");
					_stringBuilder.append("?");
					_stringBuilder.append(")");
					_stringBuilder.append("WHEN ");
					_stringBuilder.append("?");
					_stringBuilder.append(" = 'bk' THEN bk >= 0 AND bk > (SELECT bk FROM pitchers WHERE team = ");
					_stringBuilder.append("?");
					_stringBuilder.append(" AND `no` = ");
					_stringBuilder.append("?");
					_stringBuilder.append(")");
					_stringBuilder.append("WHEN ");
					_stringBuilder.append("?");
					_stringBuilder.append(" = 'r' THEN r >= 0 AND r > (SELECT r FROM pitchers WHERE team = ");
					_stringBuilder.append("?");
					_stringBuilder.append(" AND `no` = ");
					_stringBuilder.append("?");
					_stringBuilder.append(")");
					_stringBuilder.append("WHEN ");
					_stringBuilder.append("?");
					_stringBuilder.append(" = 'er' THEN er >= 0 AND er > (SELECT er FROM pitchers WHERE team = ");
					_stringBuilder.append("?");
					_stringBuilder.append(" AND `no` = ");
					_stringBuilder.append("?");
					_stringBuilder.append(")");
					_stringBuilder.append("WHEN ");
					_stringBuilder.append("?");
					_stringBuilder.append(" = 'hp9' THEN hp9 >= 0 AND (teamg > 0 AND ip >= teamg) AND hp9 < (SELECT hp9 FROM pitchers WHERE team = ");
					_stringBuilder.append("?");
					_stringBuilder.append(" AND `no` = ");
					_stringBuilder.append("?");
					_stringBuilder.append(")");
					_stringBuilder.append("WHEN ");
					_stringBuilder.append("?");
					_stringBuilder.append(" = 'kpbb' THEN kpbb >= 0 AND (teamg > 0 AND ip >= teamg) AND kpbb > (SELECT kpbb FROM pitchers WHERE team = ");
					_stringBuilder.append("?");
					_stringBuilder.append(" AND `no` = ");
					_stringBuilder.append("?");
					_stringBuilder.append(")");
					_stringBuilder.append("WHEN ");
					_stringBuilder.append("?");
					// The last clause (whip) is left open, and finishQuery adds its final
					// placeholder and ")ELSE 0 END".
					_stringBuilder.append(" = 'whip' THEN whip >= 0 AND (teamg > 0 AND ip >= teamg) AND whip < (SELECT whip FROM pitchers WHERE team = ");
					_stringBuilder.append("?");
					_stringBuilder.append(" AND `no` = ");
					final String _sql = QueryUtils.finishQuery(_stringBuilder, "?", ")ELSE 0 END");
					// 78 = 26 clauses × 3 placeholders; this must stay in step with the WHEN list
					// and the bind sequence.
					final int _argCount = _inputSize + 78;
					final SqlQuery _statement = SqlQuery.create(_argCount, _sql);
					if(rInt == null){
						_statement.bindNull(1);
					}else{
						int _itemIndex = 1;
						for(Integer _item : rInt){
							if(_item == null){
								_statement.bindNull(_itemIndex);
							}else{
								_statement.bindLong(_itemIndex, _item.intValue());
							}
							_itemIndex ++;
						}
					}
					// Same layout as the batting bind sequence, with k running 0 to 25, so the
					// last number lands at n + 78.
					int _argIndex = KeyBuilder.bindStringAndNext(_inputSize, 1, _statement, statKey, _inputSize, 2);
					long _teamId = orgTeamId;
					_statement.bindLong(_argIndex, _teamId);
					_argIndex = _inputSize + 3;
					if(orgPlayerId == null){
						_statement.bindNull(_argIndex);
					}else{
						_statement.bindString(_argIndex, orgPlayerId);
					}
					_statement.bindLong(KeyBuilder.bindStringAndNext(_inputSize, 4, _statement, statKey, _inputSize, 5), _teamId);
					_argIndex = _inputSize + 6;
					if(orgPlayerId == null){
						_statement.bindNull(_argIndex);
					}else{
						_statement.bindString(_argIndex, orgPlayerId);
					}
					_statement.bindLong(KeyBuilder.bindStringAndNext(_inputSize, 7, _statement, statKey, _inputSize, 8), _teamId);
					_argIndex = _inputSize + 9;
					if(orgPlayerId == null){
						_statement.bindNull(_argIndex);
					}else{
						_statement.bindString(_argIndex, orgPlayerId);
					}
					_statement.bindLong(KeyBuilder.bindStringAndNext(_inputSize, 10, _statement, statKey, _inputSize, 11), _teamId);
					_argIndex = _inputSize + 12;
					if(orgPlayerId == null){
						_statement.bindNull(_argIndex);
					}else{
						_statement.bindString(_argIndex, orgPlayerId);
					}
					_statement.bindLong(KeyBuilder.bindStringAndNext(_inputSize, 13, _statement, statKey, _inputSize, 14), _teamId);
					_argIndex = _inputSize + 15;
					if(orgPlayerId == null){
						_statement.bindNull(_argIndex);
					}else{
						_statement.bindString(_argIndex, orgPlayerId);
					}
					_statement.bindLong(KeyBuilder.bindStringAndNext(_inputSize, 16, _statement, statKey, _inputSize, 17), _teamId);
					_argIndex = _inputSize + 18;
					if(orgPlayerId == null){
						_statement.bindNull(_argIndex);
					}else{
						_statement.bindString(_argIndex, orgPlayerId);
					}
					_statement.bindLong(KeyBuilder.bindStringAndNext(_inputSize, 19, _statement, statKey, _inputSize, 20), _teamId);
					_argIndex = _inputSize + 21;
					if(orgPlayerId == null){
						_statement.bindNull(_argIndex);
					}else{
						_statement.bindString(_argIndex, orgPlayerId);
					}
					_statement.bindLong(KeyBuilder.bindStringAndNext(_inputSize, 22, _statement, statKey, _inputSize, 23), _teamId);
					_argIndex = _inputSize + 24;
					if(orgPlayerId == null){
						_statement.bindNull(_argIndex);
					}else{
						_statement.bindString(_argIndex, orgPlayerId);
					}
					_statement.bindLong(KeyBuilder.bindStringAndNext(_inputSize, 25, _statement, statKey, _inputSize, 26), _teamId);
					_argIndex = _inputSize + 27;
					if(orgPlayerId == null){
						_statement.bindNull(_argIndex);
					}else{
						_statement.bindString(_argIndex, orgPlayerId);
					}
					_statement.bindLong(KeyBuilder.bindStringAndNext(_inputSize, 28, _statement, statKey, _inputSize, 29), _teamId);
					_argIndex = _inputSize + 30;
					if(orgPlayerId == null){
						_statement.bindNull(_argIndex);
					}else{
						_statement.bindString(_argIndex, orgPlayerId);
					}
					_statement.bindLong(KeyBuilder.bindStringAndNext(_inputSize, 31, _statement, statKey, _inputSize, 32), _teamId);
					_argIndex = _inputSize + 33;
					if(orgPlayerId == null){
						_statement.bindNull(_argIndex);
					}else{
						_statement.bindString(_argIndex, orgPlayerId);
					}
					_statement.bindLong(KeyBuilder.bindStringAndNext(_inputSize, 34, _statement, statKey, _inputSize, 35), _teamId);
					_argIndex = _inputSize + 36;
					if(orgPlayerId == null){
						_statement.bindNull(_argIndex);
					}else{
						_statement.bindString(_argIndex, orgPlayerId);
					}
					_statement.bindLong(KeyBuilder.bindStringAndNext(_inputSize, 37, _statement, statKey, _inputSize, 38), _teamId);
					_argIndex = _inputSize + 39;
					if(orgPlayerId == null){
						_statement.bindNull(_argIndex);
					}else{
						_statement.bindString(_argIndex, orgPlayerId);
					}
					_statement.bindLong(KeyBuilder.bindStringAndNext(_inputSize, 40, _statement, statKey, _inputSize, 41), _teamId);
					_argIndex = _inputSize + 42;
					if(orgPlayerId == null){
						_statement.bindNull(_argIndex);
					}else{
						_statement.bindString(_argIndex, orgPlayerId);
					}
					_statement.bindLong(KeyBuilder.bindStringAndNext(_inputSize, 43, _statement, statKey, _inputSize, 44), _teamId);
					_argIndex = _inputSize + 45;
					if(orgPlayerId == null){
						_statement.bindNull(_argIndex);
					}else{
						_statement.bindString(_argIndex, orgPlayerId);
					}
					_statement.bindLong(KeyBuilder.bindStringAndNext(_inputSize, 46, _statement, statKey, _inputSize, 47), _teamId);
					_argIndex = _inputSize + 48;
					if(orgPlayerId == null){
						_statement.bindNull(_argIndex);
					}else{
						_statement.bindString(_argIndex, orgPlayerId);
					}
					_statement.bindLong(KeyBuilder.bindStringAndNext(_inputSize, 49, _statement, statKey, _inputSize, 50), _teamId);
					_argIndex = _inputSize + 51;
					if(orgPlayerId == null){
						_statement.bindNull(_argIndex);
					}else{
						_statement.bindString(_argIndex, orgPlayerId);
					}
					_statement.bindLong(KeyBuilder.bindStringAndNext(_inputSize, 52, _statement, statKey, _inputSize, 53), _teamId);
					_argIndex = _inputSize + 54;
					if(orgPlayerId == null){
						_statement.bindNull(_argIndex);
					}else{
						_statement.bindString(_argIndex, orgPlayerId);
					}
					_statement.bindLong(KeyBuilder.bindStringAndNext(_inputSize, 55, _statement, statKey, _inputSize, 56), _teamId);
					_argIndex = _inputSize + 57;
					if(orgPlayerId == null){
						_statement.bindNull(_argIndex);
					}else{
						_statement.bindString(_argIndex, orgPlayerId);
					}
					_statement.bindLong(KeyBuilder.bindStringAndNext(_inputSize, 58, _statement, statKey, _inputSize, 59), _teamId);
					_argIndex = _inputSize + 60;
					if(orgPlayerId == null){
						_statement.bindNull(_argIndex);
					}else{
						_statement.bindString(_argIndex, orgPlayerId);
					}
					_statement.bindLong(KeyBuilder.bindStringAndNext(_inputSize, 61, _statement, statKey, _inputSize, 62), _teamId);
					_argIndex = _inputSize + 63;
					if(orgPlayerId == null){
						_statement.bindNull(_argIndex);
					}else{
						_statement.bindString(_argIndex, orgPlayerId);
					}
					_statement.bindLong(KeyBuilder.bindStringAndNext(_inputSize, 64, _statement, statKey, _inputSize, 65), _teamId);
					_argIndex = _inputSize + 66;
					if(orgPlayerId == null){
						_statement.bindNull(_argIndex);
					}else{
						_statement.bindString(_argIndex, orgPlayerId);
					}
					_statement.bindLong(KeyBuilder.bindStringAndNext(_inputSize, 67, _statement, statKey, _inputSize, 68), _teamId);
					_argIndex = _inputSize + 69;
					if(orgPlayerId == null){
						_statement.bindNull(_argIndex);
					}else{
						_statement.bindString(_argIndex, orgPlayerId);
					}
					_statement.bindLong(KeyBuilder.bindStringAndNext(_inputSize, 70, _statement, statKey, _inputSize, 71), _teamId);
					_argIndex = _inputSize + 72;
					if(orgPlayerId == null){
						_statement.bindNull(_argIndex);
					}else{
						_statement.bindString(_argIndex, orgPlayerId);
					}
					_statement.bindLong(KeyBuilder.bindStringAndNext(_inputSize, 73, _statement, statKey, _inputSize, 74), _teamId);
					_argIndex = _inputSize + 75;
					if(orgPlayerId == null){
						_statement.bindNull(_argIndex);
					}else{
						_statement.bindString(_argIndex, orgPlayerId);
					}
					// The last team id goes to n + 77, and the last number is bound at _argCount.
					_statement.bindLong(KeyBuilder.bindStringAndNext(_inputSize, 76, _statement, statKey, _inputSize, 77), _teamId);
					if(orgPlayerId == null){
						_statement.bindNull(_argCount);
					}else{
						_statement.bindString(_argCount, orgPlayerId);
					}
					// Same open-then-query order as the batting branch; the finally block below
					// frees both resources.
					_db.ensureOpen();
					final Cursor _cursor = _db.queryWith(_statement);
					try{
						if(_cursor.moveToFirst()){
							number = String.valueOf(_cursor.getInt(0));
						}else{
							number = "0";
						}
					}finally{
						_cursor.close();
						_statement.release();
					}
				}

				// Same padded format as the batting branch, so "-" and a count share one width.
				views.setTextViewText(rank[i], String.format(" (%3s\u4f4d)", number));
				views.setTextColor(rank[i], parseColorWithAlpha(textAlpha, teamcol));
				views.setFloat(rank[i], "setTextSize", size + 12);
			}

		}

		// Only mode 3 on SDK 9 or later hides the progress view; other modes leave its visibility
		// as the layout or an earlier call set it.
		if(this.mode == 3 && NumberUtils.parseSdk(Build.VERSION.SDK) >= 9){
			views.setViewVisibility(R.id.widget_progress, View.INVISIBLE);
		}

		// Explicit broadcast to MyAppWidgetProvider carrying this widget's id and the ACTION_FORCE
		// action, so a tap can request a refresh of this one widget.
		Intent updateIntent = new Intent(context, MyAppWidgetProvider.class);
		updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
		updateIntent.setAction("jp.cynezo.npbdata.ACTION_FORCE");
		// PendingIntents with the same request code and an equal intent (Intent.filterEquals
		// ignores extras) are shared, so the widgetId request code keeps each widget's id extra
		// separate. FLAG_UPDATE_CURRENT replaces the extras of a matching one, and FLAG_IMMUTABLE
		// stops the receiver from changing it.
		PendingIntent updatePending = PendingIntent.getBroadcast(context, widgetId, updateIntent,
				PendingIntent.FLAG_IMMUTABLE
						| PendingIntent.FLAG_UPDATE_CURRENT);
		// Both info views send the same refresh broadcast.
		views.setOnClickPendingIntent(R.id.WxInf, updatePending);
		views.setOnClickPendingIntent(R.id.WxImf, updatePending);
		// Tapping the base opens the BaseballBulletinWidget activity, again with widgetId as the
		// request code.
		Intent homeIntent = new Intent(context, BaseballBulletinWidget.class);
		PendingIntent homePending = PendingIntent.getActivity(context, widgetId, homeIntent,
				PendingIntent.FLAG_IMMUTABLE
						| PendingIntent.FLAG_UPDATE_CURRENT);
		views.setOnClickPendingIntent(R.id.WxBase, homePending);
		// Sends every action recorded on views, including any recorded by earlier calls on this
		// instance, to this widget id.
		AppWidgetManager.getInstance(context).updateAppWidget(widgetId, views);
	}

	/**
	 * isG picks a three-hour interval over a thirty-minute one in modes 2 and 3, and it is logged
	 * as HtmlOk. The result is stored under NextUpTime_ and passed to MyAppWidgetProvider.
	 */
	public final void scheduleNextUpdate(boolean isG){

		// Starts as the current time; modes 2 and 3 move it forward, and other modes replace it
		// with the stored value.
		Date date1 = new Date();

		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"));

		// Other modes reload the stored time. A missing key gives 0, the epoch, which the lower
		// clamp then moves forward.
		if(mode != 3 && mode != 2){
			date1 = new Date(prefs.getLong(context, KeyBuilder.buildKey(widgetId, "NextUpTime_"), 0L));
		}else{
			cal.setTime(new Date());
			if(isG){
				// Three hours is 10,800,000 ms and thirty minutes 1,800,000 ms; both fall inside
				// the clamp window below.
				AppUtils.addMillis(1000L * 60 * 60 * 3, date1);
			}else{
				AppUtils.addMillis(1000L * 60 * 30, date1);
			}
		}

		// Clamp the next update time: addMillis sets anything earlier than ten minutes from now to
		// now plus ten minutes, and anything more than a day ahead to now plus a day.
		if(date1.getTime() < System.currentTimeMillis() + 1000L * 60 * 10){
			// Worked cases: a stored 0 is below now + 600,000 ms and lands here. A 1,800,000 ms
			// interval falls between the bounds and is kept.
			AppUtils.addMillis(1000L * 60 * 10, date1);
		}else if(date1.getTime() > System.currentTimeMillis() + 60L * 60 * 24 * 1000){
			// 86,400,000 ms is one day; a stored time two days ahead takes this branch.
			AppUtils.addMillis(1000L * 60 * 60 * 24, date1);
		}
		// Logs only in modes 2 and 3; "Bat" or "Pit" follows the widget type, and other types log
		// nothing.
		if(mode == 3 || mode == 2){
			String modeS;
			if(mode == 3){
				modeS = "Force";
			}else if(mode == 2){
				modeS = "Normal";
			}else{
				modeS = "";
			}
			if(widgetType == 81){
				// %tF and %tT each take their own argument, so date1 is passed twice; the result
				// is year-month-day then 24-hour time in the JVM's default zone.
				AppLog.debug(String.format("Next : %tF %tT (%s/HtmlOk:%s/Bat)", date1, date1, modeS, isG));
			}else if(widgetType == 82){
				AppLog.debug(String.format("Next : %tF %tT (%s/HtmlOk:%s/Pit)", date1, date1, modeS, isG));
			}
		}
		// The value is written back to the key that other modes read, so a later call in those
		// modes starts from this clamped time.
		long time = date1.getTime();
		prefs.putLong(context, KeyBuilder.buildKey(widgetId, "NextUpTime_"), time);

		// The absolute time in epoch milliseconds goes to MyAppWidgetProvider.scheduleUpdate after
		// it has been stored.
		MyAppWidgetProvider.scheduleUpdate(context, time);
	}
}
