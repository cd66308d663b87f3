package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

/** Base of a behaviour that measures and lays out a CoordinatorLayout child against its app bar. */
public abstract class OffsetBehavior {
    public OffsetBehavior() {}

    public OffsetBehavior(int flags) {}

    public abstract boolean onMeasureChild(CoordinatorLayout parent, View child, int widthSpec, int widthUsed, int heightSpec);

    public abstract void onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection);

    /** The first app bar among the views, or null. */
    public static AppBarLayout findFirstDependency(List<View> views) {
        // The list order decides which app bar is returned when there are several.
        for (View view : views) {
            if (view instanceof AppBarLayout) {
                return (AppBarLayout) view;
            }
        }
        return null;
    }

    /**
     * How much of the bar comes back before the content when scrolling down: the bottom-most run of
     * children flagged scroll|enterAlways.
     */
    public static int downNestedPreScrollRange(AppBarLayout appBarLayout) {
        int range = 0;
        // Walks from the bottom child upward. Unflagged children below the run are passed over.
        for (int i = appBarLayout.getChildCount() - 1; i >= 0; i--) {
            View child = appBarLayout.getChildAt(i);
            AppBarLayout.LayoutParams lp = (AppBarLayout.LayoutParams) child.getLayoutParams();
            int flags = lp.getScrollFlags();
            // Both bits are needed: SCROLL_FLAG_SCROLL (1) and SCROLL_FLAG_ENTER_ALWAYS (4).
            if ((flags & 5) == 5) {
                int childRange = lp.topMargin + lp.bottomMargin;
                if ((flags & AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED) != 0) {
                    // Enter-always-collapsed brings back only the minimum height first.
                    childRange += child.getMinimumHeight();
                } else if ((flags & AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED) != 0) {
                    // Exit-until-collapsed never leaves the screen below its minimum height, so
                    // only the rest comes back.
                    childRange += child.getMeasuredHeight() - child.getMinimumHeight();
                } else {
                    childRange += child.getMeasuredHeight();
                }
                range += childRange;
            } else if (range > 0) {
                break;
            }
        }
        // Negative margins could push the sum below zero; the result is at least 0.
        return Math.max(0, range);
    }
}
