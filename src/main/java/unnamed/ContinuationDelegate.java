/*
 * Wraps a CancellableContinuationImpl on behalf of a ResumeOwner and forwards context, state
 * checks, results and completion directly to it. Only tryResume adds logic: it resumes with a
 * ResumeCallback tied to the owner and clears the owner's field once the resume is claimed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class ContinuationDelegate implements ContinuationListener, AtomicHandle {
    public final ResumeOwner owner;
    public final CancellableContinuationImpl continuation;


    public ContinuationDelegate(ResumeOwner owner, CancellableContinuationImpl continuation) {
        this.owner = owner;
        this.continuation = continuation;
    }


    @Override
    public final void dispatchResult(QueueSegment result, int mode) {
        this.continuation.dispatchResult(result, mode);
    }

    /**
     * value must be a Unit or the cast fails. A non-null token means this resume succeeded, so
     * ownerUpdater resets the owner's slot to null. A null token leaves the slot as it was.
     */
    @Override
    public final UndefinedMarker tryResume(Object value, CancelCallback onCancellation) {
        Unit resumeValue = (Unit) value;
        ResumeOwner owner;
        ResumeCallback callback =
                new ResumeCallback(owner = this.owner, this);
        UndefinedMarker token = continuation.tryResumeWith(resumeValue, callback);
        if (token != null) {
            ResumeOwner.ownerUpdater.set(owner, null);
        }
        return token;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.continuation.context;
    }

    /**
     * Counts as active while the continuation's state is still an Incomplete instance.
     */
    @Override
    public final boolean isActive() {
        return this.continuation.getState() instanceof Incomplete;
    }

    @Override
    public final void completeWith(Object result) {
        this.continuation.completeWith(result);
    }

    @Override
    public final void resumeWith(Object result) {
        this.continuation.resumeWith(result);
    }
}
