/*
 * Runs one of two batter-table steps chosen by kind. Kind 8 builds a BatterQueryTask from a
 * TableLoader's saved options and hands it, with a new single-thread executor, to a
 * DispatchRunnable2 that runs on that executor. Kind 7 takes the finished task's results and
 * rebuilds the header and body tables, syncs column widths, attaches cell clicks, shows the saved
 * data time and hides the loading view. Any other kind does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.cynezo.npbdata.R;

/**
 * The batter table's UI steps: 8 starts the query of a TableLoader (DispatchRunnable2 19), 7 draws
 * the rows of a BatterQueryTask, as TaskDispatcher 8 does for pitchers.
 */
public final class UiCallback implements Runnable {
    /**
     * The target's type depends on kind: a BatterQueryTask for 7 and a TableLoader for 8. A
     * mismatched pair throws ClassCastException at the cast.
     */
    public final Object target;
    public final int kind;

    public UiCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 7: {
                BatterQueryTask task = (BatterQueryTask) this.target;
                Activity activity = (Activity) task.contextRef.get();
                // The task holds its activity only weakly. If the activity has been collected,
                // nothing is drawn and the loading view is left as it is.
                if (activity == null) {
                    return;
                }
                TableLayout header = activity.findViewById(R.id.TableLayoutBatterList1);
                TableLayout body = activity.findViewById(R.id.TableLayoutBatterList2);
                // Both tables are cleared first, so a redraw replaces the old rows instead of
                // appending to them.
                header.removeAllViews();
                body.removeAllViews();
                // One TypedValue serves both theme lookups, so each value.data is copied out
                // before the next resolveAttribute overwrites it.
                TypedValue value = new TypedValue();
                activity.getTheme().resolveAttribute(R.attr.tableBodyTextColor, value, true);
                int textColor = value.data;
                activity.getTheme().resolveAttribute(R.attr.tableHeaderTextColor, value, true);
                int headerColor = value.data;
                int linkColor = Color.parseColor("#6666ff");
                // Team, No. and name, then one column per stat key.
                String[] labels = activity.getResources().getStringArray(R.array.batter_table_header);
                TableRow headerRow = new TableRow(activity);
                for (int i = 0; i < labels.length; i++) {
                    // The first three labels get no stat key, and label i from 3 on pairs with
                    // STAT_KEYS[i - 3]. For example, label 3 goes with STAT_KEYS[0]. The header
                    // array may have at most three entries beyond STAT_KEYS.
                    task.addHeaderCell(headerRow, labels[i], i < 3 ? null : BatterDaoHolder.STAT_KEYS[i - 3], headerColor);
                }
                header.addView(headerRow);
                // At most 1000 result rows are drawn, however many results the task holds.
                for (int index = 0; index < task.results.size() && index < 1000; index++) {
                    BattingStats batter = task.results.get(index);
                    TableRow row = new TableRow(activity);
                    task.addCell(row, 17, RankUtils.toDisplayText(activity, batter.teamNumber), textColor);
                    task.addCell(row, 17, batter.playerName, textColor);
                    // Only the third cell of each row takes the link colour.
                    task.addCell(row, 17, batter.position, linkColor);
                    for (String key : BatterDaoHolder.STAT_KEYS) {
                        task.addCell(row, 5, batter.getStat(key), textColor);
                    }
                    body.addView(row);
                }
                int rows = body.getChildCount();
                // The column count is read from the first body row, so it is 0 when there are no
                // rows. The listener also gets the header's own column count.
                int columns = rows > 0 ? ((TableRow) body.getChildAt(0)).getChildCount() : 0;
                body.getViewTreeObserver().addOnGlobalLayoutListener(new ColumnWidthSyncListener(
                        body, rows, columns, headerRow.getChildCount(), header, 0));
                for (int rowIndex = 0; rowIndex < rows; rowIndex++) {
                    ViewGroup row = (ViewGroup) body.getChildAt(rowIndex);
                    for (int column = 0; column < row.getChildCount(); column++) {
                        View cell = row.getChildAt(column);
                        // Each cell is given its column and row index, so the click listener knows
                        // which stat and which batter were tapped.
                        cell.setOnClickListener(new CellClickListener(task, activity, cell, column, rowIndex, 0));
                    }
                }
                // This is the saved time of the batter server data. When no time is saved it is 0,
                // so the epoch is shown in the "yyyy/MM/dd HH:mm" format.
                long time = new PrefStore("PermanentPref").getLong(activity, "UptimeBatterServerData", 0);
                ((TextView) activity.findViewById(R.id.loadTimeBatter))
                        .setText(new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date(time)));
                activity.findViewById(R.id.batter_list_load).setVisibility(View.GONE);
                return;
            }
            case 8: {
                TableLoader loader = (TableLoader) this.target;
                Context context = loader.activityRef.get();
                // Each start makes its own executor and passes it in together with the task, so
                // the query runs off the UI thread.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new DispatchRunnable2(19, new BatterQueryTask(context, loader.database,
                        loader.firstOption, loader.secondOption, loader.thirdOption, loader.extraFlag), executor));
                return;
            }
            default:
                return;
        }
    }
}
