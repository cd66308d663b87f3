package unnamed;

import kotlin.coroutines.Continuation;

/** Suspend function without arguments, resumed through a CoroutineContinuation. */
public interface SuspendFunction {
    /**
     * Returns the result, or COROUTINE_SUSPENDED and resumes continuation later.
     */
    Object invoke(Continuation continuation);
}
