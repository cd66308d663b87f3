package unnamed;

import java.util.Comparator;

/** Orders sort keys: 12 two keys in their natural order. */
public class FieldComparator implements Comparator {
    public final int kind;

    public FieldComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return ((Comparable) a).compareTo(b);
    }
}
