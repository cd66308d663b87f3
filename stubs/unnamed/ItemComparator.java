// Stand-in for FiveAd's layout comparator (renamed into unnamed): kind 9 orders layout items by z order.
package unnamed;

import java.util.Comparator;

public class ItemComparator implements Comparator<LayoutItem> {
    public ItemComparator(int kind) {
    }

    @Override
    public int compare(LayoutItem first, LayoutItem second) {
        return Integer.compare(first.zIndex, second.zIndex);
    }
}
