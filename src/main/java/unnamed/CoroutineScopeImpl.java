/*
 * Implements a coroutine scope whose context is fixed at construction, returned unchanged by the
 * getter and embedded in toString output.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopeImpl implements CoroutineScope {
  public final CoroutineContext coroutineContext;

  public CoroutineScopeImpl(CoroutineContext context) {
    coroutineContext = context;
  }

  @Override
  public final CoroutineContext getCoroutineContext() {
    return this.coroutineContext;
  }

  @Override
  public final String toString() {
    return "CoroutineScope(coroutineContext=" + this.coroutineContext + ')';
  }
}
