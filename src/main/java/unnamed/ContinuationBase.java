package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Frame of a suspended call (kotlin ContinuationImpl): resuming runs invokeSuspend and hands its
 * outcome, or its failure, to the completion unless the call suspended again.
 */
public abstract class ContinuationBase extends ContinuationImpl {
    public ContinuationBase(Continuation completion) {
        // completion receives the outcome once the suspended call finishes.
        super(completion);
    }
}
