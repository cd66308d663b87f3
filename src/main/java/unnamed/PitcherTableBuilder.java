/*
 * build runs the pitcher search on a worker thread and fills rows. It then posts TaskDispatcher 8
 * to the UI thread, but only when the context is still a live Activity. rows is written on the
 * worker and read on the UI thread only after that post. The static helpers make padded TextView
 * cells, and a header cell with a key re-sorts its table through SortSelectionListener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.TableRow;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.cynezo.npbdata.player.PitcherDatabase;

/**
 * One query of the pitcher table (sort order, ascending, team code, qualified only): build() reads
 * the rows off the UI thread, then TaskDispatcher 8 draws them.
 */
public class PitcherTableBuilder {
    /**
     * Held weakly so the query does not keep a closed screen alive; once the context is collected,
     * rows are still read but never drawn.
     */
    public final WeakReference<Context> contextRef;
    public final PitcherDatabase database;
    public final String sortOrder;
    public final Boolean isAsc;
    public final int teamNo;
    public final Boolean regulationOnly;
    /**
     * build appends without clearing, so calling build twice on one instance adds the rows a
     * second time.
     */
    public final ArrayList<PitchingStats> rows = new ArrayList<>();

    public PitcherTableBuilder(Context context, PitcherDatabase database, String sortOrder, Boolean isAsc, int teamNo, Boolean regulationOnly) {
        this.contextRef = new WeakReference<>(context);
        this.database = database;
        this.sortOrder = sortOrder;
        this.isAsc = isAsc;
        this.teamNo = teamNo;
        this.regulationOnly = regulationOnly;
    }

    public void build() {
        // A new single-thread executor for each build, shut down in the finally block so its
        // thread ends after this one task even if the query throws.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            try {
                // RankUtils.toColumn turns the team code into the team list for search's IN
                // clause. regulationOnly must be non-null, since search takes a primitive boolean.
                this.rows.addAll(this.database.getPitcherDao().search(this.sortOrder, this.isAsc,
                        RankUtils.toColumn(this.teamNo), this.regulationOnly));
                Context context = this.contextRef.get();
                // Drawing is skipped when the context is gone, is not an Activity or has been
                // destroyed, so no views are touched afterwards.
                if (context instanceof Activity && !((Activity) context).isDestroyed()) {
                    ((Activity) context).runOnUiThread(new TaskDispatcher(this, 8));
                }
            } finally {
                executor.shutdown();
            }
        });
    }

    public void addHeaderCell(TableRow row, String label, String key, int color) {
        // Kind 1 tells the sort that this is the pitcher table.
        headerCell(row, label, key, color, this.database, 1);
    }

    public void addCell(TableRow row, int padding, String text, int color) {
        cell(row, padding, text, color);
    }

    /** A table cell with the padding (dp) on both sides. */
    public static TextView cell(TableRow row, int padding, String text, int color) {
        TextView view = new TextView(row.getContext());
        // Converts dp to px: padding 5 at density 3.0 gives 15 px on the left and right, and 15/4
        // + 2 = 5 px on the top and bottom.
        int side = (int) (padding * row.getContext().getResources().getDisplayMetrics().density);
        view.setPadding(side, side / 4 + 2, side, side / 4 + 2);
        view.setText(text);
        view.setTextColor(color);
        row.addView(view);
        return view;
    }

    /** A header cell; one with a sort key re-sorts its table (kind 0 batters, 1 pitchers) by it. */
    public static void headerCell(TableRow row, String label, String key, int color, DatabaseBase database, int kind) {
        TextView view = cell(row, 5, label, color);
        if (key != null) {
            // The activity comes from the tapped view's context, so the row must sit in an
            // Activity. kind chooses between batters (0) and pitchers (1).
            view.setOnClickListener(v -> SortSelectionListener.sortBy((Activity) v.getContext(), database, key, kind));
        }
    }
}
