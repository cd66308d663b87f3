package unnamed;

/** Maps one value to another. */
public interface ValueFunction {
    /**
     * A single abstract method, so lambdas and method references fit it.
     */
    Object apply(Object value);
}
