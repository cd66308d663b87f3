package unnamed;

import java.util.List;

/** media3 Assertions: argument checks that throw IllegalArgumentException. */
public final class Assertions {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkWithMessage(String message, boolean expression) {
        // The message is used only when the check fails.
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Finishes removing the elements that predicate accepts when list cannot set in place: the
     * elements before to are kept, those in [to, from) are to go, and those after from are not
     * checked yet. Works backwards so fewer elements shift.
     */
    public static void removeMatching(List list, ObjectPredicate predicate, int to, int from) {
        // Runs back to front, so a removal at n leaves the indices below n unchanged.
        for (int n = list.size() - 1; n > from; n--) {
            if (predicate.apply(list.get(n))) {
                list.remove(n);
            }
        }
        // Removes [to, from) from the back; for example, to 2 and from 5 removes indices 4, 3,
        // then 2.
        for (int n = from - 1; n >= to; n--) {
            list.remove(n);
        }
    }
}
