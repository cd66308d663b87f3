package unnamed;

import java.util.HashSet;
import java.util.Set;

/** A set filled from providers: they wait in pending until values exists, then resolve at once (DispatchRunnable2 25). */
public final class LazySet {
    public Set<Object> values;
    /**
     * Pending is a HashSet, so a provider added twice waits only once.
     */
    public final Set<ValueProvider> pending = new HashSet<>();
}
