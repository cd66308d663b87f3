package unnamed;

/** Reads a call's outcome, where a failure is a FailureResult (kotlin Result). */
public final class Results {

    /** The cause of a FailureResult; null for any other outcome. */
    public static Throwable exceptionOrNull(Object result) {
        // A plain value, null included, gives null, so null here means success.
        return result instanceof FailureResult ? ((FailureResult) result).cause : null;
    }
}
