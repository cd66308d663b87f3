/*
 * Suspend lambda whose only effect is to rethrow a failed result. invoke builds a fresh instance
 * through create, which ignores its first argument, then runs invokeSuspend with Unit and returns
 * Unit. invokeSuspend throws when given a failure result and otherwise returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ResultCollectorLambda extends SuspendLambda implements Function2<Object, Object, Object> {

  public ResultCollectorLambda(int arity, Continuation continuation) {
    super(arity, continuation);
  }

  @Override
  public final Continuation create(final Object obj, Continuation completion) {
    return new ResultCollectorLambda(2, completion);
  }

  @Override
  public final Object invoke(Object obj, Object continuation) {
    ResultCollectorLambda lambda = (ResultCollectorLambda) create((CollectorScope) obj, (Continuation) continuation);
    Unit unit = Unit.INSTANCE;
    lambda.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    ResultUtils.throwOnFailure(result);
    return Unit.INSTANCE;
  }
}
