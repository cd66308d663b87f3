package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Continuation resumed at most once (kotlinx CancellableContinuationImpl): the state stays
 * Incomplete until a result is taken, then completeWith hands it to the delegate.
 */
public class CancellableContinuationImpl implements Continuation {
    public static final UndefinedMarker RESUME_TOKEN = new UndefinedMarker("RESUME_TOKEN", 3);

    public final Continuation delegate;
    public final CoroutineContext context;
    public QueueSegment segment;
    public int index;
    private Object state = new Incomplete();

    public CancellableContinuationImpl(Continuation delegate) {
        this.delegate = delegate;
        this.context = delegate.getContext();
    }

    public Object getState() {
        return this.state;
    }

    /** Takes value as the result unless one was taken; returns RESUME_TOKEN, or null if too late. */
    public synchronized UndefinedMarker tryResumeWith(Object value, CancelCallback onCancellation) {
        // A second taker sees a non-Incomplete state and gets null. Synchronized, so of two racing
        // resumes only one wins.
        if (!(this.state instanceof Incomplete)) {
            return null;
        }
        this.state = value;
        return RESUME_TOKEN;
    }

    public void completeWith(Object token) {
        // The token is not read; the stored state is what reaches the delegate.
        this.delegate.resumeWith(this.state);
    }

    public void dispatchResult(QueueSegment segment, int index) {
        // Records where the continuation sits in the queue; it does not resume it.
        this.segment = segment;
        this.index = index;
    }

    @Override
    public CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public void resumeWith(Object result) {
        // A second resumeWith throws instead of resuming the delegate twice.
        if (tryResumeWith(result, null) == null) {
            throw new IllegalStateException("Already resumed");
        }
        completeWith(RESUME_TOKEN);
    }
}
