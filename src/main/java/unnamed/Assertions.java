package unnamed;

import java.util.List;

/** List helpers for the filtered views. */
public final class Assertions {

    /**
     * Finishes removing the elements that predicate accepts when list cannot set in place: the
     * elements before to are kept, those in [to, from) are to go, and those after from are not
     * checked yet. Works backwards so fewer elements shift.
     */
    public static void removeMatching(List list, ObjectPredicate predicate, int to, int from) {
        for (int n = list.size() - 1; n > from; n--) {
            if (predicate.apply(list.get(n))) {
                list.remove(n);
            }
        }
        for (int n = from - 1; n >= to; n--) {
            list.remove(n);
        }
    }
}
