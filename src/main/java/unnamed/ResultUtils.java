package unnamed;

import kotlin.ResultKt;

/**
 * A resumed result is a value or a failure wrapping its exception (kotlin's Result).
 */
public final class ResultUtils {

    /**
     * Wraps the exception so it can travel as a resumed value.
     */
    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /**
     * Rethrows the wrapped exception; a plain value returns normally.
     */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
