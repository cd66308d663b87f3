package unnamed;

/**
 * Resumable state for BaseTopicsAdapter$topicsDiff$1.execute; result and label carry progress
 * between resumptions.
 */
public final class ContinuationWrapper extends ContinuationBase {
    public BaseTopicsAdapter$topicsDiff$1 receiver;
    public Object result;
    public int label;
    public final BaseTopicsAdapter$topicsDiff$1 owner;
    
    public ContinuationWrapper(final BaseTopicsAdapter$topicsDiff$1 owner, final Slider continuation) {
        this.owner = owner;
        super(continuation);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        // Flags the continuation as resumed before re-entering the suspending call
        this.label |= Integer.MIN_VALUE;
        // Passing this lets execute find its saved label and result instead of starting over.
        return BaseTopicsAdapter$topicsDiff$1.execute(this.owner, null, this);
    }
}
