package unnamed;

/** One-argument function with a result. */
public interface Mapper {
    /**
     * Untyped: callers cast the result to the type they expect.
     */
    Object invoke(Object obj);
}
