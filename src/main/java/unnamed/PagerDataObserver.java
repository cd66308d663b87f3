/*
 * Every adapter change callback, whatever its range or payload, is funnelled into onChanged. One
 * handler therefore covers inserts, removals, moves and changes.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * kind 0 marks the ViewPager2 as needing an update; any other kind refreshes the TabMediator.
 */
public final class PagerDataObserver extends RecyclerView.AdapterDataObserver {
    /**
     * Decides how target is cast in onChanged; it must match target's real type or the cast fails.
     */
    public final int kind;
    public final Object target;

    public PagerDataObserver(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ViewPager2 viewPager2 = (ViewPager2) obj;
                // Makes the pager measure and lay out again after the adapter contents change.
                viewPager2.requestLayout();
                return;
            default:
                ((TabMediator) obj).refresh();
                return;
        }
    }

    @Override
    public final void onItemRangeChanged(int i, int i2) {
        onChanged();
    }

    @Override
    public final void onItemRangeInserted(int i, int i2) {
        onChanged();
    }

    @Override
    public final void onItemRangeMoved(int i, int i2, int i3) {
        onChanged();
    }

    @Override
    public final void onItemRangeRemoved(int i, int i2) {
        onChanged();
    }

    @Override
    public final void onItemRangeChanged(int i, int i2, Object obj) {
        onChanged();
    }
}
