/*
 * Throws NoSuchElementException when an iterator has no next element.
 */
package unnamed;

import java.util.NoSuchElementException;

/** Errors of iterators. */
public final class IterationErrors {

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }
}
