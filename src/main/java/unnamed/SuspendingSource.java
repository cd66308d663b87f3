package unnamed;

import kotlin.coroutines.Continuation;

/** Owner of the suspend call process that a ContinuationState resumes. */
public interface SuspendingSource {
    /**
     * Returns the result directly, or COROUTINE_SUSPENDED and resumes continuation later.
     */
    Object process(Object value, Continuation continuation);
}
