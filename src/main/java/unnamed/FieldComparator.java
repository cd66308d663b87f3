package unnamed;

import java.util.Comparator;

/**
 * Orders sort keys: 10 news items by score, highest first; 11 videos by their view growth since
 * the last count, highest first; 12 two keys in their natural order.
 */
public class FieldComparator implements Comparator {
    public final int kind;

    public FieldComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind == 10) {
            // b is compared before a, which reverses the order so higher scores come first.
            return Integer.compare(((NewsItem) b).score, ((NewsItem) a).score);
        }
        if (kind == 11) {
            VideoItem x = (VideoItem) a;
            VideoItem y = (VideoItem) b;
            // Growth is count minus previous count; 150 against 100 gives 50.
            return Integer.compare(y.viewCount - y.previousViewCount, x.viewCount - x.previousViewCount);
        }
        // Any other kind uses natural order, so both keys must be mutually Comparable.
        return ((Comparable) a).compareTo(b);
    }
}
