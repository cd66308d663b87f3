/*
 * Continuation frame for the suspending DatabaseBuilder.collectState. On resume it stores the
 * result, sets the sign bit of label, and re-enters collectState with this frame so that call can
 * continue from its saved fields.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CollectStateContinuation extends ContinuationBase {

    public int label;
    public SuspendLambda coroutine;
    public SettingsHolder collector;
    public FlowState flowState;
    public Object result;

    public CollectStateContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return DatabaseBuilder.collectState(null, null, this);
    }
}
