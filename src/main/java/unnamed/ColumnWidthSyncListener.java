package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TableLayout;
import android.widget.TableRow;

/**
 * After the first layout, gives each column of a header table and of its body table the wider of
 * the two widths, so the header lines up with the body.
 */
public final class ColumnWidthSyncListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TableLayout body;
    public final int bodyRows;
    public final int bodyColumns;
    public final int headerColumns;
    public final TableLayout header;

    public ColumnWidthSyncListener(TableLayout body, int bodyRows, int bodyColumns, int headerColumns, TableLayout header, int kind) {
        this.body = body;
        this.bodyRows = bodyRows;
        this.bodyColumns = bodyColumns;
        this.headerColumns = headerColumns;
        this.header = header;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first, so later layouts, including those caused by setMinimumWidth below, do not
        // run this again.
        this.body.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Only the first row of each table is measured. A bodyRows of 0 skips all of them, and
        // columns beyond either table's count are left alone.
        for (int i = 0; this.bodyRows > 0 && i < Math.min(this.bodyColumns, this.headerColumns); i++) {
            View top = ((TableRow) this.header.getChildAt(0)).getChildAt(i);
            View cell = ((TableRow) this.body.getChildAt(0)).getChildAt(i);
            // E.g. header cell 80px and body cell 120px: both get a minimum of 120px.
            int width = Math.max(top.getWidth(), cell.getWidth());
            top.setMinimumWidth(width);
            cell.setMinimumWidth(width);
        }
    }
}
