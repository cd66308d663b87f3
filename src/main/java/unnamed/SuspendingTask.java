package unnamed;

import kotlin.coroutines.Continuation;

/** Owner of the suspend call execute that a SuspendingContinuation resumes. */
public interface SuspendingTask {
    /**
     * Returns the result directly, or COROUTINE_SUSPENDED and resumes continuation later.
     */
    Object execute(Continuation continuation);
}
