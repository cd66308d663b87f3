/*
 * Holds the inputs of one batter-table query together with its result rows. Those rows are what a
 * tapped name cell indexes by row. Header and body cells are added through PitcherTableBuilder's
 * static helpers, with this task's database passed along for the header.
 */
package unnamed;

import android.content.Context;
import android.widget.TableRow;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * One query of the batter table (sort order, ascending, team code, qualified only) and its rows;
 * DispatchRunnable2 19 runs it and UiCallback 7 draws them.
 */
public class BatterQueryTask {
    /**
     * Weak, so a pending task does not keep a closed screen alive.
     */
    public final WeakReference<Context> contextRef;
    public final DatabaseBase database;
    public final String query;
    public final Boolean ascending;
    public final int sortKey;
    public final boolean count;
    /**
     * Starts empty and is filled after the query runs; a cell's row index reads it.
     */
    public List<BattingStats> results = new ArrayList<>();

    public BatterQueryTask(Context context, DatabaseBase database, String sortOrder, Boolean isAsc, int teamNo, boolean regulationOnly) {
        this.contextRef = new WeakReference<>(context);
        this.database = database;
        this.query = sortOrder;
        this.ascending = isAsc;
        // Holds the team number passed as teamNo.
        this.sortKey = teamNo;
        this.count = regulationOnly;
    }

    public void addHeaderCell(TableRow row, String label, String key, int color) {
        // The trailing 0 is passed through unchanged to the shared header helper.
        PitcherTableBuilder.headerCell(row, label, key, color, this.database, 0);
    }

    public void addCell(TableRow row, int padding, String text, int color) {
        PitcherTableBuilder.cell(row, padding, text, color);
    }
}
