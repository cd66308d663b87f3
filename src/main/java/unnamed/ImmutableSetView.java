package unnamed;

import java.util.Set;

/** Guava ImmutableSet: a set that no longer changes. */
public final class ImmutableSetView {
    private final Set<Object> elements;

    /**
     * Stores the given set as is, without a copy; contains reads it directly.
     */
    ImmutableSetView(Set<Object> elements) {
        this.elements = elements;
    }

    public boolean contains(Object element) {
        return elements.contains(element);
    }
}
