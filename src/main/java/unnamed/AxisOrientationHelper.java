/*
 * Measures and moves a layout manager's children along one axis, which the constructor picks once,
 * so the same code serves horizontal and vertical layouts. Start, end and measurement include
 * decorations plus the child's margins. The bound and padding methods describe the parent's usable
 * span.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Orientation helper for one axis of a layout manager: 0 horizontal, 1 vertical. */
public final class AxisOrientationHelper extends OrientationHelper {
    public final boolean horizontal;

    public AxisOrientationHelper(RecyclerView.LayoutManager layoutManager, int orientation) {
        super(layoutManager);
        // Any orientation other than 0, such as 1, counts as vertical.
        this.horizontal = orientation == 0;
    }

    private RecyclerView.LayoutParams params(View view) {
        return (RecyclerView.LayoutParams) view.getLayoutParams();
    }

    @Override
    public int getDecoratedStart(View view) {
        // Subtracting the start margin counts the margin as part of the child's span: a decorated
        // left of 40 with leftMargin 8 gives 32.
        return this.horizontal ? this.layoutManager.getDecoratedLeft(view) - params(view).leftMargin
                : this.layoutManager.getDecoratedTop(view) - params(view).topMargin;
    }

    @Override
    public int getDecoratedEnd(View view) {
        return this.horizontal ? this.layoutManager.getDecoratedRight(view) + params(view).rightMargin
                : this.layoutManager.getDecoratedBottom(view) + params(view).bottomMargin;
    }

    @Override
    public int getDecoratedMeasurement(View view) {
        RecyclerView.LayoutParams lp = params(view);
        // Full size along the axis: a decorated width of 100 with margins 8 and 4 gives 112.
        return this.horizontal ? this.layoutManager.getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin
                : this.layoutManager.getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
    }

    @Override
    public int getDecoratedMeasurementInOther(View view) {
        RecyclerView.LayoutParams lp = params(view);
        return this.horizontal ? this.layoutManager.getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin
                : this.layoutManager.getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
    }

    /** Start and end of the view's transformed bounds, decorations included. */
    @Override
    public int getLayoutStart(View view) {
        // Uses the transformed bounding box, so a translation or scale on the view moves these
        // values, unlike getDecoratedStart. The shared tmpRect is overwritten on each call.
        this.layoutManager.getTransformedBoundingBox(view, true, this.tmpRect);
        return this.horizontal ? this.tmpRect.left : this.tmpRect.top;
    }

    @Override
    public int getLayoutEnd(View view) {
        this.layoutManager.getTransformedBoundingBox(view, true, this.tmpRect);
        return this.horizontal ? this.tmpRect.right : this.tmpRect.bottom;
    }

    @Override
    public int getStartBound() {
        return 0;
    }

    @Override
    public int getEndBound() {
        return this.horizontal ? this.layoutManager.getWidth() : this.layoutManager.getHeight();
    }

    @Override
    public int getStartPadding() {
        return this.horizontal ? this.layoutManager.getPaddingLeft() : this.layoutManager.getPaddingTop();
    }

    @Override
    public int getEndPadding() {
        return this.horizontal ? this.layoutManager.getPaddingRight() : this.layoutManager.getPaddingBottom();
    }

    @Override
    public int getStartAfterPadding() {
        return getStartBound() + getStartPadding();
    }

    @Override
    public int getEndAfterPadding() {
        return getEndBound() - getEndPadding();
    }

    /**
     * Space left for children: a width of 1080 with paddings 16 and 24 gives start 16, end 1056
     * and total 1040.
     */
    @Override
    public int getTotalSpace() {
        return getEndAfterPadding() - getStartAfterPadding();
    }

    @Override
    public void offsetChildren(int offset) {
        // Shifts all children by offset pixels along this axis only.
        if (this.horizontal) {
            this.layoutManager.offsetChildrenHorizontal(offset);
        } else {
            this.layoutManager.offsetChildrenVertical(offset);
        }
    }
}
