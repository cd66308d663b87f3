/*
 * Holds one suspended call's state. invokeSuspend stores the resumed result, sets the sign bit of
 * label, and calls source.process again with this object.
 */
package unnamed;

public final class ContinuationState extends ContinuationBase {
    public Object result;

    public Object value;

    public ResultSink owner;

    public int label;

    public final SuspendingSource source;

    public ContinuationState(SuspendingSource source, ContinuationBase completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.source.process(null, this);
    }
}
