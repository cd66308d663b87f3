package unnamed;

import java.util.List;

/** List helpers. */
public class ListUtils {
    /** The element n from the end: get(1, list) is the last one. */
    public static Object get(int n, List list) {
        // n of 0, or n above size, throws IndexOutOfBoundsException; an empty list always throws.
        return list.get(list.size() - n);
    }
}
