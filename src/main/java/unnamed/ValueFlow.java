package unnamed;

/** A value that can be read and replaced; null is stored as FlowSymbols.NULL. */
public final class ValueFlow {
    /**
     * Volatile, so a write from one thread is seen by later reads on others.
     */
    public volatile Object state;

    public ValueFlow(Object initial) {
        this.state = initial;
    }
}
