/*
 * Abstract view of one RecyclerView axis: subclasses report decorated child extents, padding and
 * bounds along that axis, so layout code can treat both directions alike. createOrientationHelper
 * builds an AxisOrientationHelper for orientation 0 or 1, RecyclerView's horizontal and vertical
 * values. lastTotalSpace starts at Integer.MIN_VALUE to mark that no snapshot exists, and
 * getTotalSpaceChange measures against it.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class OrientationHelper {
    public final RecyclerView.LayoutManager layoutManager;
    /**
     * Snapshot that getTotalSpaceChange compares against. Integer.MIN_VALUE means none has been
     * stored yet.
     */
    public int lastTotalSpace;
    public final Rect tmpRect;

    public OrientationHelper(RecyclerView.LayoutManager layoutManager) {
        this.lastTotalSpace = Integer.MIN_VALUE;
        this.tmpRect = new Rect();
        this.layoutManager = layoutManager;
    }

    public static OrientationHelper createOrientationHelper(RecyclerView.LayoutManager layoutManager, int orientation) {
        if (orientation != 0) {
            if (orientation != 1) {
                // Any other orientation goes to Checks.invalidArgument. The null return is reached
                // only if that call returns normally.
                Checks.invalidArgument("invalid orientation");
                return null;
            }
            return new AxisOrientationHelper(layoutManager, 1);
        }
        return new AxisOrientationHelper(layoutManager, 0);
    }

    public abstract int getDecoratedEnd(View view);

    public abstract int getDecoratedMeasurement(View view);

    public abstract int getDecoratedMeasurementInOther(View view);

    public abstract int getDecoratedStart(View view);

    public abstract int getEndAfterPadding();

    public abstract int getEndBound();

    public abstract int getEndPadding();

    public abstract int getLayoutEnd(View view);

    public abstract int getLayoutStart(View view);

    public abstract int getStartAfterPadding();

    public abstract int getStartBound();

    public abstract int getStartPadding();

    public abstract int getTotalSpace();

    /**
     * Gives 0 before any snapshot exists; otherwise it returns getEndBound minus the snapshot. For
     * example, an end bound of 1200 after a snapshot of 1000 gives 200.
     */
    public final int getTotalSpaceChange() {
        int lastSpace = this.lastTotalSpace;
        return Integer.MIN_VALUE == lastSpace ? 0 : this.getEndBound() - lastSpace;
    }

    public abstract void offsetChildren(int offset);
}
