/*
 * Builds the views for one home-screen widget that shows a top-three player ranking, and sets when
 * that widget next refreshes. The constructor reads the widget type from per-widget user settings
 * and makes the layout. updateWidget reads colour, size and filter settings keyed by the widget
 * id, then queries the batter or pitcher database for type 71 or 72. It fills three rows, wires
 * the tap intents and hands the views to AppWidgetManager. scheduleNextUpdate works out the next
 * alarm time from the update mode, clamps it, saves it under NextUpTime_ plus the id and passes it
 * to MyAppWidgetProvider.
 */
package jp.cynezo.npbdata.player;

import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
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

import unnamed.BattingStats;
import unnamed.DatabaseBuilder;
import unnamed.DebugLog;
import unnamed.NumberParser;
import unnamed.PitchingStats;
import unnamed.PrefStore;
import unnamed.PrefHelper;
import unnamed.KeyBuilder;
import unnamed.TeamInfo;
import unnamed.DateTimeUtils;

/**
 * All fields are final and set in the constructor, so an instance is tied to one widget id and one
 * update mode.
 */
public class PlayerRank extends Activity {
	public final Context context;
	public final int widgetId;
	public final int updateMode;

	public final PrefStore userPrefs;
	public final PrefStore permanentPrefs;
	public final int widgetType;

	public final RemoteViews remoteViews;

	/**
	 * widgetType is read once here, from WidgetType_ plus the widget id, with 0 as the default;
	 * both later methods branch on it.
	 */
	public PlayerRank(Context context, int widgetId, int updateMode) {
		super();

		this.context = context;
		this.widgetId = widgetId;
		this.updateMode = updateMode;

		userPrefs = new PrefStore("UserPref");
		permanentPrefs = new PrefStore("PermanentPref");
		widgetType = PrefHelper.readInt("WidgetType_", this.widgetId, userPrefs, this.context, 0);

		remoteViews = new RemoteViews(this.context.getPackageName(), R.layout.playerrankwidget);
	}

	/**
	 * Prefixes a two-digit hex alpha to an RGB string to form #AARRGGBB. For example,
	 * applyAlpha(128, "#FF9999") strips the hash, formats "#80FF9999" and parses it. bgAlpha must
	 * be 0 to 255 so that %02x gives exactly two digits, and rgb must be six hex digits with no
	 * alpha of its own.
	 */
	public static int applyAlpha(int bgAlpha, String rgb) {
		rgb = rgb.replace("#", "");
		return Color.parseColor(String.format("#%02x%s", bgAlpha, rgb));
	}

	/**
	 * Each team id from 1 to 12 has its own per-widget colour key; for example, id 3 reads
	 * TeamColorG_ plus the widget id. Any other id returns defaultColor without reading a setting.
	 */
	public final String getTeamColor(final int team_id, final String defaultColor) {
		switch (team_id) {
			case 1: // Dragons
				return PrefHelper.readString("TeamColorD_", widgetId, userPrefs, context, defaultColor);
			case 2: // Swallows
				return PrefHelper.readString("TeamColorS_", widgetId, userPrefs, context, defaultColor);
			case 3: // Giants
				return PrefHelper.readString("TeamColorG_", widgetId, userPrefs, context, defaultColor);
			case 4: // Tigers
				return PrefHelper.readString("TeamColorT_", widgetId, userPrefs, context, defaultColor);
			case 5: // Carp
				return PrefHelper.readString("TeamColorC_", widgetId, userPrefs, context, defaultColor);
			case 6: // Baystars
				return PrefHelper.readString("TeamColorYB_", widgetId, userPrefs, context, defaultColor);
			case 7: // Hawks
				return PrefHelper.readString("TeamColorH_", widgetId, userPrefs, context, defaultColor);
			case 8: // Fighters
				return PrefHelper.readString("TeamColorF_", widgetId, userPrefs, context, defaultColor);
			case 9: // Lions
				return PrefHelper.readString("TeamColorL_", widgetId, userPrefs, context, defaultColor);
			case 10: // Buffaloes
				return PrefHelper.readString("TeamColorBS_", widgetId, userPrefs, context, defaultColor);
			case 11: // Eagles
				return PrefHelper.readString("TeamColorE_", widgetId, userPrefs, context, defaultColor);
			case 12: // Marines
				return PrefHelper.readString("TeamColorM_", widgetId, userPrefs, context, defaultColor);
			default:
				return defaultColor;
		}
	}

	/**
	 * Rebuilds every part of the widget on each call and ends by pushing the views to the home
	 * screen; nothing shows until that last step.
	 */
	public final void updateWidget() {
		// Set WidgetBG
		String bgColor = KeyBuilder.readString(new StringBuilder("BGColor_"), widgetId, userPrefs, context, "#808080");
		// The BGClear_ value is passed unchanged to ImageView.setAlpha below, so it is expected in
		// the 0 to 255 range.
		int bgAlpha = PrefHelper.readInt("BGClear_", widgetId, userPrefs, context, 0);
		// The SDK string is parsed to an int. On level 8 and above, the background is tinted with
		// BGColor_ and given the stored alpha. Older levels get a fixed drawable with no tint or
		// alpha.
		if (NumberParser.toInt(Build.VERSION.SDK) >= 8) {
			this.remoteViews.setImageViewResource(R.id.imageView_Bg, R.drawable.widgetbg_8);
			this.remoteViews.setInt(R.id.imageView_Bg, "setColorFilter", Color.parseColor(bgColor));
			this.remoteViews.setInt(R.id.imageView_Bg, "setAlpha", bgAlpha);
		} else {
			this.remoteViews.setImageViewResource(R.id.imageView_Bg, R.drawable.widgetbg_7);
		}

		// Set ForceUpdateButton ANd TextColor
		final String textColorS = PrefHelper.readString("TextColor_", widgetId, userPrefs, context, "#FFFFFF");
		final int textSize = PrefHelper.readInt("TextSize_", widgetId, userPrefs, context, 0);
		final int textAlpha = PrefHelper.readInt("TextClear_", widgetId, userPrefs, context, 0);
		// Text colour combines TextColor_ with TextClear_ as its alpha byte, via applyAlpha.
		final int textColor = applyAlpha(textAlpha, textColorS);

		// SetData
		int team_id = PrefHelper.readInt("PlayerRankTeam_", widgetId, userPrefs, context, 22);
		// The stored stat key, "avg" by default, is used three times: to find the title label, as
		// the sort column in the query, and to pick each row's value.
		String stats = PrefHelper.readString("PlayerRankStats_", widgetId, userPrefs, context, "avg");

		// Widget type 71: batter ranking, 72: pitcher ranking
		String[] sts_order = null;
		String[] sts_sql = null;
		if (widgetType == 71) {
			sts_order = context.getResources().getStringArray(R.array.batter_orders);
			sts_sql = context.getResources().getStringArray(R.array.batter_stats);
		} else if (widgetType == 72) {
			sts_order = context.getResources().getStringArray(R.array.pitcher_orders);
			sts_sql = context.getResources().getStringArray(R.array.pitcher_stats);
		}

		String team_str = TeamInfo.teamName(context, team_id);
		String stats_str = null;
		// Pairs the two resource arrays by index: stats_str becomes the label at the index where
		// sts_sql equals the stored key. If several entries match, the last one wins. If none
		// match, stats_str stays null and the title shows "null".
		for (int i = 0; i < sts_order.length && i < sts_sql.length; i++) {
			if (stats.equals(sts_sql[i]))
				stats_str = sts_order[i];
		}

		String resText = team_str + "\u30fb" + stats_str;

		// The timestamp comes from PermanentPref and depends on the widget type. A missing value,
		// or an unknown type, gives 0, which the calendar shows as the epoch in the device's
		// default zone.
		final Calendar calendar = Calendar.getInstance();
		if (widgetType == 71)
			calendar.setTimeInMillis(permanentPrefs.getLong(context, "UptimeBatterServerData", 0L));
		else if (widgetType == 72)
			calendar.setTimeInMillis(permanentPrefs.getLong(context, "UptimePitcherServerData", 0L));
		else
			calendar.setTimeInMillis(0);

		// Calendar.MONTH is zero-based, hence the +1; a time on the fifth day of the fourth month
		// gives "4/5".
		String UpdateDate = (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.DATE);
		String setDate = "";
		int setDateColor = textColor;
		// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). Only those two days get a tinted
		// colour, and both keep the user's text alpha.
		int setday = calendar.get(Calendar.DAY_OF_WEEK);
		switch (setday) {
			case 1: // Sunday
				setDate = "(" + context.getString(R.string.week3) + ")";
				setDateColor = applyAlpha(textAlpha, "FF9999");
				break;
			case 7: // Satuday
				setDate = "(" + context.getString(R.string.week7) + ")";
				setDateColor = applyAlpha(textAlpha, "9999FF");
				break;
			case 2:
				setDate = "(" + context.getString(R.string.week1) + ")";
				break;
			case 3:
				setDate = "(" + context.getString(R.string.week2) + ")";
				break;
			case 4:
				setDate = "(" + context.getString(R.string.week4) + ")";
				break;
			case 5:
				setDate = "(" + context.getString(R.string.week5) + ")";
				break;
			case 6:
				setDate = "(" + context.getString(R.string.week6) + ")";
				break;
		}

		String UpdateTime;
		// Only the hour is shown, not the minutes. At 15:40, the 24-hour branch gives "15" plus
		// the time suffix, while the 12-hour branch uses HOUR (0 to 11), so it gives "3" plus the
		// AM/PM label plus the suffix.
		if (DateTimeUtils.is24Hour()) {
			UpdateTime = String.format("%d%s", calendar.get(Calendar.HOUR_OF_DAY), context.getString(R.string.time));
		} else {
			UpdateTime = String.format("%d%s%s", calendar.get(Calendar.HOUR), DateTimeUtils.amPmLabel(calendar.get(Calendar.AM_PM)), context.getString(R.string.time));
		}

		// TextColor and TextSize
		this.remoteViews.setTextViewText(R.id.widget_showTitle, resText);
		this.remoteViews.setTextColor(R.id.widget_showTitle, textColor);
		// Text sizes are offsets from the stored TextSize_ value: +12 for the title and the
		// ranking rows, +10 for the date, weekday and time.
		this.remoteViews.setFloat(R.id.widget_showTitle, "setTextSize", textSize + 12);

		this.remoteViews.setTextViewText(R.id.widget_showResultDate, UpdateDate);
		this.remoteViews.setTextColor(R.id.widget_showResultDate, textColor);
		this.remoteViews.setFloat(R.id.widget_showResultDate, "setTextSize", textSize + 10);

		this.remoteViews.setTextViewText(R.id.widget_showDay, setDate);
		this.remoteViews.setTextColor(R.id.widget_showDay, setDateColor);
		this.remoteViews.setFloat(R.id.widget_showDay, "setTextSize", textSize + 10);

		this.remoteViews.setTextViewText(R.id.widget_showResultAnd, UpdateTime);
		this.remoteViews.setTextColor(R.id.widget_showResultAnd, textColor);
		this.remoteViews.setFloat(R.id.widget_showResultAnd, "setTextSize", textSize + 10);

		// Draw Top3
		final boolean isOrderUp = userPrefs.getBoolean(this.context, "PlayerRankSort_" + this.widgetId, true);
		final boolean isQuali = userPrefs.getBoolean(this.context, "PlayerRankRegulations_" + this.widgetId, true);

		// These three view-id arrays are indexed by rank 0 to 2. The loops stop at three results
		// or at the list size, so when fewer players come back, the leftover rows are not set
		// here.
		final int[] player_name_id = {R.id.widget_showName_1st, R.id.widget_showName_2nd, R.id.widget_showName_3rd};
		final int[] player_pos_id = {R.id.widget_showPos_1st, R.id.widget_showPos_2nd, R.id.widget_showPos_3rd};
		final int[] player_stats_id = {R.id.widget_showStats_1st, R.id.widget_showStats_2nd, R.id.widget_showStats_3rd};

		if (widgetType == 71) {
			// The database is built on every call from its file name. The search takes the stat
			// key, the sort flag, the team's query key and the qualification flag, and returns
			// rows already ordered for display.
			final BatterDatabase mDb = (BatterDatabase) DatabaseBuilder.create(context, BatterDatabase.class, "batter.db").build();
			final List<BattingStats> order = mDb.getBatterDao().search(stats, isOrderUp, TeamInfo.teamQueryKey(team_id), isQuali);

			for (int i = 0; i < order.size() && i < 3; i++) {
				// The colour and the name text are taken from the entry's teamNumber field, used
				// here as a team id.
				String color = getTeamColor(order.get(i).teamNumber, textColorS);
				this.remoteViews.setTextViewText(player_name_id[i], TeamInfo.teamName(context, order.get(i).teamNumber));
				this.remoteViews.setTextColor(player_name_id[i], applyAlpha(textAlpha, color));
				this.remoteViews.setFloat(player_name_id[i], "setTextSize", textSize + 12);

				// For batters, the middle column shows the player's position.
				this.remoteViews.setTextViewText(player_pos_id[i], order.get(i).position);
				this.remoteViews.setTextColor(player_pos_id[i], applyAlpha(textAlpha, color));
				this.remoteViews.setFloat(player_pos_id[i], "setTextSize", textSize + 12);

				// getStat receives the same key that chose the sort column, so the shown value
				// matches the ranking.
				this.remoteViews.setTextViewText(player_stats_id[i], order.get(i).getStat(stats));
				this.remoteViews.setTextColor(player_stats_id[i], applyAlpha(textAlpha, color));
				this.remoteViews.setFloat(player_stats_id[i], "setTextSize", textSize + 12);
			}
		} else if (widgetType == 72) {
			final PitcherDatabase mDb = (PitcherDatabase) DatabaseBuilder.create(context, PitcherDatabase.class, "pitcher.db").build();
			final List<PitchingStats> order = mDb.getPitcherDao().search(stats, isOrderUp, TeamInfo.teamQueryKey(team_id), isQuali);

			for (int i = 0; i < order.size() && i < 3; i++) {
				// Here the teamNumber field is passed as the team id for colour and name.
				String color = getTeamColor(order.get(i).teamNumber, textColorS);
				this.remoteViews.setTextViewText(player_name_id[i], TeamInfo.teamName(context, order.get(i).teamNumber));
				this.remoteViews.setTextColor(player_name_id[i], applyAlpha(textAlpha, color));
				this.remoteViews.setFloat(player_name_id[i], "setTextSize", textSize + 12);

				// For pitchers, the middle column shows the entry's team field instead of a
				// position.
				this.remoteViews.setTextViewText(player_pos_id[i], order.get(i).team);
				this.remoteViews.setTextColor(player_pos_id[i], applyAlpha(textAlpha, color));
				this.remoteViews.setFloat(player_pos_id[i], "setTextSize", textSize + 12);

				this.remoteViews.setTextViewText(player_stats_id[i], order.get(i).getStat(stats));
				this.remoteViews.setTextColor(player_stats_id[i], applyAlpha(textAlpha, color));
				this.remoteViews.setFloat(player_stats_id[i], "setTextSize", textSize + 12);
			}
		}

		// ForceUpdateModeOnly
		if (this.updateMode == 3) // Force update mode
		{
			// The button keeps its space in the layout.
			if (NumberParser.toInt(Build.VERSION.SDK) >= 9) {
				// Below level 9 nothing is hidden, so the button stays visible even in force mode.
				this.remoteViews.setViewVisibility(R.id.btn_forceload, View.INVISIBLE); // Hide
				// ForceLoadButton
			}
		}

		/* Set ForceLoadButton */
		Intent intentUpdate = new Intent(context, MyAppWidgetProvider.class);
		intentUpdate.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
		intentUpdate.setAction("jp.cynezo.npbdata.ACTION_FORCE");
		// Using the widget id as the request code keeps a separate PendingIntent per widget.
		// FLAG_UPDATE_CURRENT refreshes the extra, so the broadcast carries the right id. The same
		// intent is attached to both the button and the progress bar.
		final PendingIntent pendingIntentUpdate = PendingIntent.getBroadcast(context, widgetId, intentUpdate, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		// Set Force Update Button
		this.remoteViews.setOnClickPendingIntent(R.id.btn_forceload, pendingIntentUpdate);
		this.remoteViews.setOnClickPendingIntent(R.id.ProgressBar0, pendingIntentUpdate);

		// set ShowScore Intent
		Intent intentScore = new Intent(context, BaseballBulletinWidget.class);
		PendingIntent pendingIntentScore = PendingIntent.getActivity(context, widgetId, intentScore, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		// A tap anywhere on the main layout opens the BaseballBulletinWidget activity.
		this.remoteViews.setOnClickPendingIntent(R.id.WidgetMainLayout, pendingIntentScore);

		final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		appWidgetManager.updateAppWidget(widgetId, this.remoteViews);
	}

	/**
	 * Modes 2 and 3 schedule the update relative to now: 3 hours later when isReload is true, 30
	 * minutes later otherwise. Any other mode reuses the stored NextUpTime_ value. When that value
	 * is absent, it is 0, which hits the lower clamp and becomes now plus 10 minutes.
	 */
	public final void scheduleNextUpdate(boolean isReload) {
		Date nextAlarmDate = new Date();
		Calendar NowDate = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"));

		// Update mode 3: force, 2: normal
		if (this.updateMode == 3 ||
				this.updateMode == 2) {
			NowDate.setTime(new Date());

			// 3 * 60 * 60 * 1000 is 10,800,000 ms and 30 * 60 * 1000 is 1,800,000 ms, both well
			// within int range before widening to long.
			final long nextAlarmTimeMS = isReload ? 3 * 60 * 60 * 1000 : 30 * 60 * 1000;
			PrefHelper.offsetDate(nextAlarmTimeMS, nextAlarmDate);// 30Min or 3hour After
		} else
			nextAlarmDate = new Date(userPrefs.getLong(context, "NextUpTime_" + this.widgetId, 0L));

		// Clamps the next run to at least 10 minutes and at most a day ahead: offsetDate sets the
		// time to now plus 10 minutes or now plus 24 hours.
		if (nextAlarmDate.getTime() < System.currentTimeMillis() + 10 * 60 * 1000) // 10分後未満ならば10分後に更新
			PrefHelper.offsetDate(10 * 60 * 1000, nextAlarmDate);
		else if (nextAlarmDate.getTime() > System.currentTimeMillis() + 24 * 60 * 60 * 1000) // 一日後以上の時は一日（24時間後）に更新を設定
			PrefHelper.offsetDate(24 * 60 * 60 * 1000, nextAlarmDate);

		if ((this.updateMode == 3 ||
				this.updateMode == 2)) {
			String settime = "";
			if (this.updateMode == 3)
				settime += "Force";
			else if (this.updateMode == 2)
				settime += "Normal";

			// A log line is written only for modes 2 and 3 and only for widget types 71 and 72.
			// %tF and %tT print the date and the time of the same Date.
			if (this.widgetType == 71)
				DebugLog.write(String.format("Next : %tF %tT (%s/HtmlOk:%s/Bat)", nextAlarmDate, nextAlarmDate, settime, isReload));
			else if (this.widgetType == 72)
				DebugLog.write(String.format("Next : %tF %tT (%s/HtmlOk:%s/Pit)", nextAlarmDate, nextAlarmDate, settime, isReload));
		}

		// Save
		final long nextAlarm = nextAlarmDate.getTime();
		// The time is saved before the alarm is set, so a later call in a non-forced mode can read
		// it back as its base time.
		userPrefs.putLong(context, "NextUpTime_" + this.widgetId, nextAlarm);
		MyAppWidgetProvider.scheduleUpdate(context, nextAlarm);
	}
}
