package unnamed;

import kotlin.coroutines.Continuation;

/** Continuation that can be resumed at most once and cancelled (kotlinx CancellableContinuation). */
public interface ContinuationListener extends Continuation {
    /** Takes value as the result if none was taken; returns a token for completeWith, or null. */
    UndefinedMarker tryResume(Object value, CancelCallback onCancellation);

    /**
     * Check this before resuming. A null token from tryResume means a result was already taken.
     */
    boolean isActive();

    /** Delivers the result taken by the tryResume that returned token. */
    void completeWith(Object token);
}
