/*
 * Comparator that applies its two element comparators in order and returns the first non-zero
 * result, so the second only breaks ties left by the first.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

public final class CompoundComparator extends AbstractOrdering implements Serializable {

    public final Comparator[] comparators;

    public CompoundComparator(ElementComparator a, ElementComparator b) {
        super(0);
        this.comparators = new Comparator[]{a, b};
    }

    /**
     * Example: if the first comparator gives 0 and the second gives -1, the result is -1. If both
     * give 0, the result is 0.
     */
    public int compare(Object left, Object right) {
        int i = 0;
        for (int c = this.comparators.length; i < c; i++) {
            int result = this.comparators[i].compare(left, right);
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    /**
     * Equality and hashCode both compare the arrays element by element, so order matters: (a, b)
     * differs from (b, a).
     */
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (object instanceof CompoundComparator) {
            CompoundComparator that = (CompoundComparator) object;
            return Arrays.equals(this.comparators, that.comparators);
        } else {
            return false;
        }
    }

    public int hashCode() {
        return Arrays.hashCode(this.comparators);
    }

    public String toString() {
        return TextUtil.appendAll(new StringBuilder("Ordering.compound("), Arrays.toString(this.comparators), ")");
    }
}
