/*
 * Updates a home-screen widget that shows a league standings table. updateWidgets uses the update
 * mode and the last successful fetch time from preferences to decide whether to download the
 * standings page into a cache file. It then calls refreshStandingsWidget, which loads Standings,
 * schedules the next alarm, fills rows, colors and click actions, and pushes the RemoteViews to
 * AppWidgetManager. The Standings object supplies the context, views, preferences, widget id and
 * kind used throughout.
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import jp.cynezo.npbdata.R;
import jp.cynezo.npbdata.screen.home.BaseballBulletinWidget;
import jp.cynezo.npbdata.standings.Standings;
import jp.cynezo.npbdata.widget.MyAppWidgetProvider;

public final class StandingsWidgetUpdater extends BaseWidgetTask {

	/**
	 * Built per widget id and mode; it supplies rows, dates, kind, tab and the RemoteViews that
	 * every step writes to.
	 */
	public final Standings standings;
	/**
	 * Loader bound to the standings page address; updateWidgets calls its fetchToFile with the
	 * cache path and two HTML markers.
	 */
	public final BatterDaoHolder htmlLoader;
	/**
	 * Holds UpTimeStandings, the time of the last successful fetch, which drives the 30-minute
	 * throttle.
	 */
	public final PrefStore prefs = new PrefStore("PermanentPref");
	public final String cachePath = "/data/data/jp.cynezo.npbdata/files/standings_cache.dat";
	public final int updateMode;

	/** コンストラクタ */
	public StandingsWidgetUpdater(Context context, int appWidgetId, int updateMode) {
		super(context);
		standings = new Standings(context, appWidgetId, updateMode);
		htmlLoader = new BatterDaoHolder(context, "https://baseball.yahoo.co.jp/npb/standings/");
		this.updateMode = updateMode;
	}

	@Override
	public final void updateWidgets() {
		Context mContext = contextRef.get();
		// Starts true, so display-only refreshes schedule kinds 2 and 3 as though the last fetch
		// had worked, giving the 1-hour interval.
		boolean getHtmlOk = true;

		// 2:通常更新, 3:強制更新 以外は表示のみ更新する
		if (updateMode != 2 && updateMode != 3) {
			refreshStandingsWidget(getHtmlOk);
			return;
		}

		// kind 3 のウィジェットは日付欄をクリアしてメッセージを表示する
		Context sContext = standings.context;
		RemoteViews sViews = standings.views;
		// Kind 3 shows a loading message and the next-update view at once, before the fetch;
		// refreshStandingsWidget later fills these fields and hides that view again.
		if (standings.kind == 3) {
			sViews.setTextViewText(R.id.TextViewDate3, "");
			sViews.setTextViewText(R.id.textView10, "");
			sViews.setTextViewText(R.id.textView11, sContext.getString(R.string.widget_loading));
			if (NumberUtils.toSdkInt(Build.VERSION.SDK) >= Build.VERSION_CODES.GINGERBREAD) {
				sViews.setViewVisibility(R.id.TextViewNextUp, View.VISIBLE);
			}
			AppWidgetManager.getInstance(sContext).updateAppWidget(standings.appWidgetId, sViews);
		}

		// 通常/強制更新
		boolean updateFlag = false;
		// A missing preference reads as 0, so the first normal update always passes the 30-minute
		// test.
		long updateTime = prefs.getLong(mContext, "UpTimeStandings", 0L);
		switch (updateMode) {
		case 1:
			updateFlag = false;
			AppLog.log("UpdateMode:NO, UpdateFlag:" + updateFlag);
			break;
		case 2:
			// 前回のリトライ時刻から30分以内でなければ更新可能
			if (System.currentTimeMillis() - updateTime > 1800000L) {
				updateFlag = true;
			}
			AppLog.log("UpdateMode:NORMAL, UpdateFlag:" + updateFlag);
			break;
		case 3:
			updateFlag = true;
			AppLog.log("UpdateMode:FORCE, UpdateFlag:" + updateFlag);
			break;
		default:
			updateFlag = true;
			break;
		}

		// HTMLを取得してキャッシュに保存する
		if (updateFlag) {
			final String cutLeft = "<div id=\"standing\" class=\"target_modules\">";
			final String cutRight = "<header class=\"bb-rankHead bb-rankHead--kind26\">";
			// A failed fetch leaves UpTimeStandings unchanged, so a later normal update is not
			// held back by the 30-minute wait.
			getHtmlOk = htmlLoader.fetchToFile(cachePath, cutLeft, cutRight);
			if (getHtmlOk) {
				// 最終取得時刻の更新(30分間隔リトライ判別用)
				prefs.putLong(mContext, "UpTimeStandings", System.currentTimeMillis());
			}
		}
		// Runs whether the fetch happened, failed or was skipped, so the widget is always redrawn
		// and the next alarm scheduled.
		refreshStandingsWidget(getHtmlOk);

		// refreshAll runs only after a fetch that actually took place and succeeded.
		if (updateFlag && getHtmlOk) {
			WidgetRefresher.refreshAll(mContext, standings);
		}

	}

	public final void refreshStandingsWidget(boolean getHtmlOk) {
		// Must run first, because the rows and dates read below come from standings.
		standings.load();
		AppLog.log("makeStandings OK");
		int appWidgetId = standings.appWidgetId;

		// 次回実行間隔設定
		Date dUpDate = new Date();
		long alarmTime;

		PrefStore mPrefs = standings.prefs;
		Context mContext = standings.context;
		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"));

		// Kinds 2 and 3 compute their own next time from the Asia/Tokyo hour; other kinds reuse
		// the time stored under NextUpTime_ for this widget.
		if (standings.kind == 3 || standings.kind == 2) {
			cal.setTime(new Date());
			// Example: at 10:30 the hour becomes 19 with the minutes kept, giving 19:30 the same
			// day. At 20:00 or 0:30, the fetch result instead picks 1 hour or 30 minutes ahead.
			if (cal.get(Calendar.HOUR_OF_DAY) >= 1 && cal.get(Calendar.HOUR_OF_DAY) < 19) {
				// 1:00から19:00の間の場合は19:00をセットする
				cal.set(Calendar.HOUR_OF_DAY, 19);
				dUpDate = cal.getTime();
			} else if (getHtmlOk) {
				// HTMLを取得できた場合は1時間
				AppUtils.setDateAfter(3600000L, dUpDate);
			} else {
				// 取得できなかった場合は30分
				AppUtils.setDateAfter(1800000L, dUpDate);
			}
		} else {
			// 保存済みの次回更新時刻
			dUpDate = new Date(mPrefs.getLong(mContext, KeyBuilder.build(appWidgetId, "NextUpTime_"), 0L));
		}
		// 実行間隔の下限と上限を確認・補正する
		if (dUpDate.getTime() < System.currentTimeMillis() + 600000L) {
			AppUtils.setDateAfter(600000L, dUpDate);
		} else if (dUpDate.getTime() > System.currentTimeMillis() + 86400000L) {
			AppUtils.setDateAfter(86400000L, dUpDate);
		}
		AppLog.log(String.format("Next : %tF %tT (GetHtmlOk:%s)", dUpDate, dUpDate, getHtmlOk));
		alarmTime = dUpDate.getTime();

		// 次回のアラーム実行を設定
		mPrefs.putLong(mContext, KeyBuilder.build(appWidgetId, "NextUpTime_"), alarmTime);
		MyAppWidgetProvider.scheduleUpdate(mContext, alarmTime);
		AppLog.log("setAlarm OK");

		RemoteViews views = standings.views;
		int tabNum = standings.tab;
		// Per-widget appearance settings are keyed by prefix plus widget id, defaulting to a grey
		// background and white text.
		String bgColor = AppUtils.stringPref("BGColor_", appWidgetId, mPrefs, mContext, "#808080");
		int bgClear = AppUtils.intPref("BGClear_", appWidgetId, mPrefs, mContext, 0);

		// Tinting and alpha are applied only from FROYO on; older SDKs get a plain solid
		// background.
		if (NumberUtils.toSdkInt(Build.VERSION.SDK) >= Build.VERSION_CODES.FROYO) {
			views.setImageViewResource(R.id.backBody, R.drawable.widget_bg_alpha);
			views.setInt(R.id.backBody, "setColorFilter", Color.parseColor(bgColor));
			views.setInt(R.id.backBody, "setAlpha", bgClear);
		} else {
			views.setImageViewResource(R.id.backBody, R.drawable.widget_bg_solid);
		}

		String textColor = AppUtils.stringPref("TextColor_", appWidgetId, mPrefs, mContext, "#FFFFFF");
		int textSize = AppUtils.intPref("TextSize_", appWidgetId, mPrefs, mContext, 0);
		int textClear = AppUtils.intPref("TextClear_", appWidgetId, mPrefs, mContext, 0);
		// Text color with the TextClear_ alpha, used for every label not colored per team or
		// weekday.
		int textColorI = Standings.colorWithAlpha(textClear, textColor);

		// 表題部
		String lName = "";
		// Tabs 30 and 31 pick the two league titles and data sets; any other tab shows the
		// combined data with an empty title.
		if (tabNum == 30) {
			lName = mContext.getString(R.string.central_league);
		} else if (tabNum == 31) {
			lName = mContext.getString(R.string.pacific_league);
		}

		// 表中の日付セット
		Calendar calDate = Calendar.getInstance();
		if (tabNum == 30) {
			calDate.setTime(standings.centralDate);
		} else if (tabNum == 31) {
			calDate.setTime(standings.pacificDate);
		} else {
			calDate.setTime(standings.allDate);
		}

		// Calendar months are zero-based, hence the +1; for example, June 5 gives 6/5.
		String listdate = (calDate.get(Calendar.MONTH) + 1) + "/" + calDate.get(Calendar.DAY_OF_MONTH);
		String week = "";
		// Weekdays keep the normal text color; Saturday and Sunday switch to the fixed tints set
		// below.
		int weekColor = textColorI;

		switch (calDate.get(Calendar.DAY_OF_WEEK)) {
		case Calendar.MONDAY:
			week = AppUtils.wrapResource(mContext, R.string.monday, new StringBuilder("("), ")");
			break;
		case Calendar.TUESDAY:
			week = AppUtils.wrapResource(mContext, R.string.tuesday, new StringBuilder("("), ")");
			break;
		case Calendar.WEDNESDAY:
			week = AppUtils.wrapResource(mContext, R.string.wednesday, new StringBuilder("("), ")");
			break;
		case Calendar.THURSDAY:
			week = AppUtils.wrapResource(mContext, R.string.thursday, new StringBuilder("("), ")");
			break;
		case Calendar.FRIDAY:
			week = AppUtils.wrapResource(mContext, R.string.friday, new StringBuilder("("), ")");
			break;
		case Calendar.SATURDAY:
			week = AppUtils.wrapResource(mContext, R.string.saturday, new StringBuilder("("), ")");
			weekColor = Standings.colorWithAlpha(textClear, "9999FF");
			break;
		case Calendar.SUNDAY:
			week = AppUtils.wrapResource(mContext, R.string.sunday, new StringBuilder("("), ")");
			weekColor = Standings.colorWithAlpha(textClear, "FF9999");
			break;
		}

		// 表中の時刻セット
		String listtime;
		// The hour follows the device 24-hour setting; in 12-hour mode 18:00 shows 6 with the
		// label amPmLabel gives for the AM_PM field.
		if (DateTimeUtils.is24Hour()) {
			listtime = String.format("%d%s", calDate.get(Calendar.HOUR_OF_DAY), mContext.getString(R.string.time));
		} else {
			listtime = String.format("%d%s%s", calDate.get(Calendar.HOUR), DateTimeUtils.amPmLabel(calDate.get(Calendar.AM_PM)), mContext.getString(R.string.time));
		}

		views.setTextViewText(R.id.leagueName, lName);
		views.setTextColor(R.id.leagueName, textColorI);
		// Sizes are the user's TextSize_ offset plus a base of 12 for titles and columns, or 10
		// for the date line; an offset of 2 gives 14 and 12.
		views.setFloat(R.id.leagueName, "setTextSize", textSize + 12);
		views.setTextViewText(R.id.TextViewDate3, listdate);
		views.setTextColor(R.id.TextViewDate3, textColorI);
		views.setFloat(R.id.TextViewDate3, "setTextSize", textSize + 10);
		views.setTextViewText(R.id.textView10, week);
		views.setTextColor(R.id.textView10, weekColor);
		views.setFloat(R.id.textView10, "setTextSize", textSize + 10);
		views.setTextViewText(R.id.textView11, listtime);
		views.setTextColor(R.id.textView11, textColorI);
		views.setFloat(R.id.textView11, "setTextSize", textSize + 10);
		views.setFloat(R.id.textViewT, "setTextSize", textSize + 12);
		views.setFloat(R.id.textViewG, "setTextSize", textSize + 12);
		views.setTextColor(R.id.textViewW, textColorI);
		views.setFloat(R.id.textViewW, "setTextSize", textSize + 12);
		views.setTextColor(R.id.textViewL, textColorI);
		views.setFloat(R.id.textViewL, "setTextSize", textSize + 12);
		views.setTextColor(R.id.textViewD, textColorI);
		views.setFloat(R.id.textViewD, "setTextSize", textSize + 12);
		views.setTextColor(R.id.textViewP, textColorI);
		views.setFloat(R.id.textViewP, "setTextSize", textSize + 12);

		ArrayList<StandingsRow> gameData;
		if (tabNum == 30) {
			gameData = standings.centralRows;
		} else if (tabNum == 31) {
			gameData = standings.pacificRows;
		} else {
			gameData = standings.allRows;
		}
		// At most six rows are drawn, matching the six view ids per column; the loop stops at the
		// list size and leaves any later rows untouched.
		int rowMax = 6;

		int[] winIds = { R.id.TextViewV1, R.id.TextViewV2,
				R.id.TextViewV3, R.id.TextViewV4, R.id.TextViewV5, R.id.TextViewV6 };
		int[] teamIds = { R.id.TextViewTi1, R.id.TextViewTi2,
				R.id.TextViewTi3, R.id.TextViewTi4, R.id.TextViewTi5, R.id.TextViewTi6 };
		int[] lossIds = { R.id.TextViewL1, R.id.TextViewL2,
				R.id.TextViewL3, R.id.TextViewL4, R.id.TextViewL5, R.id.TextViewL6 };
		int[] drawIds = { R.id.TextViewD1, R.id.TextViewD2,
				R.id.TextViewD3, R.id.TextViewD4, R.id.TextViewD5, R.id.TextViewD6 };
		int[] pctIds = { R.id.TextViewP1, R.id.TextViewP2,
				R.id.TextViewP3, R.id.TextViewP4, R.id.TextViewP5, R.id.TextViewP6 };
		int[] gamesBehindIds = { R.id.TextViewG1, R.id.TextViewG2,
				R.id.TextViewG3, R.id.TextViewG4, R.id.TextViewG5, R.id.TextViewG6 };

		float gamesBehindAcm = 0;
		String gamesBehind;

		for (int j = 0; j < gameData.size() && j < rowMax; j++) {
			// ゲーム差/M作成
			if (gameData.get(j).magicNumber == 0) {
				gamesBehind = mContext.getString(R.string.shin);
			} else if (gameData.get(j).magicNumber != -1) {
				gamesBehind = "M" + gameData.get(j).magicNumber;
			} else {
				// A gamesBehind of -1 shows a dash. In accumulate mode each row's value is added
				// to a running total, so 1.0 then 2.5 display as 1.0 and 3.5, with Locale.US
				// giving a dot decimal.
				if (gameData.get(j).gamesBehind == -1) {
					gamesBehind = "-";
				} else if (standings.accumulate) {
					gamesBehindAcm += gameData.get(j).gamesBehind;
					gamesBehind = String.format(Locale.US, "%.1f", gamesBehindAcm);
				} else {
					gamesBehind = String.format(Locale.US, "%.1f", gameData.get(j).gamesBehind);
				}
			}

			// 球団カラー設定
			String baseColor;
			// Known team ids use that team's per-widget color preference, defaulting to the text
			// color; unknown ids use the text color directly.
			switch (gameData.get(j).teamId) {
			case 11:
				baseColor = AppUtils.stringPref("TeamColorE_", appWidgetId, mPrefs, mContext, textColor);
				break;
			case 12:
				baseColor = AppUtils.stringPref("TeamColorM_", appWidgetId, mPrefs, mContext, textColor);
				break;
			case 8:
				baseColor = AppUtils.stringPref("TeamColorF_", appWidgetId, mPrefs, mContext, textColor);
				break;
			case 10:
				baseColor = AppUtils.stringPref("TeamColorBS_", appWidgetId, mPrefs, mContext, textColor);
				break;
			case 1:
				baseColor = AppUtils.stringPref("TeamColorD_", appWidgetId, mPrefs, mContext, textColor);
				break;
			case 7:
				baseColor = AppUtils.stringPref("TeamColorH_", appWidgetId, mPrefs, mContext, textColor);
				break;
			case 9:
				baseColor = AppUtils.stringPref("TeamColorL_", appWidgetId, mPrefs, mContext, textColor);
				break;
			case 5:
				baseColor = AppUtils.stringPref("TeamColorC_", appWidgetId, mPrefs, mContext, textColor);
				break;
			case 4:
				baseColor = AppUtils.stringPref("TeamColorT_", appWidgetId, mPrefs, mContext, textColor);
				break;
			case 6:
				baseColor = AppUtils.stringPref("TeamColorYB_", appWidgetId, mPrefs, mContext, textColor);
				break;
			case 2:
				baseColor = AppUtils.stringPref("TeamColorS_", appWidgetId, mPrefs, mContext, textColor);
				break;
			case 3:
				baseColor = AppUtils.stringPref("TeamColorG_", appWidgetId, mPrefs, mContext, textColor);
				break;
			default:
				baseColor = textColor;
				break;
			}

			// Every cell in the row uses the team color with the TextClear_ alpha and the base-12
			// column size.
			views.setTextViewText(winIds[j], String.valueOf(gameData.get(j).wins));
			views.setTextColor(winIds[j], Standings.colorWithAlpha(textClear, baseColor));
			views.setFloat(winIds[j], "setTextSize", textSize + 12);

			views.setTextViewText(teamIds[j], RankUtils.teamName(mContext, gameData.get(j).teamId));
			views.setTextColor(teamIds[j], Standings.colorWithAlpha(textClear, baseColor));
			views.setFloat(teamIds[j], "setTextSize", textSize + 12);

			views.setTextViewText(lossIds[j], String.valueOf(gameData.get(j).losses));
			views.setTextColor(lossIds[j], Standings.colorWithAlpha(textClear, baseColor));
			views.setFloat(lossIds[j], "setTextSize", textSize + 12);

			views.setTextViewText(drawIds[j], String.valueOf(gameData.get(j).draws));
			views.setTextColor(drawIds[j], Standings.colorWithAlpha(textClear, baseColor));
			views.setFloat(drawIds[j], "setTextSize", textSize + 12);

			views.setTextViewText(pctIds[j], String.valueOf(gameData.get(j).winPct));
			views.setTextColor(pctIds[j], Standings.colorWithAlpha(textClear, baseColor));
			views.setFloat(pctIds[j], "setTextSize", textSize + 12);

			views.setTextViewText(gamesBehindIds[j], gamesBehind);
			views.setTextColor(gamesBehindIds[j], Standings.colorWithAlpha(textClear, baseColor));
			views.setFloat(gamesBehindIds[j], "setTextSize", textSize + 12);
		}

		// Hides the next-update view that updateWidgets showed while loading.
		if (standings.kind == 3) {
			if (NumberUtils.toSdkInt(Build.VERSION.SDK) >= Build.VERSION_CODES.GINGERBREAD) {
				views.setViewVisibility(R.id.TextViewNextUp, View.GONE);
			}
		}

		Intent updateIntent = new Intent(mContext, MyAppWidgetProvider.class);
		updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
		updateIntent.setAction("jp.cynezo.npbdata.ACTION_FORCE");
		// The widget id is the request code, so each widget gets its own PendingIntent, and
		// FLAG_UPDATE_CURRENT replaces the extras of an existing one; tapping fl1 or fl2 sends the
		// force action for this widget.
		PendingIntent updatePendingIntent = PendingIntent.getBroadcast(mContext, appWidgetId, updateIntent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		views.setOnClickPendingIntent(R.id.fl1, updatePendingIntent);
		views.setOnClickPendingIntent(R.id.fl2, updatePendingIntent);
		Intent configIntent = new Intent(mContext, BaseballBulletinWidget.class);
		PendingIntent configPendingIntent = PendingIntent.getActivity(mContext, appWidgetId, configIntent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		// Tapping resetImage opens the BaseballBulletinWidget activity.
		views.setOnClickPendingIntent(R.id.resetImage, configPendingIntent);
		// None of the view changes above reach the widget until this updateAppWidget call.
		AppWidgetManager.getInstance(mContext).updateAppWidget(appWidgetId, views);
		AppLog.log("refreshStandingsWidget OK");
	}
}
