/*
 * Suspending callback that collects given a CollectorScope and continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface FlowCollector {

  Object collect(CollectorScope collectorScope, Continuation continuation);
}
