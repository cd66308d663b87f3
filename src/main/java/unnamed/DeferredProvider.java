package unnamed;

/** A provider whose delegate arrives later, once (DispatchRunnable2 24); EMPTY until then. */
public final class DeferredProvider implements ValueProvider {
    public static final ValueProvider EMPTY = () -> null;
    /**
     * Volatile, so a delegate set on one thread is seen by readers on others; until then getValue
     * returns null.
     */
    public volatile ValueProvider delegate = EMPTY;
    public ExceptionSink handler = new ExceptionSink();

    @Override
    public Object getValue() {
        return delegate.getValue();
    }
}
