/*
 * Continuation that saves the value it is resumed with, marks its label and calls the wrapped
 * function again, passing itself as the continuation.
 */
package unnamed;

public final class CoroutineContinuation extends ContinuationBase {
    public SuspendFunction collector;
    public final SuspendFunction function;
    public int label;
    public Object result;

    public CoroutineContinuation(SuspendFunction suspendFunction, ContinuationBase continuationBase) {
        super(continuationBase);
        this.function = suspendFunction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the lower bits, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.function.invoke(this);
    }
}
