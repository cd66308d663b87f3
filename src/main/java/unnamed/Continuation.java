package unnamed;

/**
 * Where a suspended call's result goes: a value, or a failure made by ResultUtils.failure.
 */
public interface Continuation {
    void resumeWith(Object result);
}
