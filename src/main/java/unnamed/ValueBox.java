package unnamed;

/** A value handed across threads. */
public final class ValueBox {
    /**
     * Null until set; the class adds no synchronisation of its own.
     */
    public Object value;
}
