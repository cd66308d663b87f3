/*
 * Runs as an event-loop task that resumes a coroutine continuation with a value taken from
 * takeState. run unwraps the DispatchedContinuation and enters its coroutine context. It resumes
 * with a failure if an exception was recorded, or if the job is no longer active in modes 1 and 2;
 * otherwise it resumes with takeResult of the state. The context is restored in a finally block,
 * and any throwable escaping run goes to handleFatalException.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CoroutinesInternalError;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.DispatchedContinuation;

public abstract class ResumableTask extends EventLoopTask {
    /**
     * Dispatch mode; only 1 and 2 make run check the Job for cancellation before resuming with a
     * value.
     */
    public int mode;

    public abstract Continuation getContinuation();

    public void onCancelled(CancellationException cause) {
    }

    /**
     * Returns the cause when the state is a CompletedExceptionally, else null, which run treats as
     * success.
     */
    public Throwable takeException(Object state) {
        CompletedExceptionally ex = state instanceof CompletedExceptionally ? (CompletedExceptionally) state : null;
        if (ex != null) {
            return ex.cause;
        }
        return null;
    }

    public abstract Object takeState();

    /**
     * The default result is the state itself; subclasses can override this to unwrap it.
     */
    public Object takeResult(Object state) {
        return state;
    }

    public ResumableTask(int mode) {
        super(0L, false);
        this.mode = mode;
    }

    @Override
    public final void run() {
        try {
            Continuation delegate = this.getContinuation();
            // The cast requires a DispatchedContinuation; any other type throws here and the error
            // goes to handleFatalException.
            DispatchedContinuation resumeState = (DispatchedContinuation) delegate;
            Continuation continuation = resumeState.continuation;
            Object countOrElement = resumeState.countOrElement;
            CoroutineContext context = continuation.getContext();
            Object oldValue = DateTimeUtils.enterContext(context, countOrElement);
            UndefinedMarker undefinedMarker = DateTimeUtils.UNDEFINED;
            // A ContextCopy is only created when enterContext returned something other than the
            // UNDEFINED marker.
            ContextCopy suspendResumeCaller = oldValue != undefinedMarker ? DateTimeUtils.updateContext(continuation, context, oldValue) : null;
            try {
                CoroutineContext currentContext = continuation.getContext();
                Object state = this.takeState();
                Throwable exception = this.takeException(state);
                int mode = this.mode;
                // The job is looked up only when no exception was recorded and mode is 1 or 2; for
                // example, mode 0 skips the cancellation check entirely.
                Job it = (exception == null && ((mode == 1 || mode == 2) ? 1 : 0) != 0) ? (Job) currentContext.get(Job.Key) : null;
                // A cancelled job wins over the stored result: onCancelled is notified, then the
                // continuation fails with the job's cancellation exception.
                if (it != null && !it.isActive()) {
                    CancellationException cancellationException = it.getCancellationException();
                    this.onCancelled(cancellationException);
                    continuation.resumeWith(ResultUtils.failure(cancellationException));
                } else if (exception != null) {
                    continuation.resumeWith(ResultUtils.failure(exception));
                } else {
                    continuation.resumeWith(this.takeResult(state));
                }
            } finally {
                // Restores the previous context unless a ContextCopy exists and reports that no
                // restore is needed.
                if (suspendResumeCaller == null || suspendResumeCaller.shouldRestore()) {
                    DateTimeUtils.restoreContext(context, oldValue);
                }
            }
        } catch (Throwable e) {
            this.handleFatalException(e);
        }
    }

    public final void handleFatalException(Throwable exception) {
        // Wraps the failure in CoroutinesInternalError and passes it to the context's exception
        // handling instead of throwing from run.
        CoroutinesInternalError handlerException = new CoroutinesInternalError("Fatal exception in coroutines machinery for " + this + ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers", exception);
        CoroutineContext context = getContinuation().getContext();
        ExceptionHandling.handle(context, handlerException);
    }
}
