package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public class DatabaseBuilder {

    /**
     * The first value of flow that predicate accepts (kotlinx Flow.first). A resumed call (sign bit
     * of label set) returns the result it was resumed with, or rethrows its failure.
     */
    public static Object collectState(Flow flow, Function2 predicate, Continuation continuation) {
        if (continuation instanceof ContinuationState2 && ((ContinuationState2) continuation).label < 0) {
            Object result = ((ContinuationState2) continuation).result;
            ResultUtils.throwOnFailure(result);
            return result;
        }
        return FlowKt.first(flow, predicate, new ContinuationState2(continuation));
    }
}
