/*
 * Presents a live filtered view of a Set: only delegate elements that pass the predicate are
 * visible, and writes go through to the delegate. Reads such as size() and isEmpty() walk the
 * delegate on each call, so they cost a full or partial scan and reflect its current contents.
 * Mutations touch only passing elements: adds of failing ones are rejected, and remove, clear,
 * removeAll and retainAll leave failing ones in place. Iteration and toArray go through
 * FilteringIterator, and equality and hashing use set rules from ThemeHelper.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

public class FilteredCollection extends AbstractCollection implements Set {

    /* Delegate collection to which operations are delegated */
    public final Set delegate;

    /**
     * Evaluated on every call, so its answer for an element should not change while that element
     * is in the delegate.
     */
    public final ObjectPredicate predicate;

    public FilteredCollection(Set delegate, ObjectPredicate predicate) {
        this.delegate = delegate;
        this.predicate = predicate;
    }

    @Override
    public final boolean add(Object o) {
        // A failing element is never added; ExceptionSink.reject() handles the refusal, and false
        // is returned if it returns normally.
        final boolean applies = this.predicate.apply(o);
        final boolean add;
        if (applies) {
            add = this.delegate.add(o);
        }
        else {
            ExceptionSink.reject();
            add = false;
        }
        return add;
    }

    @Override
    public final boolean addAll(Collection collection) {
        // Every element is checked before any is added, so one failing element leaves the delegate
        // unchanged.
        for (Object anEntry : collection) {
            if (!this.predicate.apply(anEntry)) {
                ExceptionSink.reject();
                return false;
            }
        }
        return this.delegate.addAll(collection);
    }

    @Override
    public final void clear() {
        final Iterable delegate = this.delegate;
        // The list branch compacts in place: elements that fail the predicate, and so must
        // survive, are shifted down to index to, then the tail is cut. For [a, b, c] with only b
        // passing, a stays at 0, c is copied to 1, and the sublist from 2 is cleared, leaving [a,
        // c].
        if (delegate instanceof RandomAccess && delegate instanceof List) {
            final List list = (List)delegate;
            final ObjectPredicate predicate = this.predicate;
            predicate.getClass();
            int to = 0;
            for (int i = 0; i < list.size(); i++) {
                final Object anObj = list.get(i);
                if (!predicate.apply(anObj)) {
                    if (i > to) {
                        try {
                            list.set(to, anObj);
                        }
                        catch (UnsupportedOperationException | IllegalArgumentException ex2) {
                            // If the list refuses set(), removal falls back to
                            // Assertions.removeMatching from the current write and read positions.
                            Assertions.removeMatching(list, predicate, to, i);
                            return;
                        }
                    }
                    ++to;
                }
            }
            list.subList(to, list.size()).clear();
            return;
        }
        // Any other delegate has its passing elements removed one by one through its iterator.
        Iterator iterator = delegate.iterator();
        final ObjectPredicate predicate = this.predicate;
        predicate.getClass();
        while (iterator.hasNext()) {
            final Object anObject = iterator.next();
            if (predicate.apply(anObject)) {
                iterator.remove();
            }
        }
    }

    @Override
    public final boolean contains(final Object obj) {
        boolean delegateContains = false;
        Collection delegate = this.delegate;
        delegate.getClass();
        // A delegate that rejects the type or null is treated as not containing the object, and
        // the predicate is asked only about elements actually present.
        try {
            delegateContains = delegate.contains(obj);
        }
        catch (ClassCastException ex) {}
        catch (NullPointerException ex2) {}

        if(delegateContains) {
            return this.predicate.apply(obj);
        }
        return false;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        for (Object anEntry : collection) {
            if (!this.contains(anEntry)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        return ThemeHelper.setEquals(this, obj);
    }

    @Override
    public final int hashCode() {
        return ThemeHelper.setHashCode(this);
    }

    @Override
    public final boolean isEmpty() {
        final Iterator iterator = this.delegate.iterator();
        final ObjectPredicate predicate = this.predicate;
        NullChecks.checkNotNull(predicate, "predicate");
        int i = 0;
        int count;
        // Empty when no element of the delegate passes the predicate
        while (true) {
            if (!iterator.hasNext()) {
                count = -1;
                break;
            }
            if (!predicate.apply(iterator.next())) {
                continue;
            }
            count = i;
            break;
        }
        return count == -1;
    }

    @Override
    public final Iterator iterator() {
        final Iterator iterator = this.delegate.iterator();
        iterator.getClass();
        final ObjectPredicate predicate = this.predicate;
        predicate.getClass();
        return new FilteringIterator(iterator, predicate);
    }

    @Override
    public final boolean remove(final Object obj) {
        // An element failing the predicate counts as absent, so it is never removed through this
        // view.
        return this.contains(obj) && this.delegate.remove(obj);
    }

    @Override
    public final boolean removeAll(Collection collection) {
        final Iterator iterator = this.delegate.iterator();
        boolean b = false;
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            // Only passing elements can be removed; delegate elements outside the view survive
            // even if the collection holds them.
            if (this.predicate.apply(next) && collection.contains(next)) {
                iterator.remove();
                b = true;
            }
        }
        return b;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        final Iterator iterator = this.delegate.iterator();
        boolean b = false;
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            // Retain works only inside the view: passing elements missing from the collection are
            // removed, and failing ones stay.
            if (this.predicate.apply(next) && !collection.contains(next)) {
                iterator.remove();
                b = true;
            }
        }
        return b;
    }

    @Override
    public final int size() {
        // Walks the whole delegate, so size() is linear in the delegate's size, not the view's.
        int size = 0;
        Iterator iterator = this.delegate.iterator();
        while (iterator.hasNext()) {
            final Object anObject = iterator.next();
            if (this.predicate.apply(anObject)) {
                ++size;
            }
        }
        return size;
    }

    @Override
    public final Object[] toArray() {
        // Copies through the filtering iterator, so the array holds only passing elements.
        return WidgetRefresher.toList(this.iterator()).toArray();
    }

    @Override
    public final Object[] toArray(final Object[] array) {
        return WidgetRefresher.toList(this.iterator()).toArray(array);
    }

}
