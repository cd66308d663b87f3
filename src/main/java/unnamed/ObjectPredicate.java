package unnamed;

/** Tells whether an object is accepted. */
public interface ObjectPredicate {
    /**
     * true accepts obj; each implementation decides what it accepts.
     */
    boolean apply(Object obj);
}
