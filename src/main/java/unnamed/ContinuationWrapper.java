package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Resumable state for BaseTopicsAdapter.execute; result and label carry progress
 * between resumptions.
 */
public final class ContinuationWrapper extends ContinuationBase {
    public BaseTopicsAdapter receiver;
    public Object result;
    public int label;
    public final BaseTopicsAdapter owner;
    
    public ContinuationWrapper(final BaseTopicsAdapter owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        // Flags the continuation as resumed before re-entering the suspending call
        this.label |= Integer.MIN_VALUE;
        // Passing this lets execute find its saved label and result instead of starting over.
        return BaseTopicsAdapter.execute(this.owner, null, this);
    }
}
