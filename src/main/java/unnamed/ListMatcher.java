/*
 * Predicate over a pair of ArrayLists that reports whether they match.
 */
package unnamed;

import java.util.ArrayList;

public interface ListMatcher {
    boolean matches(ArrayList list, ArrayList list2);
}
