/*
 * Collects elements into an insertion-ordered set that keeps the first of any duplicates, and
 * build() gives an ImmutableSetView of that set.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;

/** Guava ImmutableSet.Builder: collects elements in order, once each. */
public final class ImmutableSetBuilder {
    private final LinkedHashSet<Object> elements;

    public ImmutableSetBuilder(int expectedSize) {
        this.elements = new LinkedHashSet<>(expectedSize);
    }

    public ImmutableSetBuilder add(Object element) {
        elements.add(element);
        return this;
    }

    public ImmutableSetBuilder addAll(Object[] added) {
        Collections.addAll(elements, added);
        return this;
    }

    public ImmutableSetView build() {
        // build() copies the set, so later add or addAll calls leave an already built view
        // unchanged.
        return new ImmutableSetView(new LinkedHashSet<>(elements));
    }
}
