package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.internal.ThreadContextKt;

public class DateTimeUtils {
    /** What enterContext returns for a context without thread-context elements. */
    public static final UndefinedMarker UNDEFINED = new UndefinedMarker("NO_THREAD_ELEMENTS", 3);

    /** Sets the context's thread-context elements on this thread; returns what restoreContext needs. */
    public static Object enterContext(CoroutineContext context, Object countOrElement) {
        Object oldValue = ThreadContextKt.updateThreadContext(context, countOrElement);
        return oldValue == ThreadContextKt.NO_THREAD_ELEMENTS ? UNDEFINED : oldValue;
    }

    /** The undispatched coroutine that will restore the context itself, or null. */
    public static ContextCopy updateContext(Continuation continuation, CoroutineContext context, Object oldValue) {
        UndispatchedCoroutine coroutine = CoroutineContextKt.updateUndispatchedCompletion(continuation, context, oldValue);
        return coroutine == null ? null : new ContextCopy(coroutine);
    }

    public static void restoreContext(CoroutineContext context, Object oldValue) {
        ThreadContextKt.restoreThreadContext(context, oldValue == UNDEFINED ? ThreadContextKt.NO_THREAD_ELEMENTS : oldValue);
    }
}
