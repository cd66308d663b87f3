package unnamed;

import kotlin.coroutines.Continuation;

/** Owner of the suspend call execute that a SuspendFunctionContinuation resumes. */
public interface SuspendingOperation {
    /**
     * Returns the result directly, or COROUTINE_SUSPENDED and resumes continuation later.
     */
    Object execute(Object value, Continuation continuation);
}
