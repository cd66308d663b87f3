/*
 * Runs one of 30 branches on a payload, picked by the task id given at construction, so one
 * Runnable type can be posted for every job. Most ids cast the payload and hand it to a single
 * method. Id 8 redraws the pitcher tables, id 9 has a builder redraw them, id 10 sends pause and
 * stop lifecycle events, and id 13 saves a queue to preferences. Ids 16, 20, 21 and 23 detach a
 * view, time out an intent, repost work, or time out an activity launch. Ids 0 to 28 each have a
 * case; every other id runs the default branch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.applovin.impl.communicator.CommunicatorMessageImpl;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.five_corp.ad.FiveAdErrorCode;
import com.ironsource.Mf;
import com.ironsource.Mf$b;
import com.ironsource.Q8;
import com.ironsource.W2$a;
import com.ironsource.Yb;
import com.mbridge.msdk.config.component.style.StyleCpt;
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.banners.view.ScarBannerContainer;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import jp.cynezo.npbdata.R;
import jp.cynezo.npbdata.player.PitcherDatabase;

public final class TaskDispatcher implements Runnable {
    /**
     * Chooses the branch in run; nothing checks it against the payload's type, so callers must
     * pair each id with the type its case casts to.
     */
    public final int taskId;
    /**
     * Single argument for the chosen branch, cast inside run to the type that case expects.
     */
    public final Object payload;

    /**
     * Takes the payload first and the id second.
     */
    public TaskDispatcher(Object payload, int taskId) {
        this.taskId = taskId;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int i = this.taskId;
        Object obj = this.payload;
        // Each case returns right after its work, so no case falls through into the next one.
        switch (i) {
            // Ids 0 to 7 only cast the payload and pass it to one static method; a payload of
            // another type makes the cast throw ClassCastException.
            case 0:
                MaxFullscreenAdImpl.b.d((MaxFullscreenAdImpl.b) obj);
                return;
            case 1:
                MaxNativeAdView.c((MaxNativeAdView) obj);
                return;
            case 2:
                MessagingServiceImpl.d((CommunicatorMessageImpl) obj);
                return;
            case 3:
                Mf.f((Mf) obj);
                return;
            case 4:
                Mf.h((Q8) obj);
                return;
            case 5:
                Mf$b.b((Mf$b) obj);
                return;
            case 6:
                MoreOfferContainerView.b((MoreOfferContainerView) obj);
                return;
            case 7:
                DeferredCallback.execute((DeferredCallback) obj);
                return;
            case 8:
                // Redraws the pitcher list screen from the builder's rows: one header row, a body
                // row per pitcher, column width syncing, per-cell click handlers and the last
                // update time, after which the spinner is hidden.
                PitcherTableBuilder tableBuilder = (PitcherTableBuilder) obj;
                // The weak reference may have been cleared once the activity is gone; then there is
                // nothing to draw into.
                Context context = (Context) ((WeakReference) tableBuilder.contextRef).get();
                if (context == null) {
                    return;
                }
                // Views are looked up by id on the activity, so this branch needs the weak
                // reference to hold an Activity, not just a Context.
                Activity activity = (Activity) context;
                TableLayout headerTable = (TableLayout) activity.findViewById(R.id.TableLayoutPitcherList1);
                TableLayout bodyTable = (TableLayout) activity.findViewById(R.id.TableLayoutPitcherList2);
                // Clearing both tables first means a rerun replaces the rows instead of stacking a
                // second copy under the first.
                headerTable.removeAllViews();
                bodyTable.removeAllViews();
                // One TypedValue serves both lookups, so the body colour is copied out before the
                // second resolve overwrites its data.
                TypedValue typedValue = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.tableBodyTextColor, typedValue, true);
                int textColor = typedValue.data;
                context.getTheme().resolveAttribute(R.attr.tableHeaderTextColor, typedValue, true);
                int headerColor = typedValue.data;
                // Applied only to the third cell of each body row, the one filled from the row's
                // team field; the other cells use the theme's body colour.
                int parseColor = Color.parseColor("#6666ff");
                TableRow tableRow = new TableRow(context);
                // Twenty-nine header cells are added in the same order as the body cells below:
                // three with a null key, then 26 statistics each with a short key.
                tableBuilder.addHeaderCell(tableRow, context.getString(R.string.player_list_team), null, headerColor);
                tableBuilder.addHeaderCell(tableRow, context.getString(R.string.player_list_no), null, headerColor);
                tableBuilder.addHeaderCell(tableRow, context.getString(R.string.player_list_name), null, headerColor);
                tableBuilder.addHeaderCell(tableRow, context.getString(R.string.player_list_p_era), "era", headerColor);
                tableBuilder.addHeaderCell(tableRow, context.getString(R.string.player_list_p_g), "g", headerColor);
                tableBuilder.addHeaderCell(tableRow, context.getString(R.string.player_list_p_gs), "gs", headerColor);
                tableBuilder.addHeaderCell(tableRow, context.getString(R.string.player_list_p_cg), "cg", headerColor);
                tableBuilder.addHeaderCell(tableRow, context.getString(R.string.player_list_p_sho), "sho", headerColor);
                tableBuilder.addHeaderCell(tableRow, context.getString(R.string.player_list_p_qs), "qs", headerColor);
                tableBuilder.addHeaderCell(tableRow, context.getString(R.string.player_list_p_w), "w", headerColor);
                tableBuilder.addHeaderCell(tableRow, context.getString(R.string.player_list_p_l), "l", headerColor);
                tableBuilder.addHeaderCell(tableRow, context.getString(R.string.player_list_p_hld), "hld", headerColor);
                tableBuilder.addHeaderCell(tableRow, context.getString(R.string.player_list_p_hp), "hp", headerColor);
                tableBuilder.addHeaderCell(tableRow, context.getString(R.string.player_list_p_sv), "sv", headerColor);
                tableBuilder.addHeaderCell(tableRow, context.getString(R.string.player_list_p_wpct), "wpct", headerColor);
                tableBuilder.addHeaderCell(tableRow, context.getString(R.string.player_list_p_ip), "ip", headerColor);
                tableBuilder.addHeaderCell(tableRow, context.getString(R.string.player_list_p_h), "h", headerColor);
                tableBuilder.addHeaderCell(tableRow, context.getString(R.string.player_list_p_hr), "hr", headerColor);
                tableBuilder.addHeaderCell(tableRow, context.getString(R.string.player_list_p_so), "so", headerColor);
                tableBuilder.addHeaderCell(tableRow, context.getString(R.string.player_list_p_kp9), "kp9", headerColor);
                tableBuilder.addHeaderCell(tableRow, context.getString(R.string.player_list_p_bb), "bb", headerColor);
                tableBuilder.addHeaderCell(tableRow, context.getString(R.string.player_list_p_hbp), "hbp", headerColor);
                tableBuilder.addHeaderCell(tableRow, context.getString(R.string.player_list_p_wp), "wp", headerColor);
                tableBuilder.addHeaderCell(tableRow, context.getString(R.string.player_list_p_bk), "bk", headerColor);
                tableBuilder.addHeaderCell(tableRow, context.getString(R.string.player_list_p_r), "r", headerColor);
                tableBuilder.addHeaderCell(tableRow, context.getString(R.string.player_list_p_er), "er", headerColor);
                tableBuilder.addHeaderCell(tableRow, context.getString(R.string.player_list_p_hp9), "hp9", headerColor);
                tableBuilder.addHeaderCell(tableRow, context.getString(R.string.player_list_p_kpbb), "kpbb", headerColor);
                tableBuilder.addHeaderCell(tableRow, context.getString(R.string.player_list_p_whip), "whip", headerColor);
                // The header lives in its own table, apart from the body rows.
                headerTable.addView(tableRow);
                // Renders at most 1000 rows; with 1500 entries only indexes 0 to 999 appear, and
                // an empty list leaves the body table with no rows.
                for (int index = 0; index < ((ArrayList) tableBuilder.rows).size() && index < 1000; index++) {
                    TableRow tableRow2 = new TableRow(context);
                    // The first cell shows the team number converted to text by RankUtils; the
                    // first three cells pass 17 to addCell and all statistic cells pass 5.
                    tableBuilder.addCell(tableRow2, 17, RankUtils.toDisplayText(context, ((PitchingStats) ((ArrayList) tableBuilder.rows).get(index)).teamNumber), textColor);
                    tableBuilder.addCell(tableRow2, 17, ((PitchingStats) ((ArrayList) tableBuilder.rows).get(index)).name, textColor);
                    tableBuilder.addCell(tableRow2, 17, ((PitchingStats) ((ArrayList) tableBuilder.rows).get(index)).team, parseColor);
                    // Rates use fixed decimals: ERA, strikeouts per 9, strikeouts per walk and
                    // WHIP get 2, winning percentage and hits per 9 get 3, and innings get 1;
                    // counts go through formatInt.
                    tableBuilder.addCell(tableRow2, 5, PitchingStats.formatFloat(((PitchingStats) ((ArrayList) tableBuilder.rows).get(index)).earnedRunAverage, 2), textColor);
                    tableBuilder.addCell(tableRow2, 5, PitchingStats.formatInt(((PitchingStats) ((ArrayList) tableBuilder.rows).get(index)).games), textColor);
                    tableBuilder.addCell(tableRow2, 5, PitchingStats.formatInt(((PitchingStats) ((ArrayList) tableBuilder.rows).get(index)).gamesStarted), textColor);
                    tableBuilder.addCell(tableRow2, 5, PitchingStats.formatInt(((PitchingStats) ((ArrayList) tableBuilder.rows).get(index)).completeGames), textColor);
                    tableBuilder.addCell(tableRow2, 5, PitchingStats.formatInt(((PitchingStats) ((ArrayList) tableBuilder.rows).get(index)).shutouts), textColor);
                    tableBuilder.addCell(tableRow2, 5, PitchingStats.formatInt(((PitchingStats) ((ArrayList) tableBuilder.rows).get(index)).qualityStarts), textColor);
                    tableBuilder.addCell(tableRow2, 5, PitchingStats.formatInt(((PitchingStats) ((ArrayList) tableBuilder.rows).get(index)).wins), textColor);
                    tableBuilder.addCell(tableRow2, 5, PitchingStats.formatInt(((PitchingStats) ((ArrayList) tableBuilder.rows).get(index)).losses), textColor);
                    tableBuilder.addCell(tableRow2, 5, PitchingStats.formatInt(((PitchingStats) ((ArrayList) tableBuilder.rows).get(index)).holds), textColor);
                    tableBuilder.addCell(tableRow2, 5, PitchingStats.formatInt(((PitchingStats) ((ArrayList) tableBuilder.rows).get(index)).holdPoints), textColor);
                    tableBuilder.addCell(tableRow2, 5, PitchingStats.formatInt(((PitchingStats) ((ArrayList) tableBuilder.rows).get(index)).saves), textColor);
                    tableBuilder.addCell(tableRow2, 5, PitchingStats.formatFloat(((PitchingStats) ((ArrayList) tableBuilder.rows).get(index)).winningPct, 3), textColor);
                    tableBuilder.addCell(tableRow2, 5, PitchingStats.formatFloat(((PitchingStats) ((ArrayList) tableBuilder.rows).get(index)).inningsPitched, 1), textColor);
                    tableBuilder.addCell(tableRow2, 5, PitchingStats.formatInt(((PitchingStats) ((ArrayList) tableBuilder.rows).get(index)).hits), textColor);
                    tableBuilder.addCell(tableRow2, 5, PitchingStats.formatInt(((PitchingStats) ((ArrayList) tableBuilder.rows).get(index)).homeRuns), textColor);
                    tableBuilder.addCell(tableRow2, 5, PitchingStats.formatInt(((PitchingStats) ((ArrayList) tableBuilder.rows).get(index)).strikeouts), textColor);
                    tableBuilder.addCell(tableRow2, 5, PitchingStats.formatFloat(((PitchingStats) ((ArrayList) tableBuilder.rows).get(index)).strikeoutsPer9, 2), textColor);
                    tableBuilder.addCell(tableRow2, 5, PitchingStats.formatInt(((PitchingStats) ((ArrayList) tableBuilder.rows).get(index)).walks), textColor);
                    tableBuilder.addCell(tableRow2, 5, PitchingStats.formatInt(((PitchingStats) ((ArrayList) tableBuilder.rows).get(index)).hitByPitch), textColor);
                    tableBuilder.addCell(tableRow2, 5, PitchingStats.formatInt(((PitchingStats) ((ArrayList) tableBuilder.rows).get(index)).wildPitches), textColor);
                    tableBuilder.addCell(tableRow2, 5, PitchingStats.formatInt(((PitchingStats) ((ArrayList) tableBuilder.rows).get(index)).balks), textColor);
                    tableBuilder.addCell(tableRow2, 5, PitchingStats.formatInt(((PitchingStats) ((ArrayList) tableBuilder.rows).get(index)).runs), textColor);
                    tableBuilder.addCell(tableRow2, 5, PitchingStats.formatInt(((PitchingStats) ((ArrayList) tableBuilder.rows).get(index)).earnedRuns), textColor);
                    tableBuilder.addCell(tableRow2, 5, PitchingStats.formatFloat(((PitchingStats) ((ArrayList) tableBuilder.rows).get(index)).hitsPer9, 3), textColor);
                    tableBuilder.addCell(tableRow2, 5, PitchingStats.formatFloat(((PitchingStats) ((ArrayList) tableBuilder.rows).get(index)).kPerBB, 2), textColor);
                    tableBuilder.addCell(tableRow2, 5, PitchingStats.formatFloat(((PitchingStats) ((ArrayList) tableBuilder.rows).get(index)).whip, 2), textColor);
                    bodyTable.addView(tableRow2);
                }
                // When a table has no rows its column count falls back to 0 instead of reading a
                // first row that does not exist.
                int bodyRows = bodyTable.getChildCount();
                int bodyColumns = bodyRows > 0 ? ((TableRow) bodyTable.getChildAt(0)).getChildCount() : 0;
                int headerRows = headerTable.getChildCount();
                int headerColumns = headerRows > 0 ? ((TableRow) headerTable.getChildAt(0)).getChildCount() : 0;
                ViewTreeObserver viewTreeObserver = bodyTable.getViewTreeObserver();
                // Registered now so that, on a later layout pass after the new rows are measured,
                // the listener can use both tables and their row and column counts.
                ColumnWidthSyncListener layoutListener = new ColumnWidthSyncListener(bodyTable, bodyRows, bodyColumns, headerColumns, headerTable, 1);
                ViewGroup viewGroup = bodyTable;
                viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
                // Each body cell gets its own click listener carrying its column and row index;
                // header cells get none here.
                for (int rowIndex = 0; rowIndex < viewGroup.getChildCount(); rowIndex++) {
                    ViewGroup viewGroup2 = (TableRow) viewGroup.getChildAt(rowIndex);
                    for (int columnIndex = 0; columnIndex < viewGroup2.getChildCount(); columnIndex++) {
                        View childAt = viewGroup2.getChildAt(columnIndex);
                        childAt.setOnClickListener(new CellClickListener(tableBuilder, context, childAt, columnIndex, rowIndex, 1));
                    }
                }
                // The last server update time is looked up first in the private store, where it is
                // a long, then in the default store, where it is a string; if neither has the key
                // the time stays 0.
                SharedPreferences sharedPreferences = context.getSharedPreferences("PermanentPref", Context.MODE_PRIVATE);
                SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                long j = 0;
                if (sharedPreferences.contains("UptimePitcherServerData")) {
                    j = sharedPreferences.getLong("UptimePitcherServerData", 0);
                } else if (defaultSharedPreferences.contains("UptimePitcherServerData")) {
                    String string = defaultSharedPreferences.getString("UptimePitcherServerData", String.valueOf(0));
                    // A stored string that is not a whole number makes parseLong throw
                    // NumberFormatException.
                    j = Long.parseLong(string);
                }
                // The label uses the device's default time zone; with no stored time it shows
                // epoch instant 0. The progress bar is hidden afterwards.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
                simpleDateFormat.setTimeZone(TimeZone.getDefault());
                ((TextView) activity.findViewById(R.id.loadTimePitcher)).setText(simpleDateFormat.format(new Date(j)));
                ((ProgressBar) activity.findViewById(R.id.pitcherListProgressBar)).setVisibility(View.GONE);
                return;
            case 9:
                // The loader keeps only a weak reference; if the activity has been collected the
                // task ends without work.
                TableLoader loader = (TableLoader) obj;
                Context context2 = (Context) loader.activityRef.get();
                if (context2 == null) {
                    return;
                }
                // Builds the table from the loader's database and options, then hides the spinner.
                new PitcherTableBuilder(context2, (PitcherDatabase) loader.database, loader.firstOption, loader.secondOption, loader.thirdOption, Boolean.valueOf(loader.extraFlag)).build();
                ((ProgressBar) ((Activity) context2).findViewById(R.id.pitcherListProgressBar)).setVisibility(View.GONE);
                return;
            case 10:
                // Sends ON_PAUSE when no activity is resumed, and sends ON_STOP only when none is
                // started and a pause was already sent. For example, resumedCount 0 with
                // startedCount 1 sends only ON_PAUSE, while both at 0 send ON_PAUSE then ON_STOP.
                AppLifecycleOwner lifecycleOwner = (AppLifecycleOwner) obj;
                LifecycleTracker registry = lifecycleOwner.registry;
                if (lifecycleOwner.resumedCount == 0) {
                    lifecycleOwner.pauseSent = true;
                    registry.handleEvent(LifecycleEventType.ON_PAUSE);
                }
                if (lifecycleOwner.startedCount == 0 && lifecycleOwner.pauseSent) {
                    registry.handleEvent(LifecycleEventType.ON_STOP);
                    lifecycleOwner.stopSent = true;
                    return;
                }
                return;
            case 11:
                ((PendingWork) obj).process();
                return;
            case 12:
                ScarBannerContainer.a((ScarBannerContainer) obj);
                return;
            case 13:
                // Saves the whole queue as one string under the stored key; for example, entries a
                // and b with separator ',' give "a,b,".
                PrefsQueue prefsQueue = (PrefsQueue) obj;
                // Holding the queue's monitor keeps other code that locks it from changing the
                // queue while it is joined and written.
                synchronized ((ArrayDeque) prefsQueue.queue) {
                    SharedPreferences.Editor editor = ((SharedPreferences) prefsQueue.prefs).edit();
                    String key = (String) prefsQueue.key;
                    StringBuilder builder = new StringBuilder();
                    // every entry is followed by the separator, including the last one
                    for (String s : (ArrayDeque<String>) prefsQueue.queue) {
                        builder.append(s);
                        builder.append((String) prefsQueue.separator);
                    }
                    // commit writes synchronously and its boolean result is ignored; the lock is
                    // held until the write ends.
                    editor.putString(key, builder.toString()).commit();
                }
                return;
            case 14:
                ShowOperationState.a((ShowOperationState) obj);
                return;
            case 15:
                StyleCpt.g((StyleCpt) obj);
                return;
            case 16:
                // Detaches the view from its parent when that parent is a ViewGroup; with no
                // parent, or another kind of parent, nothing happens.
                View detachedView = ((DetachableView) obj).view;
                ViewParent parent = detachedView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(detachedView);
                    return;
                }
                return;
            case 17:
                QueuedCallback.execute((QueuedCallback) obj);
                return;
            case 18:
                PostedCallback.execute((PostedCallback) obj);
                return;
            case 19:
                W2$a.b((View) obj);
                return;
            case 20:
                // Timeout path: logs a warning naming the intent's action, then sets the request's
                // completion to a null result.
                IntentRequest request = (IntentRequest) obj;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.intent.getAction() + " finishing.");
                request.completion.trySetResult(null);
                return;
            case 21:
                BoundConnection connection = (BoundConnection) obj;
                ((TaskExecutor) connection.executor).post(new TaggedDelegate(connection, 13));
                return;
            case 22:
                Yb.P((Yb) obj);
                return;
            case 23:
                // Launch timeout: if a listener is still set, it gets the timeout error and is
                // cleared, so running this task again reports nothing.
                ActivityLaunchGuard guard = (ActivityLaunchGuard) obj;
                com.five_corp.ad.a listener = (com.five_corp.ad.a) guard.listener;
                if (listener != null) {
                    listener.c(0, new AdErrorInfo(FiveAdErrorCode.AD_ACTIVITY_LAUNCHER_TIMEOUT, null, null));
                    guard.listener = null;
                    return;
                }
                return;
            case 24:
                // The payload here is a String, passed to a static method.
                com.mbridge.msdk.config.component.common.file.a.l((String) obj);
                return;
            case 25:
                ((com.five_corp.ad.internal.movie.a) obj).a();
                return;
            case 26:
                ((com.applovin.impl.a) obj).b();
                return;
            case 27:
                ((SharedPreferences.Editor) obj).commit();
                return;
            case 28:
                com.applovin.impl.sdk.b.a((com.applovin.impl.sdk.b) obj);
                return;
            // Negative ids and ids above 28 all land here and must carry the payload type this
            // call casts to.
            default:
                com.mbridge.msdk.config.component.status.b.a((com.mbridge.msdk.config.component.status.b) obj);
                return;
        }
    }
}
