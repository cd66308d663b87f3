/*
 * Holds the resume state of a suspending ValueEmitter.emit call, keeping the fields that call
 * saves and re-entering it when the result arrives.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationBase
{
    public ValueEmitter collector;
    public Object result;
    public int label;
    public Object savedState;
    public final ValueEmitter flow;
    
    public EmitContinuation(final ValueEmitter flow, final Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }
    
    // Resumes the suspended emit call with the delivered result.
    @Override
    public final Object invokeSuspend(final Object result) {
        // The delivered result is stored before emit is re-entered, so that call can read it from
        // this object.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
