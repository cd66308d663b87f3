package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Frame of a suspended call: resuming runs invokeSuspend and hands its outcome, or its failure, to
 * the completion unless the call suspended again.
 */
public abstract class ContinuationBase implements Continuation {
    public final Continuation completion;

    public ContinuationBase(Continuation completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
        } catch (Throwable e) {
            outcome = ResultUtils.failure(e);
        }
        if (outcome != CoroutineSingletons.COROUTINE_SUSPENDED && this.completion != null) {
            this.completion.resumeWith(outcome);
        }
    }
}
