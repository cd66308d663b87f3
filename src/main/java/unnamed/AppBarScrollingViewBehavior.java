/*
 * Sizes and places a scrolling view under the first AppBarLayout that findFirstDependency picks
 * from the view's CoordinatorLayout dependencies. onMeasureChild gives the view the parent height
 * plus the bar's total scroll range minus the bar's height, so the view can fill the space once
 * the bar scrolls away. onLayoutChild puts the view at the bar's bottom edge, lifts it by
 * getOverlapPixels, and records childOffset. The two Rect fields are scratch space reused on every
 * layout pass.
 */
package unnamed;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarScrollingViewBehavior extends OffsetBehavior {
    public final Rect childBounds = new Rect();
    /**
     * Gap between the laid-out child's top and the dependency's bottom, set after each layout and
     * reset to 0 when no dependency exists.
     */
    public int childOffset = 0;
    /**
     * Largest number of pixels the child may be pulled up over the dependency; 0 turns overlap
     * off.
     */
    public int maxOverlap;
    public final Rect outBounds = new Rect();

    public AppBarScrollingViewBehavior() {}

    public AppBarScrollingViewBehavior(int i) {
        super(0);
    }

    @Override
    public final boolean onMeasureChild(CoordinatorLayout coordinatorLayout, View view, int widthSpec, int widthUsed, int heightSpec) {
        int height = view.getLayoutParams().height;
        // Only MATCH_PARENT or WRAP_CONTENT heights are re-measured here. A fixed height returns
        // false so CoordinatorLayout measures the child itself.
        if (height == ViewGroup.LayoutParams.MATCH_PARENT || height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            AppBarLayout appBarLayout = findFirstDependency(coordinatorLayout.getDependencies(view));
            if (appBarLayout != null) {
                int size = View.MeasureSpec.getSize(heightSpec);
                // A positive spec size is the base height. When the app bar fits system windows,
                // the top and bottom system insets are added back on top of it.
                if (size > 0) {
                    if (appBarLayout.getFitsSystemWindows()) {
                        WindowInsetsCompat lastWindowInsets = coordinatorLayout.getLastWindowInsets();
                        if (lastWindowInsets != null) {
                            int topInset = lastWindowInsets.getSystemWindowInsetTop();
                            size += lastWindowInsets.getSystemWindowInsetBottom() + topInset;
                        }
                    }
                } else {
                    // A zero height spec falls back to the parent's current height.
                    size = coordinatorLayout.getHeight();
                }
                // Example: base 1000, scroll range 200 and bar height 250 give a child height spec
                // of 950, exact for MATCH_PARENT and an upper bound for WRAP_CONTENT.
                int availableHeight = appBarLayout.getTotalScrollRange() + size;
                int measuredHeight = appBarLayout.getMeasuredHeight();
                view.setTranslationY(0.0f);
                // MATCH_PARENT measures EXACTLY, WRAP_CONTENT measures AT_MOST
                coordinatorLayout.onMeasureChild(view, widthSpec, widthUsed,
                        View.MeasureSpec.makeMeasureSpec(availableHeight - measuredHeight,
                        height == ViewGroup.LayoutParams.MATCH_PARENT ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST), 0);
                // Returning true tells CoordinatorLayout the child is already measured.
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onLayoutChild(CoordinatorLayout coordinatorLayout, View view, int layoutDirection) {
        View dependency = findFirstDependency(coordinatorLayout.getDependencies(view));
        if (dependency != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
            // The frame spans the parent's width inside its padding and the child's margins, and
            // starts at the dependency's bottom.
            int left = coordinatorLayout.getPaddingLeft() + layoutParams.leftMargin;
            int top = dependency.getBottom() + layoutParams.topMargin;
            int right = coordinatorLayout.getWidth() - coordinatorLayout.getPaddingRight() - layoutParams.rightMargin;
            int parentHeight = coordinatorLayout.getHeight();
            // The bottom is the dependency's bottom plus the parent height, so the frame is one
            // full parent height tall and runs past the parent's bottom.
            int bottom = dependency.getBottom() + parentHeight - coordinatorLayout.getPaddingBottom() - layoutParams.bottomMargin;
            Rect rect = this.childBounds;
            rect.set(left, top, right, bottom);
            WindowInsetsCompat windowInsets = coordinatorLayout.getLastWindowInsets();
            if (windowInsets != null) {
                // Horizontal system insets shrink the frame only when the parent fits system
                // windows but the child does not.
                if (coordinatorLayout.getFitsSystemWindows() && !view.getFitsSystemWindows()) {
                    int rectLeft = rect.left;
                    rect.left = windowInsets.getSystemWindowInsetLeft() + rectLeft;
                    rect.right -= windowInsets.getSystemWindowInsetRight();
                }
            }
            int gravity = layoutParams.gravity;
            // fall back to TOP | START when no gravity is set
            int resolvedGravity = gravity == 0 ? Gravity.TOP | Gravity.START : gravity;
            int measuredWidth = view.getMeasuredWidth();
            int measuredHeight = view.getMeasuredHeight();
            Rect out = this.outBounds;
            // Places the measured child inside the frame by gravity and layout direction, writing
            // the result into outBounds.
            Gravity.apply(resolvedGravity, measuredWidth, measuredHeight, rect, out, layoutDirection);
            int overlap = this.getOverlapPixels(dependency);
            // The overlap moves top and bottom up together, keeping the child's measured height.
            view.layout(out.left, out.top - overlap, out.right, out.bottom - overlap);
            // childOffset is taken before the overlap shift, so it reflects gravity and margins
            // only.
            this.childOffset = out.top - dependency.getBottom();
            return;
        }
        // Without a dependency the child gets CoordinatorLayout's default layout.
        coordinatorLayout.onLayoutChild(view, layoutDirection);
        this.childOffset = 0;
    }

    /**
     * Returns how far to pull the child over the given view. Only an AppBarLayout yields a nonzero
     * fraction; other views give 0.
     */
    public final int getOverlapPixels(View view) {
        if (this.maxOverlap == 0) {
            return 0;
        }
        boolean isAppBar = view instanceof AppBarLayout;
        float fraction = 0.0f;
        if (isAppBar) {
            AppBarLayout appBarLayout = (AppBarLayout) view;
            int totalScrollRange = appBarLayout.getTotalScrollRange();
            int downNestedPreScrollRange = downNestedPreScrollRange(appBarLayout);
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
            int offset;
            if (behavior instanceof AppBarLayout.Behavior) {
                offset = ((AppBarLayout.Behavior) behavior).getTopAndBottomOffset();
            } else {
                offset = 0;
            }
            // When there is no down pre-scroll range, or the bar's scrolled position is still
            // above it, the fraction comes from the offset over the range outside that pre-scroll
            // part.
            if (downNestedPreScrollRange == 0 || totalScrollRange + offset > downNestedPreScrollRange) {
                int range = totalScrollRange - downNestedPreScrollRange;
                if (range != 0) {
                    // Example: scroll range 300, pre-scroll range 100 and offset -100 give range
                    // 200 and a fraction of -100/200 + 1 = 0.5. An offset of 0 gives a fraction of
                    // 1, which is full overlap.
                    fraction = (float) offset / range + 1.0f;
                }
            }
        }
        int overlap = this.maxOverlap;
        // With maxOverlap 40 and a fraction of 0.5 this yields 20, passed through MathHelper.clamp
        // with bounds 0 and maxOverlap.
        return MathHelper.clamp((int) (fraction * overlap), 0, overlap);
    }
}
