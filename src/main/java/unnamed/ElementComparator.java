package unnamed;

import java.util.Comparator;

/** Comparator of the elements that a CompoundComparator consults. */
public interface ElementComparator extends Comparator {
}
