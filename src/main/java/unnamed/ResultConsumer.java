package unnamed;

/** Consumer of one result. */
public interface ResultConsumer {
    /**
     * The value is untyped; each implementation decides what it accepts.
     */
    void accept(Object value);
}
